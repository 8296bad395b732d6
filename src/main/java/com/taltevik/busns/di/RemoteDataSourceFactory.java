/*
 * Builds a DeparturesRepository by resolving a TransitDao, a GspRestService and SharedPreferences
 * from their providers and handing them to ControllerModule.provideRemoteDataSource. It stores
 * providers rather than values, so nothing is resolved until get() is called. AppComponentImpl
 * wraps this factory in DoubleCheck so the build happens once, and only DeparturesPresenter
 * receives the result.
 */
package com.taltevik.busns.di;

import android.content.SharedPreferences;

import com.taltevik.busns.communication.gsp.GspRestService;
import com.taltevik.busns.repository.DeparturesRepository;
import com.taltevik.busns.db.TransitDao;

public final class RemoteDataSourceFactory implements dagger.internal.Factory<DeparturesRepository> {
  private final ControllerModule module;

  private final javax.inject.Provider<TransitDao> repositoryProvider;

  private final javax.inject.Provider<GspRestService> serviceProvider;

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public RemoteDataSourceFactory(
      ControllerModule module,
      javax.inject.Provider<TransitDao> repositoryProvider,
      javax.inject.Provider<GspRestService> serviceProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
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
  public DeparturesRepository get() {
    return provideRemoteDataSource();
  }

  public DeparturesRepository provideRemoteDataSource() {
    DeparturesRepository departuresRepository =
        module.provideRemoteDataSource(
            repositoryProvider.get(), serviceProvider.get(), preferencesProvider.get());
    // Keeps a null from the module out of the graph.
    if (departuresRepository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return departuresRepository;
  }

  public static dagger.internal.Factory<DeparturesRepository> create(
      ControllerModule module,
      javax.inject.Provider<TransitDao> repositoryProvider,
      javax.inject.Provider<GspRestService> serviceProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new RemoteDataSourceFactory(
        module, repositoryProvider, serviceProvider, preferencesProvider);
  }
}
