package com.albelix.utils;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * the club's theme colours, as the home screen (HomeRequest: theme.colors) sends them;
 * until it has loaded, the app's default colours
 */
public class MFStyle {

    public static final int DEFAULT_THEME_COLOR = 0xFF0A84C1;
    public static final int DEFAULT_THEME_CONTRAST_COLOR = Color.WHITE;

    private static MFStyle instance;

    private int themeColor = DEFAULT_THEME_COLOR;
    private int themeContrastColor = DEFAULT_THEME_CONTRAST_COLOR;

    public static MFStyle getInstance() {
        if (instance == null) {
            instance = new MFStyle();
        }
        return instance;
    }

    private MFStyle() {
    }

    /*
     * reads the colours ("themeColor", "themeContrastColor": hex RRGGBB, with or without #) and makes them the app's style
     */
    public MFStyle(JSONObject colors) {
        themeColor = readColor(colors, "themeColor", DEFAULT_THEME_COLOR);
        themeContrastColor = readColor(colors, "themeContrastColor", DEFAULT_THEME_CONTRAST_COLOR);
        instance = this;
    }

    private static int readColor(JSONObject colors, String key, int defaultColor) {
        try {
            String color = colors.getString(key);
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (JSONException e) {
        } catch (IllegalArgumentException e) {
        }
        return defaultColor;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public int getThemeContrastColor() {
        return themeContrastColor;
    }
}
