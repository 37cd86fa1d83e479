/*
 * Picks a random color from one of two integer array resources, general or text colors, and names
 * two font assets. Each call makes a new Random, and an empty array makes nextInt throw.
 */
package com.quavalin.hazukigames.fassila.utils;

import android.content.Context;

import com.quavalin.hazukigames.async.R;

import java.util.Random;

public class ColorUtils
{
    public static final String CURRENT_FONT = "arabic8.ttf";
    public static final String ICON_FONT = "fontawesome-webfont.ttf";

    public static int randColor(Context ctx)
    {
        int[] colors = ctx.getResources().getIntArray(R.array.androidcolors);
        return colors[new Random().nextInt(colors.length)];
    }

    public static int randTextColor(Context ctx)
    {
        int[] colors = ctx.getResources().getIntArray(R.array.textColors);
        return colors[new Random().nextInt(colors.length)];
    }
}
