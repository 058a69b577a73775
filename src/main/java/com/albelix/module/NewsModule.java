/*
 * A Module subtype adding a default news layout and the list of supported layouts, parsed from
 * JSON after the shared Module fields and marked @Parcel for its parcel wrapper.
 */
package com.albelix.module;

import com.albelix.news.NewsLayoutOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class NewsModule extends Module {
    public NewsLayoutOptions defaultLayout;
    public List<NewsLayoutOptions>  supportedLayoutOptions = new ArrayList<>();

    public NewsModule() {
        super();
    }

    public NewsModule(JSONObject jsonObject) throws IOException, JSONException {
        readIO(jsonObject);
    }

    /**
     * Base fields are read first. A missing "layouts" array leaves the list as it was, and any
     * unknown layout name is skipped on its own. A missing or unknown "defaultLayout" leaves
     * defaultLayout unchanged. Entries are appended, so calling this twice on one object adds the
     * layouts again.
     */
    public void readIO(JSONObject jsonObject) throws IOException, JSONException {
        super.readIO(jsonObject);


        try {
            JSONArray jsonArray = jsonObject.getJSONArray("layouts");
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    this.supportedLayoutOptions.add(NewsLayoutOptions.valueOf(jsonArray.getString(i)));
                } catch (IllegalArgumentException e) {
                }
            }
        } catch (JSONException e) {

        }
        try{
            defaultLayout = NewsLayoutOptions.valueOf(jsonObject.getString("defaultLayout"));
        }catch (JSONException | IllegalArgumentException e){

        }
    }
}
