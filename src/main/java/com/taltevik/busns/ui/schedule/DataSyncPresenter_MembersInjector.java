/*
 * Fills the four injected fields of a DataSyncPresenter from Dagger providers. The providers are
 * held from construction, and each injectMembers call asks every provider for a value, so their
 * scoping decides whether presenters share instances. It writes the package-private fields
 * directly, which is why it lives in the presenter's package.
 */
package com.taltevik.busns.ui.schedule;

import android.content.SharedPreferences;

import com.taltevik.busns.communication.cloudapp.CloudApiClient;
import com.taltevik.busns.repository.LinesRepository;
import com.taltevik.busns.repository.StationsRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DataSyncPresenter_MembersInjector implements MembersInjector<DataSyncPresenter> {
    private final Provider<LinesRepository> linesRepositoryProvider;
    private final Provider<StationsRepository> stationsRepositoryProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<CloudApiClient> cloudServiceProvider;

    /**
     * These assert checks run only when Java assertions are enabled; otherwise a null provider is
     * stored and fails later in injectMembers.
     */
    public DataSyncPresenter_MembersInjector(Provider<LinesRepository> linesRepositoryProvider, Provider<StationsRepository> stationsRepositoryProvider, Provider<SharedPreferences> preferencesProvider, Provider<CloudApiClient> cloudServiceProvider) {
        assert linesRepositoryProvider != null;
        this.linesRepositoryProvider = linesRepositoryProvider;
        assert stationsRepositoryProvider != null;
        this.stationsRepositoryProvider = stationsRepositoryProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert cloudServiceProvider != null;
        this.cloudServiceProvider = cloudServiceProvider;
    }

    public static MembersInjector<DataSyncPresenter> create(Provider<LinesRepository> linesRepositoryProvider, Provider<StationsRepository> stationsRepositoryProvider, Provider<SharedPreferences> preferencesProvider, Provider<CloudApiClient> cloudServiceProvider) {
        return new DataSyncPresenter_MembersInjector(linesRepositoryProvider, stationsRepositoryProvider, preferencesProvider, cloudServiceProvider);
    }

    @Override
    public void injectMembers(DataSyncPresenter instance) {
        // A null target fails fast with a NullPointerException, before any field is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Until this runs, the presenter's repositories, preferences and client are null, so
            // presenter methods must not be called before injection.
            instance.linesRepository = this.linesRepositoryProvider.get();
            instance.stationsRepository = this.stationsRepositoryProvider.get();
            instance.preferences = this.preferencesProvider.get();
            instance.cloudService = this.cloudServiceProvider.get();
        }
    }
}
