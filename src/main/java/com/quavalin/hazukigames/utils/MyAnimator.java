package com.quavalin.hazukigames.utils;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quavalin.hazukigames.async.R;

public class MyAnimator {

	public static void animate(final View view, final Activity activity){
		// Loaded on the caller's thread; only the start is posted, as view animation must run on
		// the UI thread.
		final Animation slideAnimation = AnimationUtils.loadAnimation(activity,R.anim.slide_ltr);


		activity.runOnUiThread(new Runnable() {  
			public void run() {
				view.startAnimation(slideAnimation);
			}
		}); 
	}
}
