/*
 * Starts view animations from the caller's activity: animate loads a sliding animation resource
 * and hands it to the view through runOnUiThread, so it may be called from any thread. repeat
 * builds a linear float animator from 0 to the given value that loops forever and reports each
 * frame to the caller's listener.
 */
package com.quavalin.hazukigames.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.quavalin.hazukigames.async.R;

public class MyAnimator {

	public static void animate(final View view, final Activity activity){
		final Animation slideAnimation = AnimationUtils.loadAnimation(activity,R.anim.slide_ltr);


		activity.runOnUiThread(new Runnable() {  
			public void run() {
				view.startAnimation(slideAnimation);
			}
		}); 
	}

	/**
	 * Starts an animator that runs linearly from 0 to the given value, over and over.
	 */
	public static ValueAnimator repeat(float to, long duration, ValueAnimator.AnimatorUpdateListener listener) {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, to);
		animator.setDuration(duration);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(listener);
		// The animator is returned because with an infinite repeat count it only stops when the
		// caller cancels it.
		animator.start();
		return animator;
	}
}
