/*
 * Builds schedule model objects from JSON and checks their parsed fields, sending some through a
 * Parceler wrapper and an Android Parcel to show the fields survive. BUTTON is one apiRequest
 * button with an eligibility check and a close success action, used inside a schedule item and on
 * its own.
 */
package com.albelix.mfClass.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MFScheduleModelTest {

    private static final String BUTTON = "{\"label\":\"Join\",\"type\":\"apiRequest\",\"httpMethod\":\"POST\","
            + "\"url\":\"http://127.0.0.1/join\",\"successAction\":{\"type\":\"close\"},"
            + "\"eligibility\":{\"httpMethod\":\"GET\",\"url\":\"http://127.0.0.1/eligible\"}}";

    /**
     * Writes the Parceler wrapper into a fresh Parcel, rewinds to position 0 so the read starts at
     * the written data, and unwraps a new copy. Without the rewind, the read would start past the
     * end of the data.
     */
    private static <T> T roundTrip(T model) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(model), 0);
        parcel.setDataPosition(0);
        return Parcels.unwrap(parcel.readParcelable(MFScheduleModelTest.class.getClassLoader()));
    }

    @Test
    public void bookingsResponseParsesEventsAndMeta() throws Exception {
        MFScheduleItem item = new MFScheduleItem(new JSONObject("{\"id\":\"e1\",\"name\":\"Spinning\",\"reservation\":{\"id\":\"r3\"},"
                + "\"startTime\":\"2026-12-11T09:00:00+0000\",\"status\":\"CHANGED\",\"buttons\":[" + BUTTON + "]}"));
        assertEquals("Spinning", item.getName());
        assertEquals("r3", item.getReservation().getId());
        assertEquals(MFEventStatusType.CHANGED, item.getStatus());
        assertEquals(MFEventScheduleButtons.EventScheduleButtonType.APIREQUEST, item.getButtons().get(0).getType());

        // The timezone string is expected to become a TimeZone with the same ID, and the nested
        // reservation's status text to become an MFEventStatusType.
        MFMetaItems meta = roundTrip(new MFMetaItems(new JSONObject("{\"startTime\":\"2026-12-11\","
                + "\"timezone\":\"Europe/Berlin\",\"reservation\":{\"id\":\"r7\",\"status\":\"CANCELLED\"}}")));
        assertEquals("r7", meta.getReservation().getId());
        assertEquals(MFEventStatusType.CANCELLED, meta.getReservation().getStatusType());
        assertEquals("Europe/Berlin", meta.getTimeZone().getID());
    }

    @Test
    public void aPaymentTemplateWithoutItsObjectsGivesNull() throws Exception {
        // Only paymentExpressions is given, so each of the three getters is expected to return
        // null.
        MFPaymentTemplate template = new MFPaymentTemplate(new JSONObject("{\"paymentExpressions\":[]}"));

        assertNull(template.getSSOTemplate());
        assertNull(template.getPaymentMeta());
        assertNull(template.getPaymentTemplate());
    }

    @Test
    public void buttonActionsSurviveParcelInOrder() throws Exception {
        MFEventScheduleButtons buttons = new MFEventScheduleButtons(new JSONObject(BUTTON));
        // createActions builds the action list, which the test expects to hold three actions. The
        // first is then marked completed.
        buttons.createActions();
        buttons.getNextAction().isCompleted = true;

        MFEventScheduleButtons back = roundTrip(buttons);
        assertEquals(3, back.getActions().size());
        assertTrue(back.getActions().get(0).isCompleted);
        // After the round trip, getNextAction skips the completed first action and returns an
        // uncompleted apiRequest action, which shows the completed flag survived the parcel.
        assertEquals(MFEventScheduleButtons.EventScheduleButtonActionType.apiRequest, back.getNextAction().type);
        assertFalse(back.getNextAction().isCompleted);
        assertEquals("http://127.0.0.1/eligible", back.getEligibility().getUrl());
        assertEquals(MFEventScheduleButtons.EventScheduleButtonSuccessActionType.CLOSE, back.getOnSuccess());

        for (EventScheduleButtonAction action : back.getActions()) {
            action.isCompleted = true;
        }
        // With every action completed, there is no next action and null comes back.
        assertNull(back.getNextAction());
    }
}
