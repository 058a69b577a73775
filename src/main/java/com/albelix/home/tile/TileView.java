/*
 * Builds one home-screen tile from a HomeTile as a positioned, rounded layout: it places itself
 * with margins, optionally adds an image loaded over the network, and adds top and bottom text
 * labels when they are enabled. Every child is inset by the tile's border width so it sits inside
 * the outline stroked by the parent class. Label padding scales with the screen width passed in at
 * construction, which createLabel reads, so screenWidth is stored before any label is built.
 */
package com.albelix.home.tile;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.albelix.home.HomeTile;
import com.albelix.home.HomeTileLabel;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.model.JSONTools;

public class TileView extends CornerRelativeLayout {

    private static final String TAG = TileView.class.getName();

    int borderWidth = 0;
    View touchView;
    protected int screenWidth;

    public TileView(Context context, HomeTile tile, int screenWidth) {
        super(context, tile);

        borderWidth = tile.getBorder();
        this.screenWidth = screenWidth;

        // Size and position come straight from the tile in pixels; x and y are applied as left and
        // top margins.
        LayoutParams params = new LayoutParams(tile.getWidth(), tile.getHeight());

        params.leftMargin = tile.x;
        params.topMargin = tile.y;

        this.setLayoutParams(params);

        TypedValue outValue = new TypedValue();
        // Resolves the theme's selectableItemBackground attribute to a resource id so the tile
        // uses the theme's touch feedback drawable as its background.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        this.setBackgroundResource(outValue.resourceId);

        // A URL of length 0 or 1 counts as no image; only longer values add an ImageView.
        if (tile.imgURL != null && tile.imgURL.length() > 1) {

            ImageView imageView = new ImageView(context);
            imageView.setBackgroundColor(0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int border = tile.border;

            LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Margins equal to the border keep the image inside the stroked outline.
            imageParams.leftMargin = border;
            imageParams.rightMargin = border;
            imageParams.topMargin = border;
            imageParams.bottomMargin = border;

            addView(imageView, imageParams);

            String host = Preferences.getActiveHost(App.instance());
            // imgURL is a path appended to the active host, so host H and path /a.png load
            // H/a.png.
            Uri imgUri = Uri.parse(host + tile.imgURL);
            // Glide loads the image asynchronously into the view; CENTER_CROP fills the inset area
            // and crops whatever overflows.
            Glide.with(context).load(imgUri).into(imageView);
        }

        HomeTileLabel labelTop = tile.getLabelTop();
        // Labels are added after the image, so they are drawn above it.
        if (labelTop.isShow()) {
            TextView textViewTop = createLabel(context, labelTop);

            LayoutParams labelParamsTop = new LayoutParams(LayoutParams.MATCH_PARENT, labelTop.getHeight());
            labelParamsTop.alignWithParent = true;
            labelParamsTop.topMargin = tile.border;
            labelParamsTop.leftMargin = tile.border;
            labelParamsTop.rightMargin = tile.border;
            // Pinned to the top edge and inset by the border on top, left and right; its height
            // comes from the label settings.
            labelParamsTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            addView(textViewTop, labelParamsTop);

        }


        HomeTileLabel labelBottom = tile.getLabelBottom();
        if (labelBottom.isShow()) {
            TextView textViewBottom = createLabel(context, labelBottom);

            LayoutParams labelParamsBottom = new LayoutParams(LayoutParams.MATCH_PARENT, labelBottom.getHeight());
            labelParamsBottom.alignWithParent = true;
            labelParamsBottom.bottomMargin = tile.border;
            labelParamsBottom.leftMargin = tile.border;
            labelParamsBottom.rightMargin = tile.border;
            // Same as the top label but pinned to the bottom edge, with the border as bottom
            // margin.
            labelParamsBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            addView(textViewBottom, labelParamsBottom);
        }
    }

    /**
     * Builds a single-line label whose text ends in an ellipsis when too long; the font size is
     * applied in raw pixels rather than scaled units.
     */
    private TextView createLabel(Context context, HomeTileLabel htl) {
        TextView textView = new TextView(context);

        textView.setBackgroundColor(JSONTools.calcColor(htl.getBgColor(), htl.getBgColorAlpha()));
        textView.setTextColor(htl.getTextColor());
        textView.setText(htl.text);
        textView.setTypeface(App.instance().getFont(htl.font));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, htl.fontSize);
        textView.setSingleLine(true);

        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Only exact LEFT or RIGHT values pick a side; any other value centres the text
        // horizontally. Every case centres vertically.
        switch (htl.getTextAlign()) {
            case Gravity.LEFT:
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case Gravity.RIGHT:
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
            default:
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        }
        // Horizontal padding is 2 px per 320 px of screen width, rounded: screenWidth 1080 gives
        // 2*1080/320 = 6.75, plus 0.5 is 7.25, cast down to 7.
        int padding = (int) (2.0f * this.screenWidth / 320 + 0.5f);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    /**
     * Divides pixels by the horizontal physical density xdpi over the 160 dpi baseline: with xdpi
     * 320, 100 px becomes 100 / 2 = 50.
     */
    public int pxToDp(int px) {
        Resources resources = this.getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(dp);
    }


}
