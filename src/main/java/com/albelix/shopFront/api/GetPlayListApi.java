/*
 * Loads a shop front's widgets and flattens them into one ordered list of PlayListSection entries.
 * A widget becomes a header entry when it has a visible header and rows. That entry is followed
 * either by the whole section or, for grid layouts, by one entry per row. Widgets with no type or
 * no rows contribute nothing, and a widget whose parsing throws NullPointerException is skipped. A
 * non-empty list is passed to the listener, and an empty one is reported as error code 1005.
 */
package com.albelix.shopFront.api;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.shopFront.modal.PlayListLayoutAdapterType;
import com.albelix.shopFront.modal.PlayListRow;
import com.albelix.shopFront.modal.PlayListSection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPlayListApi extends SLApiClient {
    private String id;

    public GetPlayListApi(String id, ResultListener resultListener) {
        super(resultListener);
        this.id = id;
    }

    @Override
    public String getPath() {
        return "shopfront/"+id;
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
        addHeader("Content-Type", "application/json");
    }

    @Override
    public void handleSuccessResponse(JSONObject responseObject) {
        super.handleSuccessResponse(responseObject);
        ArrayList<PlayListSection> sectionData = new ArrayList<>();

        try {
            JSONArray widgetArray = responseObject.getJSONArray("widgets");
            int widgetCount = widgetArray.length();
            for (int i = 0; i < widgetCount; i++) {
                JSONObject jsonObject = widgetArray.getJSONObject(i);
                try {
                    PlayListSection section = new PlayListSection(jsonObject,true,false);

                    // A section with a null type is dropped entirely, header included.
                    if (section.type != null){
                        // tag_strip_list_text sections never get a separate header entry, and a
                        // header is only emitted when its section has rows.
                        if (section.header !=  null && section.type != PlayListLayoutAdapterType.tag_strip_list_text && section.rows.size() > 0){
                            if (!section.header.hidden){
                                // The header entry carries only the header and style, with
                                // isHeaderSection set to mark it apart from content entries.
                                PlayListSection headerSection = new PlayListSection();
                                headerSection.header = section.header ;
                                headerSection.style = section.style ;
                                headerSection.isHeaderSection = true ;

                                sectionData.add(headerSection);

                            }
                        }

                        // Grid layouts are split into one section per row. For example, a
                        // video_grid_large widget with a visible header and three rows yields four
                        // entries: the header, then three row sections, the third flagged as the
                        // last row.
                        if (section.rows.size() > 0 && (section.type == PlayListLayoutAdapterType.tag_strip_grid || section.type == PlayListLayoutAdapterType.video_grid_large)){
                            PlayListRow lastRow = null;

                            if (section.rows.size() > 0){
                                lastRow = section.rows.get(section.rows.size() - 1);
                            }

                            for (PlayListRow row: section.rows ) {
                                // Each row section is built again from the same widget JSON with
                                // both flags false, and then this row is appended to it.
                                PlayListSection rowSection = new PlayListSection(jsonObject,false,false);
                                rowSection.rows.add(row);
                                // A reference comparison with the section's final row marks where
                                // the grid ends.
                                rowSection.isLastRowInGridSection = ( lastRow == row );

                                sectionData.add(rowSection);
                            }

                        } else {
                            if (section.rows.size() > 0){
                                sectionData.add(section);
                            }
                        }
                    }

                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }



        if (sectionData.size() > 0 && listener != null) {
            listener.onSuccessResponse(this, sectionData);
        } else if(listener != null) {
            getError().setCode(1005);
            handleErrorResponse(this.getError());
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if (listener != null) {
            if(!error.hasErrorTitle()) {
                error.setTitle(getErrorTitleFor(error.getCode()));
            }
            if(!error.hasErrorDescription()) {
                error.setDescription(getErrorMessageFor(error.getCode()));
            }
            listener.onErrorResponse(this, error);
        }
    }
}
