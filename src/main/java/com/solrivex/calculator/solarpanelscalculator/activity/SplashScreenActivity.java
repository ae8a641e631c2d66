/*
 * Shows the splash layout for 1500 ms through a delayed main-thread post, then starts MainActivity
 * and finishes so it is not left under it.
 */
package com.solrivex.calculator.solarpanelscalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.solrivex.calculator.solarpanelscalculator.R;

/**
 * The launcher: shows the splash briefly, then opens MainActivity and closes itself.
 */
public class SplashScreenActivity extends SolPanCalcActivity {

    private static final long SPLASH_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
        setContentView(R.layout.activity_splash);
        // Handler() with no argument posts to the current thread's looper, which is the main one
        // in onCreate.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, SPLASH_MILLIS);
    }
}
