package com.solrivex.calculator.solarpanelscalculator.core.module;

import dagger.Module;

/**
 * Named by AppComponent; it provides nothing yet.
 */
@Module
public class ContextModule {
}
