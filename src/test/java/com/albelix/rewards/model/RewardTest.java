/*
 * Parses a Reward from JSON, sets its wallet balance, and sends it through a Parcel with Parceler.
 * It then checks that the name, outcome action, eligibility text and progress all survive the
 * round trip.
 */
package com.albelix.rewards.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    @Test
    public void rewardParsesAndSurvivesParcel() throws Exception {
        Reward reward = new Reward(new JSONObject("{\"id\":\"r1\",\"name\":\"Free shake\",\"isActive\":true,"
                + "\"outcome\":{\"value\":10,\"action\":\"redeem\",\"provisioningFrequency\":{}}}"));
        // The wallet balance is set before parcelling, so the 4 in "4/10" proves it survives the
        // round trip.
        reward.setWalletBalance(4);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(reward), 0);
        // Rewinds the parcel so the read starts at the written object.
        parcel.setDataPosition(0);
        Reward back = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));

        assertEquals("Free shake", back.getName());
        assertEquals("redeem", back.getOutcome().getAction());
        assertEquals("4/10", back.eligibilty());
        // A balance of 4 against an outcome value of 10 gives a progress of 40.
        assertEquals(40, back.progressValue());
    }
}
