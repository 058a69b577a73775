/*
 * Installs the activity's toolbar as its support action bar. When displayHomeAsUp is true, it also
 * shows an up button tinted with the theme contrast color. The button's icon depends on the
 * selected language and on whether the activity is a modal BaseActivity. Nothing happens if the
 * layout has no toolbar view.
 */
package com.albelix.utils;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.albelix.config.Config;
import com.albelix.myfitapplib.R;
import com.albelix.views.MFToolbar;

public class ActionBarUtils {

    public static void setActionBar(AppCompatActivity activity, Boolean displayHomeAsUp) {
        MFToolbar toolbar = activity.findViewById(R.id.toolbar);
        if(toolbar!=null) {
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            // displayHomeAsUp is unboxed here, so a null argument throws rather than meaning
            // false.
            if (displayHomeAsUp) {
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                // The checks run in order and the last match wins: the default is the back arrow,
                // Arabic switches to the forward arrow, and a modal BaseActivity overrides both
                // with the close icon, so an Arabic modal view gets the close icon.
                int upArrowIconId = R.drawable.ic_arrow_back_white_24dp;

                String selectedLanguage = Config.getInstance().getSelectedLanguage();
                if (selectedLanguage != null && "ar".equals(selectedLanguage)) {
                    upArrowIconId = R.drawable.ic_arrow_forward_black_24dp;
                }
                //change home as up for modal views
                if(activity instanceof BaseActivity ) {
                    BaseActivity baseActivity = (BaseActivity)activity;
                    if (baseActivity.isAModalView) {
                        upArrowIconId = R.drawable.ic_close_white_24dp;
                    }
                }
                Drawable upArrow = ResourcesCompat.getDrawable(activity.getResources(), upArrowIconId, null);
                // SRC_IN keeps the icon's shape but replaces its color, so the black forward arrow
                // ends up the same contrast color as the white icons.
                upArrow.setColorFilter(new PorterDuffColorFilter(MFStyle.getInstance().getThemeContrastColor(), PorterDuff.Mode.SRC_IN));
                actionBar.setHomeAsUpIndicator(upArrow);

                // Menu items on the toolbar get the same contrast color as the up icon.
                toolbar.setItemColor(MFStyle.getInstance().getThemeContrastColor());
            }
        }
    }
}
