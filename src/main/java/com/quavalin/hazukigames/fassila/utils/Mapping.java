/*
 * Translates logical field names such as titre or question into generic column names, and returns
 * praise messages and icons picked by number. getKey works through the instance getInstance
 * creates on its first call and then reuses; the other helpers are static.
 */
package com.quavalin.hazukigames.fassila.utils;

import android.content.Context;

import com.quavalin.hazukigames.beans.Mappable;
import com.quavalin.hazukigames.fassila.ui.R;

import java.util.HashMap;
import java.util.Map;

public class Mapping implements Mappable{

	private static Mapping instance;
	public static Map<String, String> messageMap = new HashMap<String, String>();
	public static Map<String, String> iconMap = new HashMap<String, String>();
	
	static {
		messageMap.put("msg_true_1", "You rock");
		messageMap.put("msg_true_2", "Good job");
		messageMap.put("msg_true_3", "Yes you do it");
		messageMap.put("msg_true_4", "This is it");
		messageMap.put("msg_true_5", "You are a real music lover");
	}
	
	private Mapping() {}
	
	public static Mapping getInstance() {
		if (instance == null) {
			instance = new Mapping();
		} 
		return instance;
	}
	
	@Override
	public String getKey(String key) {
		String keyn = null;
		if ("titre".equals(key)) {
			keyn = "string1";
		} else if("url".equals(key)) {
			keyn = "string2";
		} else if ("response1".equals(key)) {
			keyn = "string3";
		} else if ("response2".equals(key)) {
			keyn = "string4";
		} else if ("response3".equals(key)) {
			keyn = "string5";
		} else if ("correct".equals(key) || "response".equals(key)) {
			keyn = "string6";
		} else if ("type".equals(key)) {
			keyn = "string7";
		} else if ("question".equals(key)) {
			keyn = "string8";
		} else if ("level".equals(key)) {
			keyn = "level_fk";
		}
		return keyn;
	}
	
	/**
	 * Key '3' reads msg_true_3; only 1 to 5 have messages, so other keys give null.
	 */
	public static String getTrueMessage(String key){
		return messageMap.get("msg_true_" + key);
	}
	
	/**
	 * Refills iconMap from string resources on each call, so a Context is needed; '1' to '3' give
	 * an icon and any other key null.
	 */
	public static String getTrueIcon(String key, Context context){
		//Only three icons
		iconMap.put("icon1", context.getString(R.string.likeIcon));
		iconMap.put("icon2", context.getString(R.string.heartIcon));
		iconMap.put("icon3", context.getString(R.string.smileIcon));
		return iconMap.get("icon" + key);
	}

}
