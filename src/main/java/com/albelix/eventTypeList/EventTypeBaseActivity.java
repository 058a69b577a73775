package com.albelix.eventTypeList;

import com.albelix.mfClass.model.MFReservation;
import com.albelix.mfClass.model.MFScheduleItem;
import com.albelix.modal.AppUser;
import com.albelix.module.MFBookingModule;
import com.albelix.module.Module;
import com.albelix.utils.BaseActivity;
import com.albelix.utils.KinesisEventLog;

/*
 * base of the event type screens: the member's MF booking state and the event type's details in the analytics events
 */
public class EventTypeBaseActivity extends BaseActivity {

    /*
     * true when the member is signed in to the MF bookings of the active club's account
     */
    public boolean isSubscribedClub() {
        return AppUser.getMFUserForCurrentAccount() != null;
    }

    /*
     * the screen's module when it is an MF booking module, else null
     */
    public MFBookingModule getMFModule() {
        Module module = getModule();
        if (module instanceof MFBookingModule) {
            return (MFBookingModule) module;
        }
        return null;
    }

    /*
     * adds the event type and, when given, the scheduled class and its reservation to the event log's body
     */
    public void addDetail(Event event, KinesisEventLog eventLog, MFScheduleItem scheduleItem, MFReservation reservation) {
        if (event != null) {
            eventLog.addBodyParam("eventTypeId", event.getId());
            eventLog.addBodyParam("eventTypeName", event.getName());
        }
        if (scheduleItem != null) {
            eventLog.addBodyParam("eventId", scheduleItem.getId());
            eventLog.addBodyParam("startTime", scheduleItem.getStartDate());
        }
        if (reservation != null) {
            eventLog.addBodyParam("reservationId", reservation.getId());
        }
    }
}
