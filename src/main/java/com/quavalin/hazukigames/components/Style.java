/*
 * Immutable look for a crouton, made through Builder: the background defaults to COLOR_INFO, the
 * text to white, the font to none and the size to 0. ALERT differs from INFO only in its
 * background, COLOR_ALERT.
 */
package com.quavalin.hazukigames.components;

import android.graphics.Color;

/**
 * Look of a crouton: background colour, font (asset name) and text size in sp (0 = default).
 */
public class Style {
    public static final int COLOR_ALERT = 0xFFCC0000;
    public static final int COLOR_INFO = 0xFF0099CC;

    public static final Style ALERT = new Builder().setBackgroundColor(COLOR_ALERT).build();
    public static final Style INFO = new Builder().build();

    final int backgroundColor;
    final int textColor;
    /**
     * Stays null unless setFontName is called; Crouton hands it to Utils.getTypeFace either way.
     */
    final String fontName;
    /**
     * Crouton applies it, in sp, only when it is greater than 0.
     */
    final int textSize;

    private Style(Builder builder) {
        backgroundColor = builder.backgroundColor;
        textColor = builder.textColor;
        fontName = builder.fontName;
        textSize = builder.textSize;
    }

    public static class Builder {
        private int backgroundColor = COLOR_INFO;
        /**
         * No setter changes it, so every Style built here has white text.
         */
        private int textColor = Color.WHITE;
        private String fontName;
        private int textSize;

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setFontName(String name) {
            fontName = name;
            return this;
        }

        public Builder setTextSize(int sp) {
            textSize = sp;
            return this;
        }

        public Style build() {
            return new Style(this);
        }
    }
}
