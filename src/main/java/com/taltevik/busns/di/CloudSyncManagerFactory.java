package com.taltevik.busns.di;

import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.taltevik.busns.communication.cloudapp.CloudApiClient;
import com.taltevik.busns.repository.LinesRepository;
import com.taltevik.busns.db.TransitDao;

/**
 * Provider for LinesRepository; combines assets, DAO, preferences and cloud client providers, each
 * resolved on every b() call.
 */
public final class CloudSyncManagerFactory implements b.a.a_2<LinesRepository> {
  private final ControllerModule module;

  private final d.a.a_2<AssetManager> assetsProvider;

  private final d.a.a_2<TransitDao> repositoryProvider;

  private final d.a.a_2<SharedPreferences> preferencesProvider;

  private final d.a.a_2<CloudApiClient> cloudClientProvider;

  public CloudSyncManagerFactory(
      ControllerModule module,
      d.a.a_2<AssetManager> assetsProvider,
      d.a.a_2<TransitDao> repositoryProvider,
      d.a.a_2<SharedPreferences> preferencesProvider,
      d.a.a_2<CloudApiClient> cloudClientProvider) {
    // Assertions run only with assertions enabled; a null provider otherwise surfaces as a
    // NullPointerException in provideCloudSyncManager.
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
  public LinesRepository b() {
    return provideCloudSyncManager();
  }

  public LinesRepository provideCloudSyncManager() {
    // Order of the four provider calls is the order dependencies get created on first use; each
    // must match the module parameter order.
    LinesRepository linesRepository =
        module.provideCloudSyncManager(
            assetsProvider.b(),
            repositoryProvider.b(),
            preferencesProvider.b(),
            cloudClientProvider.b());
    // Guards against a null module result so consumers never receive null.
    if (linesRepository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return linesRepository;
  }

  public static b.a.a_2<LinesRepository> create(
      ControllerModule module,
      d.a.a_2<AssetManager> assetsProvider,
      d.a.a_2<TransitDao> repositoryProvider,
      d.a.a_2<SharedPreferences> preferencesProvider,
      d.a.a_2<CloudApiClient> cloudClientProvider) {
    return new CloudSyncManagerFactory(
        module, assetsProvider, repositoryProvider, preferencesProvider, cloudClientProvider);
  }
}
