package com.taltevik.busns.ui.schedule;

import android.content.SharedPreferences;

import com.taltevik.busns.communication.cloudapp.CloudApiClient;
import com.taltevik.busns.repository.LinesRepository;
import com.taltevik.busns.repository.StationsRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the four fields of a DataSyncPresenter, each from its own provider, whenever injectMembers
 * is called.
 */
public final class DataSyncPresenter_MembersInjector implements MembersInjector<DataSyncPresenter> {
    private final Provider<LinesRepository> stationRepositoryProvider;
    private final Provider<StationsRepository> lineRepositoryProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<CloudApiClient> cloudServiceProvider;

    /**
     * The asserts check the providers only when assertions are enabled, so a null provider may
     * otherwise fail later when get is called.
     */
    public DataSyncPresenter_MembersInjector(Provider<LinesRepository> stationRepositoryProvider, Provider<StationsRepository> lineRepositoryProvider, Provider<SharedPreferences> preferencesProvider, Provider<CloudApiClient> cloudServiceProvider) {
        assert stationRepositoryProvider != null;
        this.stationRepositoryProvider = stationRepositoryProvider;
        assert lineRepositoryProvider != null;
        this.lineRepositoryProvider = lineRepositoryProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert cloudServiceProvider != null;
        this.cloudServiceProvider = cloudServiceProvider;
    }

    public static MembersInjector<DataSyncPresenter> create(Provider<LinesRepository> stationRepositoryProvider, Provider<StationsRepository> lineRepositoryProvider, Provider<SharedPreferences> preferencesProvider, Provider<CloudApiClient> cloudServiceProvider) {
        return new DataSyncPresenter_MembersInjector(stationRepositoryProvider, lineRepositoryProvider, preferencesProvider, cloudServiceProvider);
    }

    @Override
    public void injectMembers(DataSyncPresenter instance) {
        // Rejects a null target before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The types cross the names here too, matching the presenter's fields exactly.
            instance.stationRepository = this.stationRepositoryProvider.get();
            instance.lineRepository = this.lineRepositoryProvider.get();
            instance.preferences = this.preferencesProvider.get();
            instance.cloudService = this.cloudServiceProvider.get();
        }
    }
}
