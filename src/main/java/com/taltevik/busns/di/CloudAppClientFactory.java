/*
 * Adapts NetworkModule.provideCloudAppClient to the Factory interface. Each get() yields a new
 * CloudApiClient, and AppComponentImpl wraps this factory in DoubleCheck so that a single client
 * is shared.
 */
package com.taltevik.busns.di;

import com.taltevik.busns.communication.cloudapp.CloudApiClient;

public final class CloudAppClientFactory implements dagger.internal.Factory<CloudApiClient> {
  private final NetworkModule module;

  public CloudAppClientFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CloudApiClient get() {
    return provideCloudAppClient();
  }

  public CloudApiClient provideCloudAppClient() {
    CloudApiClient cloudApiClient = module.provideCloudAppClient();
    // A null from the module is turned into a NullPointerException here rather than passed on to
    // consumers.
    if (cloudApiClient == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return cloudApiClient;
  }

  public static dagger.internal.Factory<CloudApiClient> create(NetworkModule module) {
    return new CloudAppClientFactory(module);
  }
}
