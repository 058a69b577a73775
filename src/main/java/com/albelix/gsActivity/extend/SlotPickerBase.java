/*
 * Base activity for slot pickers. It shows a login menu item only while no GS credential is held.
 * Picking that item returns GS_SLOT_PICKER_RESULT_LOGIN to the caller and closes the picker. When
 * the login screen returns, success calls userDidAuthorised and any other result shows a flash
 * message with a retry button.
 */
package com.albelix.gsActivity.extend;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.albelix.gsActivity.GSLoginActivity;
import com.albelix.gsClass.GSBaseActivity;
import com.albelix.gsClass.modal.GSScheduleItem;
import com.albelix.myfitapplib.R;
import com.albelix.utils.FlashMessage;

public class SlotPickerBase extends GSBaseActivity {
    /**
     * Result code sent back to the caller when the login menu item is chosen.
     */
    public static final int GS_SLOT_PICKER_RESULT_LOGIN = 7;

    /**
     * Schedule item whose site is passed to the login screen; it must be set before
     * openLoginActivity runs.
     */
    protected GSScheduleItem activity;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        addOptionMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return super.onOptionsItemSelected(item);
        } else if (itemId == R.id.login) {
            // The caller gets this result code instead of the picker starting login itself.
            setResult(GS_SLOT_PICKER_RESULT_LOGIN);
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs each time the menu is shown, so the menu is cleared first to
        // keep the login item from being added twice and to drop it once a credential exists.
        menu.clear();
        addOptionMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    private void addOptionMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        boolean isLogin = hasGSCredential();

        if(!isLogin) {
            inflater.inflate(R.menu.slot_picker, menu);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are left to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        // login request
        if(requestCode==GSLoginActivity.GS_LOGIN_REQUEST_FLAG) {
            // login succeeded
            if (resultCode == GSLoginActivity.GS_LOGIN_RESULT_SUCCESS) {
                userDidAuthorised();
            } else{
                // Any login result other than success shows a message in the layout's wrapper view
                // with a button that reopens login; exceptions from reopening are swallowed.
                FlashMessage flashMessage = new FlashMessage(this,null);
                flashMessage.setTitleText(getString(R.string.gs_activity_booking_list_not_logged_in_error_description));
                flashMessage.setButtonText(getString(R.string.gs_activity_login_title));
                flashMessage.setOnButtonClickListener(new FlashMessage.OnClickRefreshListener() {
                    @Override
                    public void onClicked(FlashMessage flashMessage) {
                        try {
                            openLoginActivity();
                        }catch (Exception e){}
                    }
                });
                // The layout must contain a ViewGroup with id wrapper, or addView fails on null.
                ViewGroup parent =findViewById(R.id.wrapper);
                parent.addView(flashMessage);
                flashMessage.present();
            }
        }
    }

    protected void openLoginActivity() {
        // Passes the module and the site of the current schedule item, so activity must not be
        // null.
        GSLoginActivity.call(this, this.getModule(), this.activity.getSite());
    }
}
