/*
 * Gives every screen its own Dagger component and a common way to show errors as a long toast. It
 * also sets the kept language on the base context before anything reads resources.
 */
package com.solrivex.calculator.solarpanelscalculator.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.solrivex.calculator.solarpanelscalculator.LocaleHelper;
import com.solrivex.calculator.solarpanelscalculator.core.AppComponent;
import com.solrivex.calculator.solarpanelscalculator.core.DaggerAppComponent;

import io.reactivex.functions.Consumer;

/**
 * Base of the app's activities. Each one starts in the language that LocaleHelper keeps.
 */
public abstract class SolPanCalcActivity extends AppCompatActivity {

    private final AppComponent appComponent = DaggerAppComponent.create();

    /**
     * SolPanCalcFragment.subscribe hands every error here; the user sees its message.
     */
    public final Consumer<Throwable> error =
            e -> Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before super so the context the activity wraps already carries the language when
        // onCreate inflates layouts and loads strings.
        LocaleHelper.applyLocale(base, LocaleHelper.getLanguage(base));
        super.attachBaseContext(base);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
