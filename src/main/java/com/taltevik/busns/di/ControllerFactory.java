package com.taltevik.busns.di;

import com.taltevik.busns.repository.TimetableCache;
import com.taltevik.busns.db.TransitDao;

/**
 * Provider for TimetableCache, pulling a TransitDao from the given provider on every call.
 */
public final class ControllerFactory implements b.a.a_2<TimetableCache> {
  private final ControllerModule module;

  private final d.a.a_2<TransitDao> repositoryProvider;

  public ControllerFactory(
      ControllerModule module, d.a.a_2<TransitDao> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TimetableCache b() {
    return provideDataController();
  }

  public TimetableCache provideDataController() {
    // The DAO is fetched here, at provide time, so the DAO provider's caching decides whether
    // instances are shared.
    TimetableCache timetableCache = module.provideDataController(repositoryProvider.b());
    // Fails fast if the module ever returns null.
    if (timetableCache == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return timetableCache;
  }

  public static b.a.a_2<TimetableCache> create(
      ControllerModule module, d.a.a_2<TransitDao> repositoryProvider) {
    return new ControllerFactory(module, repositoryProvider);
  }
}
