/*
 * Requests the filter configuration for one shop front and turns its "tagFilterConfigWidgets"
 * array into TagGroupSection objects for the listener. The request path is built from the id given
 * at construction, and willSendRequest adds a JSON content type after the inherited setup. A
 * non-empty list goes to onSuccessResponse. An empty list is routed through handleErrorResponse
 * with code 1005, which fills in any missing title or description before calling onErrorResponse.
 */
package com.albelix.shopFront.api;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.shopFront.modal.TagGroupSection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFilterListApi extends SLApiClient {
  /**
   * Set from the response's top-level "id"; it keeps its previous value when that key is absent.
   */
  public String tagFilterConfigId;
  private String id;

  public GetFilterListApi(String id, ResultListener resultListener) {
    super(resultListener);
    this.id = id;
  }

  @Override
  public String getPath() {
    return "shopfront/" + id + "/filter";
  }

  @Override
  public void willSendRequest() {
    super.willSendRequest();
    addHeader("Content-Type", "application/json");
  }

  @Override
  public void handleSuccessResponse(JSONObject responseObject) {
    super.handleSuccessResponse(responseObject);
    ArrayList<TagGroupSection> availableFilter = new ArrayList<>();

    try {
      tagFilterConfigId = responseObject.getString("id");
    } catch (JSONException ignored) {
    }

    try {
      JSONArray tagFilterConfigWidgetArray = responseObject.getJSONArray("tagFilterConfigWidgets");
      int widgetCount = tagFilterConfigWidgetArray.length();
      for (int i = 0; i < widgetCount; i++) {
        JSONObject jsonObject = tagFilterConfigWidgetArray.getJSONObject(i);
        try {
          // A widget whose parsing throws NullPointerException is dropped, and the loop continues
          // with the next one.
          TagGroupSection tagGroupSection = new TagGroupSection(jsonObject, true, false);
          availableFilter.add(tagGroupSection);

        } catch (NullPointerException exception) {
          exception.printStackTrace();
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // With no listener neither branch runs, so the parsed result is discarded silently.
    if (availableFilter.size() > 0 && listener != null) {
      listener.onSuccessResponse(this, availableFilter);
    } else if (listener != null) {
      getError().setCode(1005);
      handleErrorResponse(this.getError());
    }
  }

  @Override
  public void handleErrorResponse(MFResponseError error) {
    if (listener != null) {
      if (!error.hasErrorTitle()) {
        error.setTitle(getErrorTitleFor(error.getCode()));
      }
      if (!error.hasErrorDescription()) {
        error.setDescription(getErrorMessageFor(error.getCode()));
      }
      listener.onErrorResponse(this, error);
    }
  }
}
