/*
 * Supplies the TransitDao by calling DatabaseModule.provideDataRepository, which builds a new
 * helper on every call. AppComponentImpl wraps this factory in DoubleCheck, which makes the result
 * the single DAO the rest of the graph shares.
 */
package com.taltevik.busns.di;

import com.taltevik.busns.db.TransitDao;

public final class DataRepositoryFactory implements dagger.internal.Factory<TransitDao> {
  private final DatabaseModule module;

  public DataRepositoryFactory(DatabaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TransitDao get() {
    return provideDataRepository();
  }

  public TransitDao provideDataRepository() {
    TransitDao transitDao = module.provideDataRepository();
    if (transitDao == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return transitDao;
  }

  public static dagger.internal.Factory<TransitDao> create(DatabaseModule module) {
    return new DataRepositoryFactory(module);
  }
}
