/*
 * Supplies network clients. The GspRestService comes from one GspApiClient created with the
 * module, whereas each provideCloudAppClient call constructs a new CloudApiClient.
 */
package com.taltevik.busns.di;

import com.taltevik.busns.communication.cloudapp.CloudApiClient;
import com.taltevik.busns.communication.gsp.GspApiClient;
import com.taltevik.busns.communication.gsp.GspRestService;

public class NetworkModule {

    private GspApiClient gspApiClient = new GspApiClient();

    GspRestService provideGspRestService() {
        return gspApiClient.getRestService();
    }

    CloudApiClient provideCloudAppClient() {
        return new CloudApiClient();
    }
}
