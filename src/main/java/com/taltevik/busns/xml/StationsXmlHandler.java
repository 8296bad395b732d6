/*
 * SAX handler that turns station elements of a stations document into DbStation objects and
 * appends each one to the list passed in when the station element closes. startElement clears the
 * text buffer and raises the flag for the tag, and characters appends text. endElement writes the
 * text into the field of the first raised flag, checking every field flag before the station flag.
 */
package com.taltevik.busns.xml;

import com.taltevik.busns.db.model.DbStation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class StationsXmlHandler extends DefaultHandler {

    private static final String className = StationsXmlHandler.class.getName();
    private Logger logger = LoggerFactory.getLogger(StationsXmlHandler.class);

    private List<DbStation> stations;
    private DbStation currentStation;
    private boolean inId;
    private boolean inName;
    private boolean inZone;
    private boolean inLat;
    private boolean inLon;
    private boolean inRoutes;
    private boolean inPicture;
    private boolean inStation;
    private String text;

    public StationsXmlHandler(List<DbStation> stations) {
        this.stations = stations;
        currentStation = null;
        inId = false;
        inName = false;
        inZone = false;
        inLat = false ;
        inLon = false;
        inRoutes = false;
        inPicture = false;
        inStation = false;
    }

    @Override
    public void characters(char[] chars, int start, int length) throws SAXException {
        // Text may arrive in several chunks; the buffer is reset by each start tag.
        text = text + new String(chars, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (inId) {
            currentStation.setId(text);
            inId = false;
        } else if (inName) {
            currentStation.setName(text);
            inName = false;
        } else if (inZone) {
            // Short.valueOf and Double.valueOf throw NumberFormatException on malformed text,
            // which ends the parse; the zone value becomes the station's kind.
            currentStation.setKind(Short.valueOf(text));
            inZone = false;
        } else if (inLat) {
            currentStation.setLat(Double.valueOf(text));
            inLat = false;
        } else if (inLon) {
            currentStation.setLon(Double.valueOf(text));
            inLon = false;
        } else if (inRoutes) {
            // The routes text is stored through setZone.
            currentStation.setZone(text);
            inRoutes = false;
        } else if (inPicture) {
            currentStation.setPicture(text);
            inPicture = false;
        } else if (inStation) {
            stations.add(currentStation);
            inStation = false;
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        text = "";
        // Only station is matched ignoring case; the other tags must be lower case to be
        // recognized.
        if (qName.equalsIgnoreCase("station")) {
            currentStation = new DbStation();
            logger.debug("Started station element");
            inStation = true;
        } else if (qName.equals("id")) {
            inId = true;
        } else if (qName.equals("name")) {
            inName = true;
        } else if (qName.equals("zone")) {
            inZone = true;
        } else if (qName.equals("lat")) {
            inLat = true;
        } else if (qName.equals("lon")) {
            inLon = true;
        } else if (qName.equals("routes")) {
            inRoutes = true;
        } else if (qName.equals("picture")) {
            inPicture = true;
        }
    }
}
