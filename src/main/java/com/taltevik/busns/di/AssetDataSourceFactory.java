/*
 * Builds a StationsRepository on demand by resolving an AssetManager and a TransitDao from their
 * providers and passing both to ControllerModule.provideAssetDataSource. get() and
 * provideAssetDataSource do the same work. The static create is the entry point used by
 * AppComponentImpl, which wraps the result in DoubleCheck so the build runs once.
 */
package com.taltevik.busns.di;

import android.content.res.AssetManager;

import com.taltevik.busns.repository.StationsRepository;
import com.taltevik.busns.db.TransitDao;

public final class AssetDataSourceFactory implements dagger.internal.Factory<StationsRepository> {
  private final ControllerModule module;

  private final javax.inject.Provider<AssetManager> assetsProvider;

  private final javax.inject.Provider<TransitDao> repositoryProvider;

  public AssetDataSourceFactory(
      ControllerModule module,
      javax.inject.Provider<AssetManager> assetsProvider,
      javax.inject.Provider<TransitDao> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert assetsProvider != null;
    this.assetsProvider = assetsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StationsRepository get() {
    return provideAssetDataSource();
  }

  public StationsRepository provideAssetDataSource() {
    StationsRepository stationsRepository =
        module.provideAssetDataSource(assetsProvider.get(), repositoryProvider.get());
    // Enforces that the module method returns a value, so a null becomes a NullPointerException at
    // injection time instead of a later failure inside a presenter.
    if (stationsRepository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return stationsRepository;
  }

  public static dagger.internal.Factory<StationsRepository> create(
      ControllerModule module,
      javax.inject.Provider<AssetManager> assetsProvider,
      javax.inject.Provider<TransitDao> repositoryProvider) {
    return new AssetDataSourceFactory(module, assetsProvider, repositoryProvider);
  }
}
