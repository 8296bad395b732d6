/*
 * Supplies a LinesPresenter with its TransitDao from a Dagger provider, fetched anew on each
 * injectMembers call.
 */
package com.taltevik.busns.ui.schedule;

import com.taltevik.busns.db.TransitDao;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LinesPresenter_MembersInjector implements MembersInjector<LinesPresenter> {
    private final Provider<TransitDao> repositoryProvider;

    /**
     * The assert is checked only when Java assertions are enabled.
     */
    public LinesPresenter_MembersInjector(Provider<TransitDao> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<LinesPresenter> create(Provider<TransitDao> repositoryProvider) {
        return new LinesPresenter_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(LinesPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Only the repository field is set; view and lines remain as the constructor left
            // them.
            instance.repository = this.repositoryProvider.get();
        }
    }
}
