/*
 * Provides a Retrofit.Builder per component, already set to the injected OkHttpClient; callers add
 * the base URL and build.
 */
package com.solrivex.calculator.solarpanelscalculator.core.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class ApiModule {

    @Provides
    @Singleton
    Retrofit.Builder providesRetrofit(OkHttpClient httpClient) {
        return new Retrofit.Builder().client(httpClient);
    }
}
