/*
 * Counts a time limit down by one on each timer run, showing the seconds left with a clock icon in
 * an optional TextView, and calls the activity's notifyMe once the count is spent. Both
 * constructors cast the activity to Limitable, so it must implement that interface. The text turns
 * orange at 10 and red at 5 seconds left.
 */
package com.quavalin.hazukigames.fassila.utils;

import android.app.Activity;
import android.widget.TextView;

import com.quavalin.hazukigames.async.R;
import com.quavalin.hazukigames.fassila.beans.Limitable;

import java.util.TimerTask;

public class CounterTask extends TimerTask {

	int secondsLeft;
    private Limitable limiter;
    private Activity activity;
    private TextView textView;

    public void setSecondsLeft(int n) {
		secondsLeft = n;
	}
	
	public int getSecondsLeft() {
		return secondsLeft;
	}
	
    public CounterTask(Activity activity) {
        this.limiter = (Limitable) activity;
        this.activity = activity;
    }
    
    public CounterTask(Activity activity, TextView textView, String trackMaxTime) {
        this.limiter = (Limitable) activity;
        this.activity = activity;
        this.textView = textView;
        // A null limit starts at 30; otherwise the text must parse as an int, so '45' gives 45.
        if (trackMaxTime != null) {
        	secondsLeft = Integer.valueOf(trackMaxTime);
        } else {
        	secondsLeft = 30;
        }
    }
    
	@Override
	public void run() {
		// The decrement happens on the timer thread, but the label updates on the UI thread. The
		// runnable shows the count of its own run, even when it runs late.
		if (secondsLeft > 0) {
			secondsLeft--;
			final int left = secondsLeft;

			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (textView != null && left == 10) {
						textView.setTextColor(activity.getResources().getColor(R.color.orange));
					} else if (textView != null && left == 5) {
						textView.setTextColor(activity.getResources().getColor(R.color.red));
					}
					if (textView != null) {
						textView.setText(activity.getString(com.quavalin.hazukigames.fassila.ui.R.string.clockIcon) + " " + left);
					}
				}
				
			});
			
		} else if (secondsLeft == 0) {
			// Setting -1 makes later runs do nothing, so notifyMe fires once; from 1, one run
			// shows 0 and the next one notifies.
			secondsLeft = -1;
			if (limiter != null) {
				limiter.notifyMe();
			}
		}
	}
	
}
