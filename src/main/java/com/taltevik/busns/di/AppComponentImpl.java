/*
 * Wires the object graph behind AppComponent by hand: initialize turns each module into a provider
 * and composes the providers, and each inject overload hands a presenter to its generated members
 * injector. Every provider here is wrapped in DoubleCheck, so each dependency is built lazily on
 * its first get() and then reused. As a result, all presenters share one TransitDao, one
 * SharedPreferences, one TimetableCache and so on.
 */
package com.taltevik.busns.di;

import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.taltevik.busns.communication.cloudapp.CloudApiClient;
import com.taltevik.busns.communication.gsp.GspRestService;
import com.taltevik.busns.repository.DeparturesRepository;
import com.taltevik.busns.repository.LinesRepository;
import com.taltevik.busns.repository.StationsRepository;
import com.taltevik.busns.repository.TimetableCache;
import com.taltevik.busns.db.TransitDao;
import com.taltevik.busns.ui.schedule.DataSyncPresenter;
import com.taltevik.busns.ui.schedule.DataSyncPresenter_MembersInjector;
import com.taltevik.busns.ui.schedule.DeparturesPresenter;
import com.taltevik.busns.ui.schedule.DeparturesPresenter_MembersInjector;
import com.taltevik.busns.ui.schedule.LinesPresenter;
import com.taltevik.busns.ui.schedule.LinesPresenter_MembersInjector;
import com.taltevik.busns.ui.schedule.NextDeparturesPresenter;
import com.taltevik.busns.ui.schedule.NextDeparturesPresenter_MembersInjector;
import com.taltevik.busns.ui.schedule.TimetablePresenter;
import com.taltevik.busns.ui.schedule.TimetablePresenter_MembersInjector;

public final class AppComponentImpl implements AppComponent {
  /**
   * Fed into every repository provider below and into the LinesPresenter injector, so all of them
   * work on the same DAO.
   */
  private javax.inject.Provider<TransitDao> dataRepositoryProvider;

  private dagger.MembersInjector<LinesPresenter> linesPresenterInjector;

  private javax.inject.Provider<AssetManager> assetsManagerProvider;

  private javax.inject.Provider<SharedPreferences> preferencesProvider;

  private javax.inject.Provider<CloudApiClient> cloudClientProvider;

  /**
   * Supplies the LinesRepository built from assets, DAO, preferences and cloud client; used only
   * by dataSyncPresenterInjector.
   */
  private javax.inject.Provider<LinesRepository> cloudSyncManagerProvider;

  /**
   * Supplies the StationsRepository; used only by dataSyncPresenterInjector.
   */
  private javax.inject.Provider<StationsRepository> assetDataSourceProvider;

  private dagger.MembersInjector<DataSyncPresenter> dataSyncPresenterInjector;

  /**
   * Supplies the TimetableCache shared by the departures, timetable and next-departures injectors.
   */
  private javax.inject.Provider<TimetableCache> controllerProvider;

  private javax.inject.Provider<GspRestService> serviceProvider;

  /**
   * Supplies the DeparturesRepository; used only by departuresPresenterInjector.
   */
  private javax.inject.Provider<DeparturesRepository> remoteDataSourceProvider;

  private dagger.MembersInjector<DeparturesPresenter> departuresPresenterInjector;

  private dagger.MembersInjector<TimetablePresenter> timetablePresenterInjector;

  private dagger.MembersInjector<NextDeparturesPresenter> nextDeparturesPresenterInjector;

  AppComponentImpl(AppComponentBuilder builder) {
    // Package-private; AppComponentBuilder.build() calls it after checking the required modules,
    // and the assert runs only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Order matters here: each provider field is read when it is passed to a later factory. For
   * example, assigning departuresPresenterInjector before controllerProvider would hand the
   * injector a null provider.
   */
  private void initialize(final AppComponentBuilder builder) {
    // Wrapped by DoubleCheck.provider, so one TransitDao is reused by every consumer below rather
    // than one per injection.
    this.dataRepositoryProvider =
        dagger.internal.DoubleCheck.provider(DataRepositoryFactory.create(builder.databaseModule));
    this.linesPresenterInjector = LinesPresenter_MembersInjector.create(dataRepositoryProvider);
    this.assetsManagerProvider = dagger.internal.DoubleCheck.provider(AssetManagerFactory.create(builder.assetsModule));
    this.preferencesProvider = dagger.internal.DoubleCheck.provider(PreferencesFactory.create(builder.preferencesModule));
    this.cloudClientProvider = dagger.internal.DoubleCheck.provider(CloudAppClientFactory.create(builder.networkModule));
    // The four earlier providers it takes are DoubleChecks, so the LinesRepository receives the
    // same AssetManager, TransitDao and SharedPreferences instances as every other consumer.
    this.cloudSyncManagerProvider =
        dagger.internal.DoubleCheck.provider(CloudSyncManagerFactory.create(
            builder.controllerModule,
            assetsManagerProvider,
            dataRepositoryProvider,
            preferencesProvider,
            cloudClientProvider));
    this.assetDataSourceProvider =
        dagger.internal.DoubleCheck.provider(AssetDataSourceFactory.create(
            builder.controllerModule, assetsManagerProvider, dataRepositoryProvider));
    this.controllerProvider =
        dagger.internal.DoubleCheck.provider(ControllerFactory.create(builder.controllerModule, dataRepositoryProvider));
    // The service comes from the single GspApiClient held by the NetworkModule.
    this.serviceProvider = dagger.internal.DoubleCheck.provider(RestServiceFactory.create(builder.networkModule));
    this.remoteDataSourceProvider =
        dagger.internal.DoubleCheck.provider(RemoteDataSourceFactory.create(
            builder.controllerModule,
            dataRepositoryProvider,
            serviceProvider,
            preferencesProvider));
    // The repository provider in the second argument pulls the shared DAO, the REST service and
    // preferences when it is first resolved.
    this.departuresPresenterInjector =
        DeparturesPresenter_MembersInjector.create(
            controllerProvider, remoteDataSourceProvider, preferencesProvider);
    this.dataSyncPresenterInjector =
        DataSyncPresenter_MembersInjector.create(
            cloudSyncManagerProvider,
            assetDataSourceProvider,
            preferencesProvider,
            cloudClientProvider);
    this.timetablePresenterInjector = TimetablePresenter_MembersInjector.create(controllerProvider);
    this.nextDeparturesPresenterInjector =
        NextDeparturesPresenter_MembersInjector.create(controllerProvider);
  }

  @Override
  public void inject(DeparturesPresenter departuresPresenter) {
    departuresPresenterInjector.injectMembers(departuresPresenter);
  }

  @Override
  public void inject(LinesPresenter linesPresenter) {
    linesPresenterInjector.injectMembers(linesPresenter);
  }

  @Override
  public void inject(DataSyncPresenter dataSyncPresenter) {
    dataSyncPresenterInjector.injectMembers(dataSyncPresenter);
  }

  @Override
  public void inject(NextDeparturesPresenter nextDeparturesPresenter) {
    nextDeparturesPresenterInjector.injectMembers(nextDeparturesPresenter);
  }

  @Override
  public void inject(TimetablePresenter timetablePresenter) {
    timetablePresenterInjector.injectMembers(timetablePresenter);
  }
}
