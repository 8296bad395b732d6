/*
 * Adapts AssetsModule.getAssets() to the Factory interface. It fetches the AssetManager from the
 * module's Context on each get() and turns a null result into a NullPointerException.
 */
package com.taltevik.busns.di;

import android.content.res.AssetManager;

public final class AssetManagerFactory implements dagger.internal.Factory<AssetManager> {
  private final AssetsModule module;

  public AssetManagerFactory(AssetsModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails later on first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AssetManager get() {
    return provideAssetManager();
  }

  public AssetManager provideAssetManager() {
    AssetManager assetManager = module.getAssets();
    // Rejects null so that no consumer in the graph receives a missing AssetManager.
    if (assetManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return assetManager;
  }

  public static dagger.internal.Factory<AssetManager> create(AssetsModule module) {
    return new AssetManagerFactory(module);
  }
}
