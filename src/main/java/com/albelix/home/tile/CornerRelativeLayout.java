/*
 * Draws a tile-shaped layout with rounded corners: children are rendered into an offscreen bitmap,
 * masked to a rounded rectangle, then drawn over a rounded background and optionally outlined with
 * a border. The constructor sizes both bitmaps and every paint once from the HomeTile, and
 * dispatchDraw reuses them on each frame, clearing the bitmaps before every pass.
 */
package com.albelix.home.tile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import com.albelix.home.HomeTile;
import com.albelix.myfitapplib.model.JSONTools;

public class CornerRelativeLayout extends RelativeLayout {

    private HomeTile tile;

    private float cornerSize;
    private int borderSize;
    private Bitmap input, output;
    private Canvas childCanvas, outputCanvas;
    private RectF outerRect;
    private RectF borderRect;
    private Paint paintRect, paintPD, paintSimple, paintBG, paintBorder, paintClear;

    public CornerRelativeLayout(Context context, HomeTile tile) {
        super(context);
        this.tile = tile;
        this.cornerSize = tile.cornerRadius;
        this.borderSize = tile.border;

        // Sized once from the tile; dispatchDraw clears and refills it on every frame.
        output = Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888);

        // the child views are drawn onto this transparent bitmap
        input = Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888);

        childCanvas = new Canvas(input);
        outputCanvas = new Canvas(output);

        outerRect = new RectF(0f, 0f, tile.width, tile.getHeight());
        // Inset by half the stroke width so the stroke, which is centred on the rect edge, stays
        // inside the view: border 4 gives an inset of 2 and a stroke spanning 0 to 4. The division
        // is on ints, so border 5 also insets by 2.
        borderRect = new RectF(borderSize/2, borderSize/2, tile.getWidth()-borderSize/2, tile.getHeight()-borderSize/2);

        // rounded corner mask
        paintRect = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only the alpha of this mask matters to SRC_IN; the red itself never appears in the
        // output.
        paintRect.setColor(0xffff0000);

        // paint that draws the child bitmap onto the output bitmap, clipped to the rounded corner mask
        paintPD = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps source pixels only where the destination, the mask, is already drawn, which
        // cuts the children to the rounded shape.
        paintPD.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // paint that draws the masked child View onto the canvas (the actual thing the system draws for this View)
        paintSimple = new Paint();

        // draw the background
        paintBG = new Paint(Paint.ANTI_ALIAS_FLAG);

        paintBG.setColor(JSONTools.calcColor(tile.bgColor, tile.getBgColorAlpha()));

        paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBorder.setColor(tile.borderColor);
        paintBorder.setStrokeWidth(borderSize);
        paintBorder.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void dispatchDraw(Canvas c) {
        // Both bitmaps are reused across frames, so they are cleared first or the previous frame's
        // pixels would remain under the new drawing.
        output.eraseColor(0);
        input.eraseColor(0);

        // Children draw into the offscreen bitmap instead of c, and reach the screen only through
        // the masked output.
        super.dispatchDraw(childCanvas);

        // The mask must be drawn before the children bitmap, because SRC_IN uses it as the
        // destination.
        outputCanvas.drawRoundRect(outerRect, this.cornerSize, this.cornerSize, paintRect);
        outputCanvas.drawBitmap(this.input, 0, 0, paintPD);
        // The background goes onto c first so the masked children land on top of it.
        c.drawRoundRect(outerRect, this.cornerSize, this.cornerSize, paintBG);
        c.drawBitmap(output, 0, 0, paintSimple);

        if(borderSize>0){
            // Drawn last so the outline sits above both background and children.
            c.drawRoundRect(borderRect, this.cornerSize, this.cornerSize, paintBorder);
        }
    }

}
