/*
 * Shows the club's locations and opens a check-in pass for the one the member picks. The location
 * list fragment and the login check run only on first creation. Picking a location starts the pass
 * screen for a result, with the module and the location wrapped by Parceler. onActivityResult
 * closes the screen when a login did not succeed, and starts a new login when the pass screen
 * reports a login failure.
 */
package com.albelix.checkin;

import android.content.Intent;
import android.os.Bundle;

import com.albelix.locationFinder.BaseLocationListFragment;
import com.albelix.locationFinder.Location;
import com.albelix.module.CheckInModule;
import com.albelix.module.Module;
import com.albelix.utils.ActionBarUtils;
import com.albelix.utils.BaseActivity;
import com.albelix.myfitapplib.R;

import org.parceler.Parcels;

/*
 * the check-in module: the member logs in to InterFit (when not yet), picks one of the club's locations and gets
 * the check-in pass for it; an expired login (CheckInPassViewActivity's result 14) asks for the login again
 */
public class CheckInLocationsActivity extends BaseActivity implements BaseLocationListFragment.LocationListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_in_locations_activity);
        ActionBarUtils.setActionBar(this, true);
        updateActionBar();
        getActiveActionBar().setTitle(getModule().getName());
        // A restored activity already has its fragment, so adding it again would stack a second
        // list in the container. The login prompt is also skipped after rotation or restore.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.location_list_container, new BaseLocationListFragment()).commit();
            // A null auth token means the member is not logged in, so the login screen opens on
            // top before any pass can be fetched.
            if (InterFitUser.instance().getAuthToken() == null) {
                InterFitLoginActivity.call(this, getModule());
            }
        }
    }

    @Override
    public CheckInModule getModule() {
        return (CheckInModule) super.getModule();
    }

    @Override
    public void onLocationSelected(Location location) {
        Intent intent = new Intent(this, CheckInPassViewActivity.class);
        // The module and the location travel as Parceler wrappers under fixed keys, and the pass
        // screen must read the same keys.
        intent.putExtra(Module.PARCEL_KEY, Parcels.wrap(CheckInModule.class, getModule()));
        intent.putExtra("PARCEL_KEY_Location", Parcels.wrap(Location.class, location));
        // The pass screen's result comes back to onActivityResult under this request code.
        startActivityForResult(intent, CheckInPassViewActivity.ES_CHECK_IN_PASS_REQUEST_FLAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than success from the login screen closes this screen, including the
        // member backing out of it.
        if (requestCode == InterFitLoginActivity.ES_LOGIN_REQUEST_FLAG
                && resultCode != InterFitLoginActivity.INTER_FIT_ACTIVITY_LOGIN_RESULT_SUCCESS) {
            // no pass without a login
            finish();
        } else if (requestCode == CheckInPassViewActivity.ES_CHECK_IN_PASS_REQUEST_FLAG
                && resultCode == CheckInPassViewActivity.INTER_FIT_CHECK_IN_PASS_LOGIN_FAIL) {
            // The pass screen reported a login failure, so the member is logged out and the login
            // screen opens again for the same module.
            InterFitUser.logout();
            InterFitLoginActivity.call(this, getModule());
        }
    }
}
