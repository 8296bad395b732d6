/*
 * SAX handler that builds LineDto objects, each with its list of RouteDto routes, from a lines
 * document and appends them to the list passed in. startElement clears the text buffer and raises
 * a flag for the element it sees, and characters appends text. endElement assigns the text to the
 * field named by the first raised flag. Leaf flags are checked before the route, routes and line
 * flags, because those outer elements are still open when a leaf closes.
 */
package com.taltevik.busns.xml;

import com.taltevik.busns.communication.dto.LineDto;
import com.taltevik.busns.communication.dto.RouteDto;
import com.taltevik.busns.communication.dto.RouteListDto;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LinesXmlHandler extends DefaultHandler {
    private boolean inLine = false;
    private boolean inId = false;
    private boolean inName = false;
    private boolean inType = false;
    private boolean inRoutes = false;
    private boolean inRoute = false;
    private boolean inRouteId = false;
    private boolean inRouteType = false;
    private boolean inRouteTitle = false;
    private boolean inStationsSeq = false;

    /**
     * Reset to empty at each start tag, so it holds only the text since the latest element opened;
     * characters may deliver one element's text in several chunks.
     */
    private String text;
    private List<LineDto> lines;
    private LineDto currentLine;
    private RouteDto currentRoute;
    private List<RouteDto> routes;

    public LinesXmlHandler(List<LineDto> lines) {
        this.lines = lines;
        currentLine = null;
        currentRoute = null;
        routes = null;
    }

    @Override
    public void characters(char[] chars, int start, int length) throws SAXException {
        text = text + new String(chars, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Which field gets the text is decided by the flags alone, not by qName.
        if (inId) {
            currentLine.setId(text);
            inId = false;
        } else if (inName) {
            currentLine.setName(text);
            inName = false;
        } else if (inType) {
            // Integer.valueOf throws NumberFormatException on non-numeric text, which stops the
            // parse.
            currentLine.setType(Integer.valueOf(text));
            inType = false;
        } else if (inRouteId) {
            currentRoute.setId(text);
            inRouteId = false;
        } else if (inRouteTitle) {
            currentRoute.setTitle(text);
            inRouteTitle = false;
        } else if (inStationsSeq) {
            currentRoute.setStationsSeq(text);
            inStationsSeq = false;
        } else if (inRouteType) {
            currentRoute.setType(text);
            inRouteType = false;
        } else if (inRoute) {
            // Reached only when no leaf flag is set, i.e. at the route's own end tag.
            routes.add(currentRoute);
            inRoute = false;
        } else if (inRoutes) {
            // Wraps the list gathered since the routes tag opened; a new list is made for each
            // routes element.
            RouteListDto routeList = new RouteListDto(routes);
            currentLine.setRoutes(routeList);
            inRoutes = false;
        } else if (inLine) {
            lines.add(currentLine);
            inLine = false;
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        text = "";
        if (qName.equalsIgnoreCase("line")) {
            currentLine = new LineDto();
            inLine = true;
        }
        else if (qName.equalsIgnoreCase("routes")) {
            inRoutes = true;
            routes = new ArrayList<RouteDto>();
        } else if (qName.equalsIgnoreCase("route")) {
            inRoute = true;
            currentRoute = new RouteDto();
        } else if ("id".equalsIgnoreCase(qName)) {
            // An id or type tag inside a route is a route field; outside one it belongs to the
            // line.
            if (inRoute) {
                inRouteId = true;
            } else {
                inId = true;
            }
        }
        else if (qName.equalsIgnoreCase("type")) {
            if (inRoute) {
                inRouteType = true;
            } else {
                inType = true;
            }
        } else if (qName.equalsIgnoreCase("title")) {
            // Title and stations_seq are always taken as route fields and name always as the line
            // name; all tag names here match ignoring case.
            inRouteTitle = true;
        } else if (qName.equalsIgnoreCase("stations_seq")) {
            inStationsSeq = true;
        } else if (qName.equalsIgnoreCase("name")) {
            inName = true;
        }
    }
}
