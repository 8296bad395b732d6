/*
 * Injects a TimetablePresenter's TimetableCache, taking a fresh provider value on each
 * injectMembers call.
 */
package com.taltevik.busns.ui.schedule;

import com.taltevik.busns.repository.TimetableCache;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TimetablePresenter_MembersInjector implements MembersInjector<TimetablePresenter> {
  private final Provider<TimetableCache> repositoryProvider;

  public TimetablePresenter_MembersInjector(Provider<TimetableCache> repositoryProvider) {
    // The assert runs only with Java assertions enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TimetablePresenter> create(Provider<TimetableCache> repositoryProvider) {
      return new TimetablePresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TimetablePresenter instance) {
    // A null instance throws before the provider is asked. The direct assignment to the protected
    // field relies on sharing the presenter's package.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
