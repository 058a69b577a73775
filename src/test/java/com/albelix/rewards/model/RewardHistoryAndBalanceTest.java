/*
 * Parses a redeem history entry and an entry that has only an outcome value into
 * RewardHistoryModel, then a balance into LoyaltyBalanceModel. It checks the name, text colour,
 * eligibility text, progress value and plural currency name.
 */
package com.albelix.rewards.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardHistoryAndBalanceTest {

    @Test
    public void historyEntriesAndBalanceParse() throws Exception {
        RewardHistoryModel redeemed = new RewardHistoryModel(new JSONObject("{\"id\":\"h1\",\"name\":\"Free shake\","
                + "\"date\":\"2026-12-01T10:00:00.000Z\",\"outcome\":{\"value\":-10,\"action\":\"redeem\"}}"));
        RewardHistoryModel earned = new RewardHistoryModel(new JSONObject("{\"id\":\"h2\",\"outcome\":{\"value\":5}}"));
        assertEquals("Free shake", redeemed.getName());
        // The redeemed entry gets #1EC25E, while the entry with no action or name gets #8C8C8C.
        assertEquals("#1EC25E", redeemed.textColor());
        // The eligibility text repeats the outcome value -10 on both sides of the slash.
        assertEquals("-10/-10", redeemed.eligibilty());
        assertEquals("#8C8C8C", earned.textColor());
        assertEquals(0, earned.progressValue());

        LoyaltyBalanceModel balance = new LoyaltyBalanceModel(new JSONObject("{\"id\":\"b1\",\"value\":12,"
                + "\"currencySName\":\"point\",\"currencyPName\":\"points\"}"));
        assertEquals(12, balance.value);
        // A value of 12 takes the plural currency name.
        assertEquals("points", balance.currency());
    }
}
