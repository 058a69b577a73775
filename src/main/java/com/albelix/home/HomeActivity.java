/*
 * Loads the home screen when the activity is created and again on each retry, with a progress
 * wheel shown until the answer arrives. Both request callbacks switch to the UI thread before
 * touching views; success rebuilds the tile area, and failure shows the error in a flash message.
 * The static module map filled while building tiles is what getModule reads, so a module can be
 * found only after a tile carrying it has been shown in this process.
 */
package com.albelix.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.home.tile.TileView;
import com.albelix.module.Module;
import com.albelix.myfitapplib.R;
import com.albelix.splash.DeepLinkInfo;
import com.albelix.utils.ActionBarUtils;
import com.albelix.utils.BaseActivity;
import com.albelix.utils.FlashMessage;
import com.albelix.utils.Utils;

import java.util.HashMap;

/*
 * the launcher: the club's home screen from the server (HomeRequest), one TileView per tile; a tile opens its
 * module through the app link "myfitapp://module/<id>" (BaseActivity.openAppLink)
 */
public class HomeActivity extends BaseActivity {

    // the modules of the home screen's tiles by id, for the app links that name them
    private static final HashMap<Long, Module> modules = new HashMap<>();

    private RelativeLayout tilesView;
    private FlashMessage flashMessage;

    /**
     * Returns null for an id that no shown tile carried; the map is static, so entries outlive
     * this activity and are replaced by id on each reload.
     */
    public static Module getModule(Long moduleId) {
        return modules.get(moduleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        updateActionBar();
        ActionBarUtils.setActionBar(this, false);
        getActiveActionBar().setTitle(R.string.app_name);

        tilesView = (RelativeLayout) findViewById(R.id.home_tiles);
        flashMessage = (FlashMessage) findViewById(R.id.flash_message);
        flashMessage.setOnButtonClickListener(new FlashMessage.OnClickRefreshListener() {
            @Override
            public void onClicked(FlashMessage message) {
                // Retry hides the message, then loads again, which brings the progress wheel back.
                message.hide(true);
                loadHomeScreen();
            }
        });
        loadHomeScreen();

        // the link of a notification
        if (getIntent().getData() != null) {
            // Started right after the tile load is sent, without waiting for its answer.
            openDeepLink(getIntent().getData().toString());
        }
    }

    private void loadHomeScreen() {
        showProgressWheel();
        new HomeRequest(new BaseApiClient.Listener<HomeRequest>() {
            @Override
            public void onSuccessResponse(BaseApiClient request, final HomeRequest response) {
                // View work is posted with runOnUiThread, because the callbacks may arrive off the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressWheel(true);
                        showTiles(response);
                    }
                });
            }

            @Override
            public void onErrorResponse(BaseApiClient request, final MFResponseError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressWheel(true);
                        flashMessage.setTitleText(error.getTitle());
                        flashMessage.setSubTitleText(error.getDescription());
                        flashMessage.setReTryButtonText(getString(R.string.re_try));
                        flashMessage.present();
                    }
                });
            }
        }).fire();
    }

    private void showTiles(HomeRequest response) {
        // The answer can arrive after the screen is gone; views are not built then.
        if (isActivityDestroyed()) {
            return;
        }
        // the theme colours came with the home screen
        updateActionBar();
        // Old tiles are cleared first, so a reload does not stack a second set.
        tilesView.removeAllViews();
        // Every TileView is given the display width in pixels.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        for (final HomeTile tile : response.homeTiles) {
            TileView tileView = new TileView(this, tile, screenWidth);
            // Tiles without a module get no click listener here.
            if (tile.module != null) {
                modules.put(tile.module.getId(), tile.module);
                tileView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link is the scheme constant followed by "module/" and the module id;
                        // for example, id 42 gives the scheme followed by "module/42".
                        openAppLink(new DeepLinkInfo(Utils.DEEP_LINK_SCHEME + "module/" + tile.module.getId()), getSourceInfo());
                    }
                });
            }
            tilesView.addView(tileView);
        }
    }
}
