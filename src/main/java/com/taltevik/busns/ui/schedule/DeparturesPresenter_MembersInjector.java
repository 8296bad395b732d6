/*
 * Sets a DeparturesPresenter's timetable cache, departures repository and preferences from Dagger
 * providers, calling each provider once per injectMembers call.
 */
package com.taltevik.busns.ui.schedule;

import android.content.SharedPreferences;

import com.taltevik.busns.repository.DeparturesRepository;
import com.taltevik.busns.repository.TimetableCache;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeparturesPresenter_MembersInjector implements MembersInjector<DeparturesPresenter> {
    private final Provider<TimetableCache> repositoryProvider;
    private final Provider<DeparturesRepository> versionRepositoryProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    /**
     * Each assert fires only with Java assertions enabled, so a null provider may be stored and
     * fail only later, in injectMembers.
     */
    public DeparturesPresenter_MembersInjector(Provider<TimetableCache> repositoryProvider, Provider<DeparturesRepository> versionRepositoryProvider, Provider<SharedPreferences> preferencesProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert versionRepositoryProvider != null;
        this.versionRepositoryProvider = versionRepositoryProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<DeparturesPresenter> create(Provider<TimetableCache> repositoryProvider, Provider<DeparturesRepository> versionRepositoryProvider, Provider<SharedPreferences> preferencesProvider) {
        return new DeparturesPresenter_MembersInjector(repositoryProvider, versionRepositoryProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(DeparturesPresenter instance) {
        // Refuses a null presenter with a NullPointerException before touching any provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The fields are protected, so assigning them directly needs this class to share the
            // presenter's package. The presenter's methods dereference all three without null
            // checks, so they rely on this having run.
            instance.repository = this.repositoryProvider.get();
            instance.versionRepository = this.versionRepositoryProvider.get();
            instance.preferences = this.preferencesProvider.get();
        }
    }
}
