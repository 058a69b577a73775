/*
 * Builds a play list section from JSON: its layout type, header, style, column count and, when
 * asked, its items split into rows. Grid layouts are cut into rows of at most the column count
 * unless expanded; other layouts put every item in one row.
 */
package com.albelix.shopFront.modal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayListSection {
    public PlayListLayoutAdapterType type;
    public PlayListHeader header;
    public TagGroupStyle style;
    public List<PlayListRow> rows = new ArrayList<PlayListRow>();
    public boolean isHeaderSection = false;
    public boolean isLastRowInGridSection = false;
    public int columns = 2;

    public PlayListSection() {
        // empty constructor
    }

    public PlayListSection(JSONObject jsonObject, boolean withRows, boolean isExpanded) {
        try {
            // A missing or unknown "type" leaves type null, which counts as a non-grid layout
            // below.
            this.type = PlayListLayoutAdapterType.valueOf(jsonObject.getString("type"));
        } catch (JSONException | IllegalArgumentException e) {
        }
        this.header = new PlayListHeader(jsonObject);
        try {
            JSONObject styleObj = jsonObject.getJSONObject("style");
            this.style = new TagGroupStyle(styleObj);
        } catch (JSONException e) {
        }
        // video_grid_large defaults to one column, but an explicit "columns" value read next
        // overrides it.
        if (this.type == PlayListLayoutAdapterType.video_grid_large) {
            this.columns = 1;
        }
        try {
            this.columns = jsonObject.getInt("columns");
        } catch (JSONException e) {
        }
        if (withRows) {
            try {
                ArrayList<PlayListItem> items = playListFrom(jsonObject.getJSONArray("items"));
                boolean isGrid = this.type == PlayListLayoutAdapterType.tag_strip_grid || this.type == PlayListLayoutAdapterType.video_grid_large;
                PlayListRow row = null;
                for (PlayListItem item : items) {
                    // Math.max keeps a zero or negative column count from giving an empty row, so
                    // with columns 0 each item gets its own row. For example, five grid items with
                    // columns 2, not expanded, give rows of 2, 2 and 1 items.
                    if (row == null || (isGrid && !isExpanded && row.items.size() >= Math.max(columns, 1))) {
                        row = new PlayListRow();
                        this.rows.add(row);
                    }
                    row.items.add(item);
                }
            } catch (JSONException e) {
            }
        }
    }

    public static ArrayList<PlayListItem> playListFrom(JSONArray jsonArray) {
        ArrayList<PlayListItem> items = new ArrayList<PlayListItem>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Elements that are not JSON objects are skipped instead of ending the list.
                items.add(new PlayListItem(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
            }
        }
        return items;
    }
}
