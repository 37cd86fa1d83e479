/*
 * Shows a styled text band at the top of an activity's content view for a set time, one at a time
 * per activity. show() puts a crouton on the static QUEUE, and showNext() moves each waiting
 * crouton whose activity has none on screen to SHOWING and displays it. display() schedules
 * hide(), which plays the out animation, removes the view and calls showNext() again so the next
 * waiting crouton appears. All the state lives in the two static lists and in main-thread
 * Handlers, so every call must come from the main thread.
 */
package com.quavalin.hazukigames.components;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavalin.hazukigames.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A band of text shown at the top of an activity's content for a while. One crouton shows at a
 * time per activity; the others wait in order. Must be used on the main thread.
 */
public class Crouton {
    /**
     * Croutons waiting to be shown, in the order show() was called; showNext() takes them out.
     */
    private static final List<Crouton> QUEUE = new ArrayList<Crouton>();
    /**
     * Croutons whose view is attached now, at most one per activity, because showNext() picks a
     * crouton only when its activity has none here.
     */
    private static final List<Crouton> SHOWING = new ArrayList<Crouton>();

    private Activity activity;
    private final CharSequence text;
    private final Style style;
    private final int gravity;
    private Configuration configuration = Configuration.DEFAULT;
    /**
     * Each crouton has its own handler because removeView() clears every message on it; a shared
     * handler would also cancel other croutons' timers.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView view;

    private Crouton(Activity activity, CharSequence text, Style style, int gravity) {
        this.activity = activity;
        this.text = text;
        // A null style falls back to INFO, so buildView() can read its fields without checks.
        this.style = style != null ? style : Style.INFO;
        this.gravity = gravity;
    }

    public static Crouton makeText(Activity activity, CharSequence text, Style style) {
        return new Crouton(activity, text, style, Gravity.CENTER);
    }

    public static Crouton makeTextWithGravity(Activity activity, CharSequence text, Style style, int gravity) {
        return new Crouton(activity, text, style, gravity);
    }

    public Crouton setConfiguration(Configuration configuration) {
        this.configuration = configuration != null ? configuration : Configuration.DEFAULT;
        return this;
    }

    public void show() {
        // A crouton whose activity was cleared, by removal or by showNext(), can't be shown again;
        // a second show() while it is queued or on screen does nothing.
        if (activity == null || QUEUE.contains(this) || SHOWING.contains(this)) {
            return;
        }
        QUEUE.add(this);
        showNext();
    }

    /** Removes the croutons on screen at once, drops the waiting ones and their timers. */
    public static void cancelAllCroutons() {
        QUEUE.clear();
        // SHOWING is copied and cleared first, so removeView() runs over a list that no longer
        // changes. removeView() also cancels each crouton's pending hide, so none of them calls
        // showNext() later.
        List<Crouton> showing = new ArrayList<Crouton>(SHOWING);
        SHOWING.clear();
        for (Crouton crouton : showing) {
            crouton.removeView();
        }
    }

    /** Shows, in queue order, each waiting crouton whose activity has none on screen. */
    private static void showNext() {
        // forget croutons left on activities destroyed without cancelAllCroutons()
        Iterator<Crouton> it = SHOWING.iterator();
        while (it.hasNext()) {
            Crouton crouton = it.next();
            // A crouton left on a destroyed activity is taken out of SHOWING and its view and
            // timers are dropped, so it no longer holds that activity's slot.
            if (crouton.activity == null || crouton.activity.isDestroyed()) {
                it.remove();
                crouton.removeView();
            }
        }
        it = QUEUE.iterator();
        List<Crouton> toShow = new ArrayList<Crouton>();
        while (it.hasNext()) {
            Crouton crouton = it.next();
            // Waiting croutons of finishing or destroyed activities are dropped without being
            // displayed; clearing activity makes a later show() on them a no-op.
            if (crouton.activity == null || crouton.activity.isFinishing()
                    || crouton.activity.isDestroyed()) {
                it.remove();
                crouton.activity = null;
            } else if (!isShowingIn(crouton.activity) && !isIn(toShow, crouton.activity)) {
                it.remove();
                toShow.add(crouton);
            }
        }
        // Displaying waits until the loop is done because display() can call showNext() again,
        // which would change QUEUE under the iterator.
        for (Crouton crouton : toShow) {
            crouton.display();
        }
    }

    private static boolean isShowingIn(Activity activity) {
        return isIn(SHOWING, activity);
    }

    private static boolean isIn(List<Crouton> list, Activity activity) {
        for (Crouton crouton : list) {
            if (crouton.activity == activity) {
                return true;
            }
        }
        return false;
    }

    private void display() {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // With no content view the crouton is dropped: activity is cleared and the next waiting
        // crouton is tried.
        if (content == null) {
            activity = null;
            showNext();
            return;
        }
        // Added to SHOWING before the view is built, so the activity counts as busy from this
        // point.
        SHOWING.add(this);
        view = buildView();
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        long inDuration = 0;
        if (configuration.inAnimationResId != 0) {
            Animation in = AnimationUtils.loadAnimation(activity, configuration.inAnimationResId);
            inDuration = in.getDuration();
            view.startAnimation(in);
        }
        // The hide timer covers the in animation plus the display time; e.g. a 500 ms in animation
        // with the default 3000 ms hides after 3500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, inDuration + configuration.durationInMilliseconds);
    }

    private TextView buildView() {
        TextView tv = new TextView(activity);
        // 10 dp of padding turned into pixels for this screen, e.g. 20 px at density 2.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                activity.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setBackgroundColor(style.backgroundColor);
        tv.setTextColor(style.textColor);
        tv.setTypeface(Utils.getTypeFace(activity, style.fontName));
        // A textSize of 0 keeps the TextView's default size.
        if (style.textSize > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize);
        }
        tv.setGravity(gravity);
        tv.setText(text);
        return tv;
    }

    private void hide() {
        long outDuration = 0;
        // The out animation is skipped once the view or the activity has been cleared, and removal
        // is then posted with no delay.
        if (configuration.outAnimationResId != 0 && view != null && activity != null) {
            Animation out = AnimationUtils.loadAnimation(activity, configuration.outAnimationResId);
            // keep the view hidden after the animation until it is removed
            out.setFillAfter(true);
            outDuration = out.getDuration();
            view.startAnimation(out);
        }
        // Removal waits for the out animation to end; then the crouton leaves SHOWING and
        // showNext() fills the freed activity slot.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SHOWING.remove(Crouton.this);
                removeView();
                showNext();
            }
        }, outDuration);
    }

    private void removeView() {
        // Cancels this crouton's pending hide or removal so neither runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
        if (view != null) {
            view.clearAnimation();
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        view = null;
        // A cleared activity marks the crouton as used up; show() refuses it from now on.
        activity = null;
    }
}
