/*
 * Builds a TimetableCache by passing the TransitDao from its provider to
 * ControllerModule.provideDataController. AppComponentImpl wraps this factory in DoubleCheck and
 * hands that one provider to three presenter injectors, so they share one cache over the shared
 * DAO.
 */
package com.taltevik.busns.di;

import com.taltevik.busns.repository.TimetableCache;
import com.taltevik.busns.db.TransitDao;

public final class ControllerFactory implements dagger.internal.Factory<TimetableCache> {
  private final ControllerModule module;

  private final javax.inject.Provider<TransitDao> repositoryProvider;

  public ControllerFactory(
      ControllerModule module, javax.inject.Provider<TransitDao> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TimetableCache get() {
    return provideDataController();
  }

  public TimetableCache provideDataController() {
    // Resolving repositoryProvider here rather than in the constructor defers creating the
    // TransitDao until the cache is first requested.
    TimetableCache timetableCache = module.provideDataController(repositoryProvider.get());
    if (timetableCache == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return timetableCache;
  }

  public static dagger.internal.Factory<TimetableCache> create(
      ControllerModule module, javax.inject.Provider<TransitDao> repositoryProvider) {
    return new ControllerFactory(module, repositoryProvider);
  }
}
