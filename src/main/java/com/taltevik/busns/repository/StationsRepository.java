/*
 * Loads stations from the bundled stations.xml into the database. loadStations wraps the work in
 * an Observable. Its subscription parses the asset through readStationsFromAssets, clears the
 * stored stations, inserts the parsed ones and emits the count.
 */
package com.taltevik.busns.repository;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import io.reactivex.Observable;

import com.taltevik.busns.db.TransitDao;
import com.taltevik.busns.db.model.DbStation;
import com.taltevik.busns.xml.StationsXmlHandler;

public class StationsRepository {
    AssetManager assets;
    TransitDao source;

    public StationsRepository(AssetManager assets, TransitDao source) {
        this.assets = assets;
        this.source = source;
    }

    /**
     * A namespace-aware SAX reader feeds StationsXmlHandler, which fills the list, and
     * try-with-resources closes the stream even on failure. The result is never null; an asset
     * with no stations yields an empty list.
     */
    final List<DbStation> readStationsFromAssets() throws IOException, SAXException, ParserConfigurationException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        List<DbStation> stations = new ArrayList<>();
        int accessMode = AssetManager.ACCESS_STREAMING;
        try (InputStream sourceStream = this.assets.open("stations.xml", accessMode)) {
            XMLReader xmlReader = factory.newSAXParser().getXMLReader();
            xmlReader.setContentHandler(new StationsXmlHandler(stations));
            xmlReader.parse(new InputSource(sourceStream));
        }
        return stations;
    }

    public Observable<Integer> loadStations() {
        return Observable.create(new LoadStationsOnSubscribe(this));
    }

}
