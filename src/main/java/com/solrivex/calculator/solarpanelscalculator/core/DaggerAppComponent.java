/*
 * Concrete AppComponent, made through a nested Builder or the create shortcut. The builder keeps
 * no state: its module setters only reject null and return the builder, and build passes the
 * builder to a constructor that ignores it. Each inject method has an empty body, so a call leaves
 * the target's fields as they were.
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

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private DaggerAppComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same result as builder().build(); it works without arguments because neither module has to be
   * supplied.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {}

  @Override
  public void inject(MainActivity mainActivity) {}

  @Override
  public void inject(CalculatorFragment calculatorFragment) {}

  @Override
  public void inject(AboutFragment aboutFragment) {}

  @Override
  public void inject(AboutInfoFragment aboutInfoFragment) {}

  @Override
  public void inject(RequestFragment requestFragment) {}

  public static final class Builder {
    private Builder() {}

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }

    /**
     * Deprecated setter: a null module throws from checkNotNull, and any other module is dropped
     * without being stored.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    @Deprecated
    public Builder contextModule(ContextModule contextModule) {
      Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
