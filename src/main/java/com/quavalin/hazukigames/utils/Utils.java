/*
 * Gathers static helpers for view effects, on-screen messages, clipboard, fonts, colors, bitmaps
 * and JSON data. toMap and toList turn JSON into nested HashMap and ArrayList trees, which
 * traverse, getMap, getList and traverse1Level then read by dot-separated paths with [n] list
 * indices. The dialog overloads post Crouton messages onto the UI thread with a short or long
 * configuration from getConfigShort or getConfigLong. The only shared state is the cached
 * ImageView and the Random behind RandNum.
 */
package com.quavalin.hazukigames.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.quavalin.hazukigames.async.R;
import com.quavalin.hazukigames.components.Configuration;
import com.quavalin.hazukigames.components.Crouton;
import com.quavalin.hazukigames.components.Style;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
	private static ImageView iView;
	/**
	 * Single generator behind RandNum; it is public and not final, so any caller may use or
	 * replace it.
	 */
	public static Random numGen = new Random();
	 public static void animateRipple(View view)  {
			
			
			    // animate zoom in and out
			  AnimatorSet animatorSet = new AnimatorSet();
			  // The set's duration overrides those of its child animators, so both axes run
			  // together over 400.
			  animatorSet.setDuration(400);
			  animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
			  ArrayList<Animator> animatorList = new ArrayList<Animator>();
			  // Each axis overshoots from 0 to 1.2 and settles back at 1.
			  ObjectAnimator scaleXAnimator =
			   ObjectAnimator.ofFloat(view, "ScaleX", 0f, 1.2f, 1f);
			   animatorList.add(scaleXAnimator);
			  ObjectAnimator scaleYAnimator =
			   ObjectAnimator.ofFloat(view, "ScaleY", 0f, 1.2f, 1f);
			   animatorList.add(scaleYAnimator);
			  animatorSet.playTogether(animatorList);
			  // Made visible before starting, so a hidden view grows from scale 0 instead of
			  // staying invisible.
			  view.setVisibility(View.VISIBLE);
			   animatorSet.start();
			  }
	/**
	 * Returns null when a step of the path is missing; a found value that is not a Map makes the
	 * cast throw ClassCastException.
	 */
	public static Map getMap(Map map, String key) throws Exception {
		return (Map) traverse(map,key) ;
	}
	public static List getList(Map map, String key) throws Exception {
		return (List) traverse(map,key) ;
	}
	public static void copyInClipboard(Context context, String text){ 
		// Below API 11 only the older text clipboard exists; from 11 on, the text goes in as
		// plain-text ClipData labelled "Copied Text".
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){ 
			ClipboardManager clipboard =(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text); 
		}else{ 
			android.content.ClipboardManager clipboard =(android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			android.content.ClipData clip = ClipData.newPlainText("Copied Text", text);
			clipboard.setPrimaryClip(clip);
		} 
	}
	public static String getPackageName(Context context){
		return context.getPackageName();
	}
	
	public static String stringBetween(String text, String del1, String del2){
		// Text after the first del1 up to the next del2: ("k=<v>;", "<", ">") gives "v". A missing
		// del1 or del2 throws.
		if (text.indexOf(del1) < 0) {
			throw new StringIndexOutOfBoundsException(del1 + " not found");
		}
		String result=text.substring(text.indexOf(del1)+del1.length(), text.length());
		return result.substring(0, result.indexOf(del2));
	}
	
	/**
	 * Each dialog overload builds and shows the message inside runOnUiThread, so callers on any
	 * thread may use it; _long picks getConfigLong (duration 5000) over getConfigShort (1000).
	 */
	public static void dialog(final Activity activity, final String msg, final Style style, final boolean _long){
		activity.runOnUiThread(new Runnable() {  
			public void run() {
				Crouton.makeText(activity, msg,
						style).setConfiguration(_long ? getConfigLong() : getConfigShort()).show();
			}
		}); 
	}
	public static void dialog(final Activity activity, final String msg, final boolean _long, final String icon){
		activity.runOnUiThread(new Runnable() {  
			public void run() {
				// The style names Keys.ICON_FONT as its font, and the icon is joined to msg by one
				// space, so both go out as one string in that style.
				Style style = new Style.Builder()
				.setFontName(Keys.ICON_FONT)
				.build();
				Crouton.makeText(activity, icon+" "+msg,
						style).setConfiguration(_long ? getConfigLong() : getConfigShort()).show();
			}
		}); 
	}
	public static void dialog(final Activity activity, final String msg, final boolean _long, final String icon, final int fontSize){
		activity.runOnUiThread(new Runnable() {  
			public void run() {
				// Same as the overload above, plus a text size taken from fontSize.
				Style style = new Style.Builder()
				.setTextSize(fontSize)
				.setFontName(Keys.ICON_FONT)
				.build();
				Crouton.makeText(activity, icon+" "+msg,
						style).setConfiguration(_long ? getConfigLong() : getConfigShort()).show();
			}
		}); 
	}
	public static void dialog(final Activity activity, final String msg, final Style style, final boolean _long,final int gravity){
		activity.runOnUiThread(new Runnable() {  
			public void run() {
				// Only this overload passes a gravity on, through makeTextWithGravity.
				Crouton.makeTextWithGravity(activity, msg,
						style, gravity).setConfiguration(_long ? getConfigLong() : getConfigShort()).show();
			}
		}); 
	}
	/**
	 * Builds a new Configuration on each call; the long and short versions differ only in
	 * duration, 5000 against 1000.
	 */
	public static Configuration getConfigLong(){
		return new Configuration.Builder()
		.setDuration(5000)
		.setInAnimation(R.anim.anim_slide_in_right)
		.setOutAnimation(R.anim.anim_slide_out_right)
		.build();
	}
	public static Configuration getConfigShort(){
		return new Configuration.Builder()
		.setDuration(1000)
		.setInAnimation(R.anim.anim_slide_in_right)
		.setOutAnimation(R.anim.anim_slide_out_right)
		.build();
	}
	/**
	 * Unlike getTypeFace, failures from createFromAsset, such as a missing asset, reach the
	 * caller.
	 */
	public static Typeface getFont(Context context, String fontName){
		return Typeface.createFromAsset(context.getAssets(), fontName );
	}
	public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
		Map<String, Object> retMap = new HashMap<String, Object>();

		// JSONObject.NULL stands for a JSON null, which yields an empty map.
		if(json != JSONObject.NULL) {
			retMap = toMap(json);
		}
		return retMap;
	}
	public static ImageView getImageViewInstance(Context context){
		// One ImageView is cached for the process, built with the application context of the first
		// caller, so that no activity is kept; later contexts are ignored.
		if( iView == null ){
			iView = new ImageView(context.getApplicationContext());
		}
		return iView;
	}

	public static Drawable colorToGradient(Context context, int color){
		// Fades from the given color at the top to fully transparent at the bottom.
		GradientDrawable drawable = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { color,context.getResources().getColor(android.R.color.transparent) });
		return drawable;
	}
	public static int adjustAlpha(int color, float factor) {
		    // Only alpha is scaled: 0x80FF0000 (alpha 128) with factor 0.5 gives alpha 64, with
		    // the RGB bytes unchanged.
		    int alpha = Math.round(Color.alpha(color) * factor);
		    int red = Color.red(color);
		    int green = Color.green(color);
		    int blue = Color.blue(color);
		    return Color.argb(alpha, red, green, blue);
		}
	public static Bitmap textAsBitmap(Context context,String text, float textSize, int textColor) {
	    Paint paint = new Paint();
	    paint.setTextSize(textSize);
	    paint.setColor(textColor);
	    paint.setTextAlign(Paint.Align.LEFT);
	    float baseline = -paint.ascent(); // ascent() is negative
	    int width = (int) (paint.measureText(text) + 0.5f); // round
	    // An ascent of -10 and a descent of 3 give baseline 10 and height (int) 13.2 = 13. Empty
	    // text measures 0 wide, and createBitmap rejects a zero width.
	    int height = (int) (baseline + paint.descent() + 0.2f);
	    Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(image);
	    canvas.drawText(text, 0, baseline, paint);
	    return image;
	}
	public static Typeface getTypeFace(Context context,String fontname) {
        Typeface typeface;
        try {
            // Falls back to Typeface.DEFAULT for a null name, the name "default", a null result or
            // any exception, so it never returns null.
            if (fontname == null || "default".equals(fontname)) {
                typeface = Typeface.DEFAULT;
            } else {
                typeface = Typeface.createFromAsset(context.getAssets(), fontname);
                if (typeface == null) {
                	typeface = Typeface.DEFAULT;
                }
            }
        } catch (Exception e) {
        	typeface = Typeface.DEFAULT;
        }
        return typeface;
    }

	public static Object toColor(String ... _colors){
		Object o = null;
		// Two or more strings give a top-to-bottom GradientDrawable of the first two, with the
		// rest ignored; otherwise the parsed color comes back as a boxed Integer, so callers must
		// check the type. Bad color strings throw from parseColor, and an empty argument list
		// throws at _colors[0].
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO && _colors.length > 1 ){
			int[] colors = {Color.parseColor(_colors[0]),Color.parseColor(_colors[1])};//The list of colors
			o = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
		}else{
			o = Color.parseColor(_colors[0]);
		}
		return o;
	}
	public static Map<String, Object> toMap(JSONObject object) throws JSONException {
		Map<String, Object> map = new HashMap<String, Object>();

		// Recurses through toList and toMap for every key, so the result holds only Maps, Lists
		// and the leaf values JSONObject.get returns, JSONObject.NULL included; HashMap keeps no
		// key order.
		Iterator<String> keysItr = object.keys();
		while(keysItr.hasNext()) {
			String key = keysItr.next();
			Object o = object.get(key);
			if(o instanceof JSONArray) {
				o = toList((JSONArray) o);
			}
			else if(o instanceof JSONObject) {
				o = toMap((JSONObject) o);
			}
			map.put(key, o);
		}
		return map;
	}
	/**
	 * Iterate through json Arrays see if an array contains JSONObjects, then continue iteration
	 * @param array
	 * @return
	 * @throws JSONException
	 */
	public static List<Object> toList(JSONArray array) throws JSONException {
		List<Object> list = new ArrayList<Object>();
		for(int i = 0; i < array.length(); i++) {
			Object o = array.get(i);
			// Same recursion as toMap, with element order kept by index.
			if(o instanceof JSONArray) {
				o = toList((JSONArray) o);
			}
			else if(o instanceof JSONObject) {
				o = toMap((JSONObject) o);
			}
			list.add(o);
		}
		return list;
	}
	public static boolean isNumber(String number) 
	{
		boolean flag = true;
		// regex1 takes 1 to 13 integer digits with an optional fraction, as in "12.50" or "12.";
		// regex2 takes an exponent with uppercase E only, as in "1.5E3". Signs, "1e3", ".5" and 14
		// plain digits all fail; the input is trimmed first.
		String regex1Str = "[0-9]{1,13}(\\.[0-9]*)?";
		String regex2Str = "[0-9]+[.]?[0-9]*E[0-9]+";
		if (number != null) 
		{
			if(number.trim().matches(regex1Str) || number.trim().matches(regex2Str))
				flag = true;
			else
				flag = false;
		}else{
			flag = false;
		}
		return flag;
	}
	
	public static int RandNum( int Min, int Max ) 
    {
		// Min is inclusive and Max exclusive, so RandNum(1, 7) gives 1 to 6; Max must exceed Min,
		// or nextInt throws IllegalArgumentException.
		return numGen.nextInt(Max - Min) + Min;
    }
	
	/**
	 * For {"a":{"b":[{"c":1}]}}, the path "a.b[0].c" splits into a, b[0] and c: a steps into the
	 * inner map, b[0] goes through traverseList to {"c":1}, and c returns 1.
	 */
	public static Object traverse(Map _map, String path) throws Exception {
		Map obj = null;
		Object res = null;
		Map map = _map;
		boolean hasPathList = false;
		if (path.contains("[")) {
			hasPathList = true;
		}
		String[] split = path.split("\\.");
		// A path without dots is a single lookup, or a single list index when it has brackets.
		if (split.length == 1) {
			if (hasPathList && path.contains("[")) {
				return traverseList(map, path);
			}
			return map.get(path);
		}
		// Every segment but the last must lead to a Map: a missing key returns null, and a non-Map
		// value throws.
		for (int i = 0; i < split.length - 1; i++) {
			String part = split[i];
			if (hasPathList && part.contains("[")) {
				// object is list
				map = traverseList(map, part);
			} else {
				if (map == null || map.get(part) == null)
					return res;
				if (!(map.get(part) instanceof Map))
					throw new Exception("key " + part + " from Path: " + path
							+ " must be a Map ...");
				obj = (Map) map.get(part);
				map = obj;
			}

		}
		// The last segment may also carry an index, returning the list element itself.
		if (hasPathList && split[split.length - 1].contains("[")) {
			return traverseList(map, split[split.length - 1]);
		}
		// map is null when an earlier traverseList found no list, and the result is then null.
		if (map != null)
			res = map.get(split[split.length - 1]);
		return res;

	}
	
	 private static Map traverseList(Map source, String part) throws Exception {
		 List<Map> listBeans;
		 Map bean = null;
		 // Strips the bracketed part, so "b[0]" looks up "b"; unless that value is a Collection,
		 // null is returned.
		 String path = part.replaceAll("\\[.*\\]", "");
		 if (source == null || !(traverse(source, path) instanceof Collection))
		 return bean;
		 listBeans = (List) traverse(source, path);
		 // The text between the first brackets is the index: non-numeric text throws
		 // NumberFormatException, and an index past the end throws IndexOutOfBoundsException.
		 String lstIdx = part.substring(part.indexOf("[") + 1, part.indexOf("]"));
		 Integer indexElement = new Integer(lstIdx);
		 bean = listBeans.get(indexElement);
		 return bean;
	 }
	 public static Object traverse1Level(Map _map, String path) throws Exception {
	   Map mapVal = null;
	   // The first segment must name a List of exactly one element, which is taken as a Map and
	   // searched for the second segment; for {"items":[{"id":5}]}, "items.id" gives 5. Any other
	   // list gives null, and further segments are ignored.
	   Object mList = traverse(_map,path.split("\\.")[0]);
			if( mList instanceof List && ((List)mList).size() == 1){
		       mapVal = (Map) ((List)mList).get(0);
			}
	       Object o = (mapVal != null) ? traverse(mapVal,path.split("\\.")[1]) : null;
	       return o;
	 }
	 
	 
	 /**
	 * Render Bitmap from drawable 
	 * @param drawable
	 * @return 
	 */
		public static Bitmap drawableToBitmap(Drawable drawable, final int widthPixels, final int heightPixels) {
		    Bitmap mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
		    Canvas canvas = new Canvas(mutableBitmap);
		    // Changes the bounds of the passed drawable itself, and it keeps them after the call.
		    drawable.setBounds(0, 0, widthPixels, heightPixels);
		    drawable.draw(canvas);
		 
		    return mutableBitmap;
		}
		public static String getOnlyValue(String value){
			// Splits on colons: "a:b" gives "b" here and "a" from getOnlyKey, and "a:b:c" gives
			// "b" and "a"; "abc", "a:" and null come back unchanged.
			return value != null && value.split(":").length > 1 ? value.split(":")[1] : value;
		}
		public static String getOnlyKey(String value){
			return value != null && value.split(":").length > 1 ? value.split(":")[0] : value;
		}

		
		public static Drawable resizeDrawable(Context context, Drawable drawable, float scaleFactor){
			
			// Only BitmapDrawables are scaled; null and other drawables come back as given. The
			// size is intrinsic size times factor, rounded: 100x50 at 1.5 gives 150x75, and a side
			// that rounds to 0 makes createScaledBitmap throw.
			if( drawable != null && drawable instanceof BitmapDrawable){ 				
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

			    final int sizeX = Math.round(drawable.getIntrinsicWidth() * scaleFactor);
			    final int sizeY = Math.round(drawable.getIntrinsicHeight() * scaleFactor);

			    // Filtering is off, so pixels are sampled without smoothing, unlike rescaleBitmap.
			    Bitmap bitmapResized = Bitmap.createScaledBitmap( bitmap, sizeX, sizeY, false ); 
			    // Recreate the new Bitmap and set it back      
			    Drawable resizedDrawable = new BitmapDrawable(context.getResources(), bitmapResized);
			    
				return resizedDrawable;
			}
		    return drawable;
		}
		public static Drawable resizeDrawable(Context context, Drawable drawable, final int newWidth, final int newheight){
			
			if( drawable != null && drawable instanceof BitmapDrawable){ 				
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

			    // Exact target size, so the aspect ratio may change.
			    Bitmap bitmapResized = Bitmap.createScaledBitmap( bitmap, newWidth, newheight, false ); 
			    // Recreate the new Bitmap and set it back      
			    Drawable resizedDrawable = new BitmapDrawable(context.getResources(), bitmapResized);
			    return resizedDrawable;
			}
		    return drawable;
		}
		

    public static Bitmap rescaleBitmap(Bitmap bitmapSource, int newWidth, int newheight){
        return Bitmap.createScaledBitmap(bitmapSource,newWidth,newheight,true);
    }
    public static Bitmap rescaleBitmap(Bitmap bitmapSource, int reducingFactor){
        // Integer division: a 101x50 bitmap with factor 2 becomes 50x25. Factor 0 throws
        // ArithmeticException, and a factor larger than a side makes that side 0, which
        // createScaledBitmap rejects.
        return Bitmap.createScaledBitmap(bitmapSource,bitmapSource.getWidth()/reducingFactor,bitmapSource.getHeight()/reducingFactor,true);
    }
}
