/*
 * Holds one add-on choice with its id, name, cost, upper limit and selection counts, filled from a
 * JSON object or through the bean setters that Parceler's BEAN serialization uses.
 */
package com.albelix.gsClass.modal;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class AddOnOption {

    private String id;
    private String name;
    private Float cost;
    /**
     * The three counts start at 0, while cost has no default and stays null until set.
     */
    private Integer max = 0;
    private Integer selectedCount = 0;
    private Integer tempSelectedCount = 0;

    public AddOnOption () {

    }

    /**
     * Each key is read in its own try, so a missing or mistyped key leaves that field at its
     * default and the rest still load. The JSON key count fills selectedCount, and
     * tempSelectedCount is never read from JSON.
     */
    public AddOnOption (JSONObject jsonObject) {

        try {
            this.setId(jsonObject.getString("id"));
        } catch (JSONException ignore) {}

        try {
            this.setName(jsonObject.getString("name"));
        } catch (JSONException ignore) {}

        try {
            // getDouble is narrowed to float, so a cost of 2.5 becomes 2.5f.
            this.setCost((float)jsonObject.getDouble("cost"));
        } catch (JSONException ignore) {}

        try {
            this.setSelectedCount(jsonObject.getInt("count"));
        } catch (JSONException ignore) {}

        try {
            this.setMax(jsonObject.getInt("max"));
        } catch (JSONException ignore) {}

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getCost() {
        return cost;
    }

    public void setCost(Float cost) {
        this.cost = cost;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public Integer getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(Integer selectedCount) {
        this.selectedCount = selectedCount;
    }

    public Integer getTempSelectedCount() {
        return tempSelectedCount;
    }

    public void setTempSelectedCount(Integer tempSelectedCount) {
        this.tempSelectedCount = tempSelectedCount;
    }
}
