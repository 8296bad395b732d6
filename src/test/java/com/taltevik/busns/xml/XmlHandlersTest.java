/*
 * Runs LinesXmlHandler and StationsXmlHandler over small inline XML documents through a JDK SAX
 * parser and checks the objects they add to the list each handler is given. The cases cover
 * nesting (routes belonging to the right line), how station fields map, including zone to kind,
 * and character data split by entity references.
 */
package com.taltevik.busns.xml;

import static org.junit.Assert.assertEquals;

import com.taltevik.busns.communication.dto.LineDto;
import com.taltevik.busns.communication.dto.RouteDto;
import com.taltevik.busns.db.model.DbStation;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class XmlHandlersTest {

    /**
     * Parses namespace-aware, as an Android SAX reader does, and feeds the string through a
     * Reader, so no encoding declaration is involved.
     */
    private static void parse(String xml, DefaultHandler handler) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XMLReader reader = factory.newSAXParser().getXMLReader();
        reader.setContentHandler(handler);
        reader.parse(new InputSource(new StringReader(xml)));
    }

    @Test
    public void linesKeepTheirOwnRoutes() throws Exception {
        // The handler appends into this caller-owned list, so the results are read back from it
        // after parse returns.
        List<LineDto> lines = new ArrayList<>();
        parse("<lines>"
                + "<line><id>3</id><name>North - South</name><type>1</type><routes>"
                + "<route><id>3A</id><type>A</type><title>North</title><stations_seq>x</stations_seq></route>"
                + "<route><id>3B</id><type>B</type><title>South</title><stations_seq>y</stations_seq></route>"
                + "</routes></line>"
                + "<line><id>52</id><name>Village</name><type>2</type><routes>"
                + "<route><id>52A</id><type>A</type><title>Village</title><stations_seq>z</stations_seq></route>"
                + "</routes></line></lines>", new LinesXmlHandler(lines));
        assertEquals(2, lines.size());
        LineDto first = lines.get(0);
        assertEquals("3", first.getId());
        assertEquals("North - South", first.getName());
        // The type element's text is parsed into an Integer, not kept as a String.
        assertEquals(Integer.valueOf(1), first.getType());
        assertEquals(2, first.getRoutes().size());
        RouteDto routeB = first.getRoutes().get(1);
        assertEquals("B", routeB.getType());
        assertEquals("South", routeB.getTitle());
        assertEquals("y", routeB.getStationsSeq());
        assertEquals("52", lines.get(1).getId());
        assertEquals(Integer.valueOf(2), lines.get(1).getType());
        assertEquals(1, lines.get(1).getRoutes().size());
        assertEquals("z", lines.get(1).getRoutes().get(0).getStationsSeq());
    }

    @Test
    public void stationsAreReadWithTheirZoneAsKind() throws Exception {
        List<DbStation> stations = new ArrayList<>();
        parse("<stations><station><id>7</id><name>abc</name><zone>2</zone><lat>46.1</lat>"
                + "<lon>18.8</lon><routes>1 4</routes><picture>none</picture></station>"
                + "<station><id>8</id><name>def</name><zone>1</zone><lat>1.5</lat><lon>2.5</lon>"
                + "<routes>9</routes><picture>p</picture></station></stations>", new StationsXmlHandler(stations));
        assertEquals(2, stations.size());
        DbStation station = stations.get(0);
        assertEquals("7", station.getId());
        assertEquals("abc", station.getName());
        // The zone value 2 ends up as the station's kind; there is no separate zone field to
        // check.
        assertEquals(2, station.getKind());
        // A delta of 0 needs the parsed double to equal the literal exactly, which holds when the
        // text is parsed as a Java double.
        assertEquals(46.1, station.getLat(), 0);
        assertEquals(18.8, station.getLon(), 0);
        assertEquals("none", station.getPicture());
        assertEquals("8", stations.get(1).getId());
    }

    @Test
    public void textThatArrivesInPiecesIsKeptWhole() throws Exception {
        List<LineDto> lines = new ArrayList<>();
        // A SAX parser may deliver "North &amp; South" through several characters() calls, for
        // example before, at and after the entity. A handler that kept only the last piece would
        // store " South", so the text must be gathered until the element ends. This route also has
        // no id element, which the handler must tolerate.
        parse("<lines><line><id>3</id><name>North &amp; South</name><type>1</type><routes><route>"
                + "<type>A</type><title>North</title><stations_seq>x&lt;y</stations_seq></route></routes></line></lines>",
                new LinesXmlHandler(lines));
        assertEquals("North & South", lines.get(0).getName());
        assertEquals("x<y", lines.get(0).getRoutes().get(0).getStationsSeq());
        List<DbStation> stations = new ArrayList<>();
        // The station handler must gather split text the same way.
        parse("<stations><station><id>7</id><name>a&amp;b</name><zone>2</zone><lat>46.1</lat><lon>18.8</lon>"
                + "<routes>1 4</routes><picture>none</picture></station></stations>", new StationsXmlHandler(stations));
        assertEquals("a&b", stations.get(0).getName());
    }
}
