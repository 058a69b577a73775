/*
 * Groups LegendScheduleItems under a named section; the expanded flag starts false, the show flag
 * starts true, and the item list starts empty.
 */
package com.albelix.legend.modal;

import java.util.ArrayList;
import java.util.List;

public class LegendActivitySection {
    private String id;
    public String name;
    private boolean hasActivities = false;
    public boolean isExpanded = false;
    public boolean canShow = true;
    public List<LegendScheduleItem> activities = new ArrayList<LegendScheduleItem>();

    public LegendActivitySection() {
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
}
