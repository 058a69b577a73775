// Stand-in for com.google.android.gms.cast.TextTrackStyle (play-services-cast, not served here): how cast text tracks
// (captions) are drawn, as TextTrackStyleCreator builds it from its fields 2-13.
package com.google.android.gms.cast;

public class TextTrackStyle {

    final float fontScale;
    final int foregroundColor;
    final int backgroundColor;
    final int edgeType;
    final int edgeColor;
    final int windowType;
    final int windowColor;
    final int windowCornerRadius;
    final String fontFamily;
    final int fontGenericFamily;
    final int fontStyle;
    final String customData;

    /**
     * The public class also has a public no-argument constructor and setters; this stub sets its
     * values only here, once.
     */
    TextTrackStyle(float fontScale, int foregroundColor, int backgroundColor, int edgeType, int edgeColor,
                   int windowType, int windowColor, int windowCornerRadius, String fontFamily, int fontGenericFamily,
                   int fontStyle, String customData) {
        this.fontScale = fontScale;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.windowType = windowType;
        this.windowColor = windowColor;
        this.windowCornerRadius = windowCornerRadius;
        this.fontFamily = fontFamily;
        this.fontGenericFamily = fontGenericFamily;
        this.fontStyle = fontStyle;
        this.customData = customData;
    }
}
