/*
 * Shared string constants: a map key name and an icon font asset file name.
 */
package com.quavalin.hazukigames.utils;

public interface Keys {
	public static final String IMAGE_ITEM = "imageItem";
	public static final String ICON_FONT = "fontawesome-webfont.ttf";

}
