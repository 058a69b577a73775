/*
 * A Serializable record of one schedule button action: its type, whether it completed, and the
 * response text kept from it.
 */
package com.albelix.mfClass.model;

import java.io.Serializable;

public class EventScheduleButtonAction implements Serializable {
    public MFEventScheduleButtons.EventScheduleButtonActionType type;
    public boolean isCompleted;
    public String response;

    public EventScheduleButtonAction(MFEventScheduleButtons.EventScheduleButtonActionType type, boolean isCompleted, String response) {
        this.type = type;
        this.isCompleted = isCompleted;
        this.response = response;
    }
}
