/*
 * A Toolbar that remembers one item colour and applies it to the title, subtitle, navigation,
 * overflow and menu icons. A navigation icon set afterwards is tinted as it arrives.
 */
package com.albelix.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

/*
 * the screens' action bar: title, up icon, overflow and menu icons drawn in one item colour
 */
public class MFToolbar extends Toolbar {

    private Integer itemColor = null;

    public MFToolbar(Context context) {
        super(context);
    }

    public MFToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MFToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemColor(int color) {
        this.itemColor = color;
        setTitleTextColor(color);
        setSubtitleTextColor(color);
        tint(getNavigationIcon(), color);
        tint(getOverflowIcon(), color);
        // Only the menu items present now are tinted; items or an overflow icon added later keep
        // their own colours.
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            tint(menu.getItem(i).getIcon(), color);
        }
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        super.setNavigationIcon(icon);
        if (itemColor != null) {
            tint(icon, itemColor);
        }
    }

    private void tint(Drawable drawable, int color) {
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the colour filter does not reach
            // other views that use the same resource.
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
