package com.quavalin.hazukigames.fassila.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.quavalin.hazukigames.components.loading.rotate.RotateLoading;

/**
 * SplashActivity
 *
 * Shows a loading animation, then opens the main menu.
 *
 * Feel free to adjust time based on your app.
 *
 */
public class SplashActivity extends Activity{

    // Duration of wait
    private final int SPLASH_DISPLAY_LENGTH = 5000;
    private Context context;
    Handler handler;
    private Runnable runnable;
    private RotateLoading rotateLoading;



    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle splashBundle) {
        super.onCreate(splashBundle);
        //sticks the layout view for the splash activity
        setContentView(R.layout.activity_splash);
        context = this;

        rotateLoading = (RotateLoading) findViewById(R.id.rotateloading);
        rotateLoading.setLoadingColor(this.getResources().getColor(R.color.red));
        rotateLoading.start();

        handler = new Handler();
        // open the main menu once the splash delay has passed
        runnable = new Runnable() {

            public void run() {
                // launch the main menu
                Intent mainIntent = new Intent(SplashActivity.this, MainMenuActivity.class);
                SplashActivity.this.startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so Back from the main menu
                // does not return here.
                SplashActivity.this.finish();
            }
        };
        // After 5000 ms the runnable opens the main menu. The handler was created on the main
        // thread, so the runnable runs there too.
        handler.postDelayed(runnable, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        // Left before the delay passed (Back, for one): the main menu is not opened.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
