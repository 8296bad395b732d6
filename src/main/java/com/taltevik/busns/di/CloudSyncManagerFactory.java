/*
 * Builds the LinesRepository by calling ControllerModule.provideCloudSyncManager with values
 * pulled from four providers. In AppComponentImpl each of those providers is a DoubleCheck, so
 * repeated calls still receive the same AssetManager, TransitDao, SharedPreferences and
 * CloudApiClient instances.
 */
package com.taltevik.busns.di;

import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.taltevik.busns.communication.cloudapp.CloudApiClient;
import com.taltevik.busns.repository.LinesRepository;
import com.taltevik.busns.db.TransitDao;

/**
 * Provider for LinesRepository; combines assets, DAO, preferences and cloud client providers, each
 * resolved on every get() call.
 */
public final class CloudSyncManagerFactory implements dagger.internal.Factory<LinesRepository> {
  private final ControllerModule module;

  private final javax.inject.Provider<AssetManager> assetsProvider;

  private final javax.inject.Provider<TransitDao> repositoryProvider;

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  private final javax.inject.Provider<CloudApiClient> cloudClientProvider;

  /**
   * Used by create. Each null check runs only with assertions enabled; without them, a null
   * provider surfaces as a NullPointerException on the first get().
   */
  public CloudSyncManagerFactory(
      ControllerModule module,
      javax.inject.Provider<AssetManager> assetsProvider,
      javax.inject.Provider<TransitDao> repositoryProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<CloudApiClient> cloudClientProvider) {
    assert module != null;
    this.module = module;
    assert assetsProvider != null;
    this.assetsProvider = assetsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert cloudClientProvider != null;
    this.cloudClientProvider = cloudClientProvider;
  }

  @Override
  public LinesRepository get() {
    return provideCloudSyncManager();
  }

  public LinesRepository provideCloudSyncManager() {
    // Java evaluates the arguments left to right, so assetsProvider.get() runs first; if it
    // throws, the DAO, preferences and client are never requested.
    LinesRepository linesRepository =
        module.provideCloudSyncManager(
            assetsProvider.get(),
            repositoryProvider.get(),
            preferencesProvider.get(),
            cloudClientProvider.get());
    // Guards the non-null contract of the module method.
    if (linesRepository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return linesRepository;
  }

  public static dagger.internal.Factory<LinesRepository> create(
      ControllerModule module,
      javax.inject.Provider<AssetManager> assetsProvider,
      javax.inject.Provider<TransitDao> repositoryProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<CloudApiClient> cloudClientProvider) {
    return new CloudSyncManagerFactory(
        module, assetsProvider, repositoryProvider, preferencesProvider, cloudClientProvider);
  }
}
