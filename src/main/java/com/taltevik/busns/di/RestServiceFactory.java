/*
 * Adapts NetworkModule.provideGspRestService to the Factory interface. The service comes from the
 * module's single GspApiClient, and a null result is turned into a NullPointerException.
 */
package com.taltevik.busns.di;

import com.taltevik.busns.communication.gsp.GspRestService;

public final class RestServiceFactory implements dagger.internal.Factory<GspRestService> {
  private final NetworkModule module;

  public RestServiceFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GspRestService get() {
    return provideRestService();
  }

  public GspRestService provideRestService() {
    // Every get() asks the module again; sharing one service instance relies on the DoubleCheck
    // wrapper in AppComponentImpl.
    GspRestService service = module.provideGspRestService();
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static dagger.internal.Factory<GspRestService> create(NetworkModule module) {
    return new RestServiceFactory(module);
  }
}
