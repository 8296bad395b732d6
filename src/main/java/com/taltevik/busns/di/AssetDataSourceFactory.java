package com.taltevik.busns.di;

import android.content.res.AssetManager;

import com.taltevik.busns.repository.StationsRepository;
import com.taltevik.busns.db.TransitDao;

/**
 * Provider for StationsRepository built from the assets and DAO providers.
 */
public final class AssetDataSourceFactory implements b.a.a_2<StationsRepository> {
  private final ControllerModule module;

  private final d.a.a_2<AssetManager> assetsProvider;

  private final d.a.a_2<TransitDao> repositoryProvider;

  public AssetDataSourceFactory(
      ControllerModule module,
      d.a.a_2<AssetManager> assetsProvider,
      d.a.a_2<TransitDao> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert assetsProvider != null;
    this.assetsProvider = assetsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StationsRepository b() {
    return provideAssetDataSource();
  }

  /**
   * Both dependencies are resolved at call time; a fresh repository is built each call unless the
   * caller caches this provider.
   */
  public StationsRepository provideAssetDataSource() {
    StationsRepository stationsRepository =
        module.provideAssetDataSource(assetsProvider.b(), repositoryProvider.b());
    // Rejects a null module result with NullPointerException.
    if (stationsRepository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return stationsRepository;
  }

  public static b.a.a_2<StationsRepository> create(
      ControllerModule module,
      d.a.a_2<AssetManager> assetsProvider,
      d.a.a_2<TransitDao> repositoryProvider) {
    return new AssetDataSourceFactory(module, assetsProvider, repositoryProvider);
  }
}
