/*
 * Supplies a Retrofit.Builder by asking the ApiModule to build one around an OkHttpClient taken
 * from the client provider.
 */
package com.solrivex.calculator.solarpanelscalculator.core.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public ApiModule_ProvidesRetrofitFactory(
      ApiModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Calls the module again on every get, with no caching in this class; a null builder from the
   * module throws NullPointerException carrying the given message.
   */
  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNull(
        module.providesRetrofit(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(
      ApiModule module, Provider<OkHttpClient> httpClientProvider) {
    return new ApiModule_ProvidesRetrofitFactory(module, httpClientProvider);
  }
}
