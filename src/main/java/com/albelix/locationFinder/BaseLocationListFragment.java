/*
 * Fills one shared list in two passes. The locally stored locations are shown at once, then a
 * server reply appends any whose id is not yet listed. onCreateView builds the adapter and the
 * flash message before calling loadLocations, which needs both. The request answers through a
 * listener whose result is applied on the UI thread. A failure shows an error with a retry only
 * while the list is empty.
 */
package com.albelix.locationFinder;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.locationFinder.requests.LocationRequest;
import com.albelix.locationFinder.requests.LocationsDataSource;
import com.albelix.myfitapplib.R;
import com.albelix.utils.BaseActivity;
import com.albelix.utils.FlashMessage;

import java.util.ArrayList;

/*
 * the club's locations: the member's favourites (LocationsDataSource) first, then the others from the server
 * (LocationRequest); a tap hands the location to the screen that holds the list (LocationListener)
 */
public class BaseLocationListFragment extends Fragment {

    /**
     * The hosting activity implements this to receive a tapped row's location. If the activity
     * does not implement it, taps do nothing.
     */
    public interface LocationListener {
        void onLocationSelected(Location location);
    }

    /**
     * Backing list of the adapter. It is only changed in place, so the adapter always sees the
     * same list object.
     */
    private final ArrayList<Location> locations = new ArrayList<>();
    private ArrayAdapter<Location> adapter;
    private FlashMessage flashMessage;

    /**
     * True when either fine or coarse location permission is granted for the given activity.
     */
    public static boolean checkPermission(Activity activity) {
        return ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_list_fragment, container, false);
        flashMessage = view.findViewById(R.id.flash_message);
        // simple_list_item_2 has two text views. The override puts the name in text1 and the
        // address in text2, which is null when a location has no address parts.
        adapter = new ArrayAdapter<Location>(inflater.getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, locations) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getName());
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getFullAddressWithPostCode());
                return row;
            }
        };
        ListView list = view.findViewById(R.id.location_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // position indexes locations directly, because the adapter shows that list in
                // order.
                if (getActivity() instanceof LocationListener) {
                    ((LocationListener) getActivity()).onLocationSelected(locations.get(position));
                }
            }
        });
        loadLocations();
        return view;
    }

    /**
     * Starts over: the stored locations replace the list, then the server call begins, so a retry
     * does not duplicate rows. The host must be a BaseActivity for the progress wheel cast.
     */
    private void loadLocations() {
        locations.clear();
        locations.addAll(new LocationsDataSource(getContext()).getAll());
        adapter.notifyDataSetChanged();
        ((BaseActivity) getActivity()).showProgressWheel();
        new LocationRequest(new BaseApiClient.Listener<ArrayList<Location>>() {
            @Override
            public void onSuccessResponse(BaseApiClient request, final ArrayList<Location> response) {
                showResult(response, null);
            }

            @Override
            public void onErrorResponse(BaseApiClient request, MFResponseError error) {
                showResult(null, error);
            }
        }).fire();
    }

    /**
     * The reply can arrive after the fragment has left its activity, or after the activity is
     * destroyed. Both cases drop the result.
     */
    private void showResult(final ArrayList<Location> response, final MFResponseError error) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (((BaseActivity) activity).isActivityDestroyed()) {
                    return;
                }
                ((BaseActivity) activity).hideProgressWheel(true);
                // The reply merges by id, so a location both stored and returned stays once, in
                // its stored place. Example: stored ids 3 and 7, server ids 7 and 9, gives the
                // list 3, 7, 9.
                if (response != null) {
                    for (Location location : response) {
                        if (!isListed(location)) {
                            locations.add(location);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else if (locations.isEmpty()) {
                    flashMessage.setTitleText(error.getTitle());
                    flashMessage.setSubTitleText(error.getDescription());
                    flashMessage.setReTryButtonText(getString(R.string.re_try));
                    flashMessage.setOnButtonClickListener(new FlashMessage.OnClickRefreshListener() {
                        @Override
                        public void onClicked(FlashMessage flashMessage) {
                            // Retry hides the message and reruns the whole load, including the
                            // stored locations.
                            flashMessage.hide(true);
                            loadLocations();
                        }
                    });
                    flashMessage.present();
                }
            }
        });
    }

    /**
     * Linear scan comparing int ids, so a merge costs list size times reply size comparisons.
     */
    private boolean isListed(Location location) {
        for (Location listed : locations) {
            if (listed.getLocationId() == location.getLocationId()) {
                return true;
            }
        }
        return false;
    }
}
