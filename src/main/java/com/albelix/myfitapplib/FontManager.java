/*
 * Maps requested font names to bundled raw font resources and caches each resulting Typeface by
 * name in memory. getFont checks the cache and picks a resource with getRes. It loads the resource
 * by copying the raw stream to a temporary file in the cache directory, creates the Typeface from
 * that file, and deletes the file. If loading yields null, Typeface.DEFAULT is returned without
 * caching, so a later call for the same name tries again.
 */
package com.albelix.myfitapplib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class FontManager {
    private final static String TAG = FontManager.class.getName();
    private Context context;
    /**
     * Keyed by the requested name, not the resource, so names that share a resource are each
     * loaded and cached separately.
     */
    private HashMap<String, Typeface> fontMap;

    public FontManager(Context context) {
        this.context = context;
        fontMap = new HashMap<>(4);
    }


    private int getRes(String fontName) {
        // Several names share a resource, and any unlisted name falls back to robotobold, so name
        // lookup never fails.
        if (fontName.equals("Helvetica-Bold")) {
            return  R.raw.robotobold;
        } else if (fontName.equals("AvenirNextCondensed-Bold") ||
                   fontName.equals("AvenirNextCondensed-DemiBold") ||
                   fontName.equals("HelveticaNeue-CondensedBold")) {
            return  R.raw.robotocondensedbold;
        } else if (fontName.equals("fontawesome-webfont")) {
            return  R.raw.fontawesomewebfont;
        }
        return  R.raw.robotobold;
    }
    public Typeface getFont(String fontName) {
        Typeface font = fontMap.get(fontName);
        if (font == null) {
            int resId = getRes(fontName);
            Log.d(TAG,"Load font:" + fontName);
            font = loadFont(resId);
            if (font != null) {
                fontMap.put(fontName,font);
            } else {
                Log.e(TAG,"Unable to load default font!!!");
                font = Typeface.DEFAULT;
            }

        }
        return font;
    }

    private Typeface loadFont(int resId) {
        return getFontFromRes(resId);
    }

    private Typeface getFontFromRes(int resource) {
        InputStream in = null;
        Typeface tempFont = null;
        try {
            in = context.getResources().openRawResource(resource);
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Could not load font in resources!");
        }

        // The timestamp in the file name keeps loads at different times from writing to the same
        // temporary path.
        String outPath = context.getCacheDir() + "/tmp" + System.currentTimeMillis() + ".raw";
        try {
            // The buffer is sized from in.available(), and the loop writes however many bytes each
            // read returns until the end of the stream.
            byte [] buffer = new byte[in.available()];
            BufferedOutputStream bout = new BufferedOutputStream(new FileOutputStream(outPath));
            int numBytes = -1;
            while ((numBytes = in.read(buffer)) > 0) {
                bout.write(buffer, 0, numBytes);
            }
            bout.close();
            in.close();
            tempFont =  Typeface.createFromFile(outPath);
            (new File(outPath)).delete();


        } catch (IOException e) {
            Log.e(TAG, "Error reading in font!");
            // Read or write failures return null, which getFont turns into Typeface.DEFAULT.
            return null;
        }

        Log.d(TAG, "Successfully loaded font.");
        return tempFont;
    }
}
