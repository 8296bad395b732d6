/*
 * Adapts PreferencesModule.providePreferences to the Factory interface. It returns the default
 * SharedPreferences for the module's Context and fails with a NullPointerException if none is
 * returned.
 */
package com.taltevik.busns.di;

import android.content.SharedPreferences;

public final class PreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final PreferencesModule module;

  /**
   * The assert runs only with assertions enabled; otherwise a null module fails on the first
   * get().
   */
  public PreferencesFactory(PreferencesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences();
  }

  public SharedPreferences providePreferences() {
    SharedPreferences preferences = module.providePreferences();
    if (preferences == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return preferences;
  }

  public static dagger.internal.Factory<SharedPreferences> create(PreferencesModule module) {
    return new PreferencesFactory(module);
  }
}
