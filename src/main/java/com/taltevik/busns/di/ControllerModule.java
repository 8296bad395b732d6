/*
 * Constructs TimetableCache and three repositories from dependencies resolved elsewhere, each
 * method calling a constructor with its arguments in the order given. The factories in this
 * package call these package-private methods. None of the methods caches, so each call makes a new
 * object, and any sharing comes from the DoubleCheck wrappers in AppComponentImpl.
 */
package com.taltevik.busns.di;

import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.taltevik.busns.communication.cloudapp.CloudApiClient;
import com.taltevik.busns.communication.gsp.GspRestService;
import com.taltevik.busns.repository.DeparturesRepository;
import com.taltevik.busns.repository.LinesRepository;
import com.taltevik.busns.repository.StationsRepository;
import com.taltevik.busns.repository.TimetableCache;
import com.taltevik.busns.db.TransitDao;

public class ControllerModule {

    TimetableCache provideDataController(TransitDao transitDao){
        return new TimetableCache(transitDao);
    }

    LinesRepository provideCloudSyncManager(AssetManager assetManager, TransitDao transitDao, SharedPreferences prefs, CloudApiClient cloudApiClient) {
        return new LinesRepository(assetManager, transitDao, prefs, cloudApiClient);
    }

    StationsRepository provideAssetDataSource(AssetManager assetManager, TransitDao transitDao) {
        return new StationsRepository( assetManager, transitDao);
    }

    DeparturesRepository provideRemoteDataSource(TransitDao transitDao, GspRestService service, SharedPreferences prefs) {
        return new DeparturesRepository( transitDao, service, prefs);
    }

}
