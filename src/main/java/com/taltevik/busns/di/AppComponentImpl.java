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

/**
 * Holds the provider graph; built once per builder and never rebuilt, so cached providers live as
 * long as this object.
 */
public final class AppComponentImpl implements AppComponent {
  private d.a.a_2<TransitDao> dataRepositoryProvider;

  private b.a_2<LinesPresenter> detailPresenterInjector;

  private d.a.a_2<AssetManager> assetsManagerProvider;

  private d.a.a_2<SharedPreferences> preferencesProvider;

  private d.a.a_2<CloudApiClient> cloudClientProvider;

  private d.a.a_2<LinesRepository> cloudSyncManagerProvider;

  private d.a.a_2<StationsRepository> assetDataSourceProvider;

  private b.a_2<DataSyncPresenter> mainPresenterInjector;

  private d.a.a_2<TimetableCache> controllerProvider;

  private d.a.a_2<GspRestService> serviceProvider;

  private d.a.a_2<DeparturesRepository> remoteDataSourceProvider;

  private b.a_2<DeparturesPresenter> listPresenterInjector;

  private b.a_2<TimetablePresenter> settingsPresenterInjector;

  private b.a_2<NextDeparturesPresenter> syncPresenterInjector;

  AppComponentImpl(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Providers are created in dependency order: each create call needs its inputs already assigned,
   * or it would receive null fields.
   */
  private void initialize(final AppComponentBuilder builder) {
    // Wrapped by b.a.b_2.a, so one TransitDao is reused by every consumer below rather than one
    // per injection.
    this.dataRepositoryProvider =
        b.a.b_2.a(DataRepositoryFactory.create(builder.databaseModule));
    // Created right after the DAO provider, the only dependency this injector uses.
    this.detailPresenterInjector = LinesPresenter_MembersInjector.create(dataRepositoryProvider);
    this.assetsManagerProvider = b.a.b_2.a(AssetManagerFactory.create(builder.assetsModule));
    this.preferencesProvider = b.a.b_2.a(PreferencesFactory.create(builder.preferencesModule));
    // CloudApiClient is shared between the lines repository and the sync presenter through this
    // single provider.
    this.cloudClientProvider = b.a.b_2.a(CloudAppClientFactory.create(builder.networkModule));
    // Needs the assets, DAO, preferences and cloud client providers, so it must come after all
    // four assignments.
    this.cloudSyncManagerProvider =
        b.a.b_2.a(CloudSyncManagerFactory.create(
            builder.controllerModule,
            assetsManagerProvider,
            dataRepositoryProvider,
            preferencesProvider,
            cloudClientProvider));
    this.assetDataSourceProvider =
        b.a.b_2.a(AssetDataSourceFactory.create(
            builder.controllerModule, assetsManagerProvider, dataRepositoryProvider));
    // The same controller provider feeds three presenter injectors below, so they share one
    // TimetableCache.
    this.controllerProvider =
        b.a.b_2.a(ControllerFactory.create(builder.controllerModule, dataRepositoryProvider));
    this.serviceProvider = b.a.b_2.a(RestServiceFactory.create(builder.networkModule));
    // Must follow serviceProvider and preferencesProvider, both passed in here.
    this.remoteDataSourceProvider =
        b.a.b_2.a(RemoteDataSourceFactory.create(
            builder.controllerModule,
            dataRepositoryProvider,
            serviceProvider,
            preferencesProvider));
    // Injectors are built last because they take the already-wrapped providers.
    this.listPresenterInjector =
        DeparturesPresenter_MembersInjector.create(
            controllerProvider, remoteDataSourceProvider, preferencesProvider);
    this.mainPresenterInjector =
        DataSyncPresenter_MembersInjector.create(
            cloudSyncManagerProvider,
            assetDataSourceProvider,
            preferencesProvider,
            cloudClientProvider);
    this.settingsPresenterInjector = TimetablePresenter_MembersInjector.create(controllerProvider);
    this.syncPresenterInjector =
        NextDeparturesPresenter_MembersInjector.create(controllerProvider);
  }

  @Override
  public void injectListPresenter(DeparturesPresenter departuresPresenter) {
    listPresenterInjector.a(departuresPresenter);
  }

  @Override
  public void injectDetailPresenter(LinesPresenter linesPresenter) {
    detailPresenterInjector.a(linesPresenter);
  }

  @Override
  public void injectMainPresenter(DataSyncPresenter dataSyncPresenter) {
    mainPresenterInjector.a(dataSyncPresenter);
  }

  @Override
  public void injectSyncPresenter(NextDeparturesPresenter nextDeparturesPresenter) {
    syncPresenterInjector.a(nextDeparturesPresenter);
  }

  @Override
  public void injectSettingsPresenter(TimetablePresenter timetablePresenter) {
    settingsPresenterInjector.a(timetablePresenter);
  }
}
