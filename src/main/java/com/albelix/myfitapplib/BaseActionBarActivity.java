/*
 * Base activity that applies the selected language and shared theme colors to screens with a
 * support toolbar. attachBaseContext swaps in the locale context from Config before creation, and
 * onCreate sets the layout direction from the same language. The helper methods color the action
 * bar, toolbar, menu icons and navigation spinner with MFStyle colors. The action bar and the
 * Module passed in the intent are both fetched on first use and cached in fields.
 */
package com.albelix.myfitapplib;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albelix.config.Config;
import com.albelix.module.Module;
import com.albelix.utils.ActionBarUtils;
import com.albelix.utils.MFStyle;
import com.albelix.views.MFToolbar;

import org.parceler.Parcels;

public class BaseActionBarActivity extends AppCompatActivity {
    private ActionBar actionBar = null;
    protected Module module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String language = Config.getInstance().getSelectedLanguage();
        // Only "ar" switches to right-to-left; any other non-null language forces left-to-right,
        // and a null language leaves the window's default direction.
        if (language != null) {
            if("ar".equals(language)) {
                this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Log.d("XXXXXX","attachBaseContext");
        // The context returned by Config.setLocale becomes this activity's base context, so it is
        // in place before onCreate and any resource lookup.
        super.attachBaseContext(Config.getInstance().setLocale(newBase));
    }

    public void updateActionBar() {
        getActiveActionBar().setBackgroundDrawable(new ColorDrawable(MFStyle.getInstance().getThemeColor()));
        // Layouts using this need an R.id.toolbar view of type MFToolbar; only the container
        // lookup below tolerates a missing view.
        MFToolbar toolbar = (MFToolbar)this.findViewById(R.id.toolbar);
        toolbar.setItemColor(MFStyle.getInstance().getThemeContrastColor());
        try {
            ViewGroup vg = (ViewGroup) this.findViewById(R.id.view_container);
            vg.setBackgroundColor(MFStyle.getInstance().getThemeColor());
        } catch (NullPointerException ignored) {}
    }

    public void updateMenuColor(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            try {
                Drawable drawable = menu.getItem(i).getIcon();
                if(drawable != null) {
                    // Icons are wrapped so the tint applies through DrawableCompat; a failure on
                    // one item skips only that item.
                    drawable = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTint(drawable, MFStyle.getInstance().getThemeContrastColor());
                    menu.getItem(i).setIcon(drawable);
                }
            } catch (Exception ignored) {}
        }
    }

    public ActionBar getActiveActionBar() {
        // The first call installs the toolbar through ActionBarUtils and caches
        // getSupportActionBar(); later calls return the cached bar.
        if (actionBar == null) {
            ActionBarUtils.setActionBar(this, false);
            actionBar = this.getSupportActionBar();
        }
        return actionBar;
    }


    public Module getModule() {
        // The Module is unwrapped from the intent extra "Module_PARCEL_KEY" only while the field
        // is null; a subclass that assigns the protected field first bypasses the intent.
        if (module == null) {
            Parcelable parcel = getIntent().getParcelableExtra("Module_PARCEL_KEY");
            module = Parcels.unwrap(parcel);
        }
        return module;
    }

    public void updateRefreshColor(SwipeRefreshLayout layout) {
        layout.setColorSchemeResources(R.color.android_violet_dark,
                R.color.android_red,
                R.color.android_green_dark);
    }

    public Spinner getActionBarSpinner() {
        return (Spinner)findViewById(R.id.spinner_nav);
    }

    public void setActionBarSpinnerVisibility(int visibility) {
        // Both spinner_nav and spinner_wrapper must exist in the layout, and the spinner
        // background is re-tinted on every call.
        Spinner spinner = (Spinner)findViewById(R.id.spinner_nav);
        spinner.setVisibility(visibility);
        Drawable background = spinner.getBackground();
        background.setColorFilter(MFStyle.getInstance().getThemeContrastColor(), PorterDuff.Mode.SRC_ATOP);

        RelativeLayout spinnerContainer = (RelativeLayout)findViewById(R.id.spinner_wrapper);
        spinnerContainer.setVisibility(visibility);
    }
}
