/*
 * Injects the TimetableCache a NextDeparturesPresenter needs, asking the provider on each
 * injectMembers call.
 */
package com.taltevik.busns.ui.schedule;

import com.taltevik.busns.repository.TimetableCache;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NextDeparturesPresenter_MembersInjector implements MembersInjector<NextDeparturesPresenter> {
  private final Provider<TimetableCache> repositoryProvider;

  public NextDeparturesPresenter_MembersInjector(Provider<TimetableCache> repositoryProvider) {  
    // Active only when Java assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NextDeparturesPresenter> create(Provider<TimetableCache> repositoryProvider) {  
      return new NextDeparturesPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(NextDeparturesPresenter instance) {
    // A null presenter throws before the provider is consulted. The assignment sets the protected
    // field directly, which needs the same package.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
