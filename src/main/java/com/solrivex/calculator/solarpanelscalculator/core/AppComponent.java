/*
 * Declares the app-wide singleton injection component, built from the API and context modules,
 * with one inject method per activity or fragment that takes dependencies. Fragments such as the
 * about screens call the matching method from onCreate through getAppComponent().
 */
package com.solrivex.calculator.solarpanelscalculator.core;

import com.solrivex.calculator.solarpanelscalculator.activity.MainActivity;
import com.solrivex.calculator.solarpanelscalculator.activity.SplashScreenActivity;
import com.solrivex.calculator.solarpanelscalculator.core.module.ApiModule;
import com.solrivex.calculator.solarpanelscalculator.core.module.ContextModule;
import com.solrivex.calculator.solarpanelscalculator.fragment.AboutFragment;
import com.solrivex.calculator.solarpanelscalculator.fragment.AboutInfoFragment;
import com.solrivex.calculator.solarpanelscalculator.fragment.CalculatorFragment;
import com.solrivex.calculator.solarpanelscalculator.fragment.RequestFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton scope ties scoped bindings to the lifetime of the one component instance.
 */
@Singleton
@Component(modules = {ApiModule.class, ContextModule.class})
public interface AppComponent {

    void inject(SplashScreenActivity splashScreenActivity);

    void inject(MainActivity mainActivity);

    void inject(CalculatorFragment calculatorFragment);

    void inject(AboutFragment aboutFragment);

    void inject(AboutInfoFragment aboutInfoFragment);

    void inject(RequestFragment requestFragment);
}
