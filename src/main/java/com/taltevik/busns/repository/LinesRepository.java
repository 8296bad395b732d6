/*
 * Replaces the stored lines either from the cloud routes service or from the bundled lines.xml
 * asset, and records the data version in shared preferences. Both paths end in saveLines, whose
 * subscription clears lines and routes, inserts the new lines and stores the version. The cloud
 * path drops null or empty responses first, so such a response saves nothing. The asset path has
 * no such filter and saves whatever the parser produced, even an empty list.
 */
package com.taltevik.busns.repository;

import android.content.SharedPreferences;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import io.reactivex.Observable;

import com.taltevik.busns.communication.cloudapp.CloudApiClient;
import com.taltevik.busns.communication.dto.LineDto;
import com.taltevik.busns.db.TransitDao;
import com.taltevik.busns.xml.LinesXmlHandler;

public class LinesRepository {
    private Logger log = LoggerFactory.getLogger(LinesRepository.class);
    TransitDao source;
    private SharedPreferences prefs;
    private CloudApiClient cloudService;
    AssetManager assets;

    public LinesRepository(AssetManager assets, TransitDao source,
                           SharedPreferences prefs, CloudApiClient cloudService) {
        this.source = source;
        this.prefs = prefs;
        this.cloudService = cloudService;
        this.assets = assets;
    }

    final Observable<Boolean> saveLines(List<LineDto> lines, int version) {
        return Observable.create(new SaveLinesOnSubscribe(this, lines, version));
    }

    /**
     * Parses lines.xml with a namespace-aware SAX reader; LinesXmlHandler adds each parsed line to
     * the list, and try-with-resources closes the asset stream even when parsing throws.
     */
    final List<LineDto> readLinesFromAssets() throws IOException, SAXException, ParserConfigurationException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        List<LineDto> lines = new ArrayList<>();
        int accessMode = AssetManager.ACCESS_STREAMING;
        try (InputStream sourceStream = this.assets.open("lines.xml", accessMode)) {
            XMLReader xmlReader = factory.newSAXParser().getXMLReader();
            xmlReader.setContentHandler(new LinesXmlHandler(lines));
            xmlReader.parse(new InputSource(sourceStream));
        }
        return lines;
    }

    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background.
     */
    final void saveLinesVersion(final int version) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("lines_vers_pk", version);
        editor.apply();
    }

    /**
     * The version passed in is written only after the lines have been inserted.
     */
    public Observable<Boolean> updateLines(final int vers) {
        return this.cloudService.getRoutesService().getLinesWithRoutesRx().
                filter(new NonEmptyLinesPredicate(this)).
                map(new ExtractLinesMapper(this)).
                flatMap(new SaveLinesMapper(this, vers));
    }


    public Observable<Boolean> loadLocalLines(final int version) {
        return Observable.create(new ReadLocalLinesOnSubscribe(this)).flatMap(new SaveLinesFlatMapper(this, version));

    }
}
