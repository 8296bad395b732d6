package com.taltevik.busns.di;

import android.content.SharedPreferences;

import com.taltevik.busns.communication.gsp.GspRestService;
import com.taltevik.busns.repository.DeparturesRepository;
import com.taltevik.busns.db.TransitDao;

/**
 * Provider for DeparturesRepository, wiring DAO, the REST service and preferences.
 */
public final class RemoteDataSourceFactory implements b.a.a_2<DeparturesRepository> {
  private final ControllerModule module;

  private final d.a.a_2<TransitDao> repositoryProvider;

  private final d.a.a_2<GspRestService> serviceProvider;

  private final d.a.a_2<SharedPreferences> preferencesProvider;

  public RemoteDataSourceFactory(
      ControllerModule module,
      d.a.a_2<TransitDao> repositoryProvider,
      d.a.a_2<GspRestService> serviceProvider,
      d.a.a_2<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeparturesRepository b() {
    return provideRemoteDataSource();
  }

  /**
   * Dependencies are resolved in DAO, service, preferences order, matching the module parameters;
   * each is resolved again on every call.
   */
  public DeparturesRepository provideRemoteDataSource() {
    DeparturesRepository departuresRepository =
        module.provideRemoteDataSource(
            repositoryProvider.b(), serviceProvider.b(), preferencesProvider.b());
    // A null result is turned into an immediate NullPointerException.
    if (departuresRepository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return departuresRepository;
  }

  public static b.a.a_2<DeparturesRepository> create(
      ControllerModule module,
      d.a.a_2<TransitDao> repositoryProvider,
      d.a.a_2<GspRestService> serviceProvider,
      d.a.a_2<SharedPreferences> preferencesProvider) {
    return new RemoteDataSourceFactory(
        module, repositoryProvider, serviceProvider, preferencesProvider);
  }
}
