/*
 * Shows BLPopupDialogue from a minimal host activity and checks that the title and text passed to
 * setData appear in the popup's two text views.
 */
package com.albelix.blClass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The BL popup shows the title and text its caller gives it. */
@RunWith(RobolectricTestRunner.class)
public class BLPopupDialogueTest {

    /**
     * Host activity that implements the popup's button listener with empty handlers, giving the
     * dialog an activity of that type; the test clicks no button.
     */
    public static class Host extends Activity implements BLPopupDialogue.ButtonListener {
        public void onClickedPositiveButton(String textData) {
        }

        public void onClickedNegativeButton(String textData) {
        }
    }

    @Test
    public void textGivenBySetDataIsShown() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BLPopupDialogue popup = new BLPopupDialogue();
        popup.setData("Class full", "Join the waiting list?");
        popup.show(host.getFragmentManager(), "popup");
        // Running the pending fragment transactions and idling the looper commits the show and
        // creates the views before the test reads them.
        host.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Class full", popup.tittle.getText().toString());
        assertEquals("Join the waiting list?", popup.detailText.getText().toString());
    }
}
