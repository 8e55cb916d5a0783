/*
 * Exercises the XML layer in both directions. XMLReader parses text through an XMLBasicHandler
 * that maps each tag to an element class, and elements receive their children at endTag and build
 * application objects from them. XMLWriter goes back from those objects through an
 * XMLBasicElementFactory that maps application classes to tags. Further tests cover entity
 * decoding in element text, XMLListIterator's tag filtering, how parse and handler errors surface,
 * a single element class for every tag, and the factory's mapping errors.
 */
package obritix.javautils.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import obritix.javautils.xml.exception.XMLException;
import obritix.javautils.xml.exception.XMLInternalErrorException;
import obritix.javautils.xml.exception.XMLParseException;

class XMLReadWriteTest {

    /** Elemento da aplicação: guarda os filhos e a lista de valores como objeto */
    public static class ListElement extends XMLElement {
        /**
         * Kept so the test can see every child passed to endTag, including children that are not
         * tagged item.
         */
        List<XMLElementInterface> children;

        public ListElement() {
        }

        @Override
        public void endTag(List<XMLElementInterface> childrenList) {
            children = childrenList;
            List<String> values = new ArrayList<>();
            XMLListIterator it = new XMLListIterator(childrenList, "item");
            while (it.hasNext())
                values.add(it.next().getStrValue());
            setAppObject(values);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(Writer writer, String ident) throws IOException {
            // Assumes the application object is the List<String> built in endTag; each value is
            // written as a fresh item element one indentation step deeper, so attributes read from
            // the input are not written back.
            writeStartTagln(writer, ident);
            for (String value : (List<String>) getAppObject())
                new XMLBasicElement().setTag("item").setValue(value)
                        .write(writer, XMLBasicElement.getNextIdentation(ident));
            writeEndTag(writer, ident);
        }
    }

    private static Map<String, Class<? extends XMLElementInterface>> tags() {
        // A new map on each call lets one test add other without changing the map given to the
        // writer's factory.
        Map<String, Class<? extends XMLElementInterface>> tags = new HashMap<>();
        tags.put("list", ListElement.class);
        tags.put("item", XMLBasicElement.class);
        return tags;
    }

    @Test
    void documentReadIntoApplicationObjectsAndWrittenBack() throws IOException {
        String xml = "<?xml version=\"1.0\"?><!DOCTYPE list SYSTEM \"list.dtd\">"
                + "<list><item n=\"1\">a &lt; b</item><item>c</item><other/></list>";
        Map<String, Class<? extends XMLElementInterface>> tags = tags();
        tags.put("other", XMLNullDataElement.class);
        // The handler still runs its own resolveEntity, after which getDTD ends with list.dtd, but
        // it gives the parser an empty source in place of the DTD file.
        XMLReader reader = new XMLReader(new StringReader(xml), new XMLBasicHandler(tags) {
            @Override
            public org.xml.sax.InputSource resolveEntity(String publicId, String systemId) {
                super.resolveEntity(publicId, systemId);
                return new org.xml.sax.InputSource(new StringReader(""));
            }
        }, false);
        reader.read();
        // The &lt; entity is decoded, and the other element adds nothing to the list.
        assertEquals(List.of("a < b", "c"), reader.getAppRootObject());
        assertTrue(reader.getDTD().endsWith("list.dtd"), reader.getDTD());
        ListElement root = (ListElement) reader.getXMLRootObject();
        // The three children are both items and other, and the first item keeps its n attribute.
        assertEquals(3, root.children.size());
        assertEquals("1", root.children.get(0).getAttributeStrValue("n"));
        // A reader reads once; a second read throws IllegalStateException.
        assertThrows(IllegalStateException.class, reader::read);

        Map<Class<?>, String> classes = new HashMap<>();
        // endTag built an ArrayList, so that class must map to list for the writer to find an
        // element for the root object.
        classes.put(ArrayList.class, "list");
        StringWriter out = new StringWriter();
        new XMLWriter(reader.getAppRootObject(), new XMLBasicElementFactory(tags(), classes), "list.dtd",
                StandardCharsets.UTF_8).write(out);
        // The header names the encoding, the DOCTYPE is followed by a blank line, < is escaped
        // again and each level indents by two spaces.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE list SYSTEM \"list.dtd\">\n\n"
                + "<list>\n  <item>a &lt; b</item>\n  <item>c</item>\n</list>\n", out.toString());
    }

    @Test
    void entitiesInTheParsedTextAreDecodedAndAppendsFollowASetValue() {
        XMLBasicElement parsed = new XMLBasicElement();
        char[] text = "1 &lt; 2 &amp;&amp; 3 &gt; 2".toCharArray();
        // The text is fed in as a parser would pass it; decoding happens only in
        // convertValueFromXML, which turns &amp;&amp; into && and the other entities into < and >.
        parsed.newCharsEvent(text, 0, text.length);
        parsed.convertValueFromXML();
        assertEquals("1 < 2 && 3 > 2", parsed.getStrValue());

        XMLBasicElement built = new XMLBasicElement();
        built.appendValue("a", false);
        // setValue replaces what appendValue gathered before it, while a later append adds to it,
        // so a is lost and the result is bc.
        built.setValue("b");
        built.appendValue("c", false);
        assertEquals("bc", built.getStrValue());
    }

    @Test
    void changingTheTagNeitherSkipsNorRepeatsAnElement() {
        XMLElementInterface a = new XMLBasicElement().setTag("a");
        XMLElementInterface b = new XMLBasicElement().setTag("b");
        XMLElementInterface a2 = new XMLBasicElement().setTag("a");
        List<XMLElementInterface> list = List.of(a, b, a2);
        XMLListIterator any = new XMLListIterator(list);
        // With no tag any element matches; asking for a next skips b and returns a2 rather than
        // repeating a.
        assertSame(a, any.next());
        assertSame(a2, any.next("a"));
        // The iterator built for b returns b even when next asks for ANY, not the a that comes
        // before it.
        assertSame(b, new XMLListIterator(list, "b").next(XMLListIterator.ANY));
    }

    @Test
    void unknownTagStopsTheParseAndParserErrorsAreThrown() {
        XMLReader unknown = new XMLReader(new StringReader("<list><nope/></list>"), tags(), false);
        // The exception carries the tag that had no class in the map.
        XMLParseException e = assertThrows(XMLParseException.class, unknown::read);
        assertEquals("nope", e.getTag());

        XMLReader broken = new XMLReader(new StringReader("<list><item></list>"), tags(), false);
        // An item left open before </list> is malformed text, which is also reported as
        // XMLParseException.
        assertThrows(XMLParseException.class, broken::read);

        XMLBasicHandler warned = new XMLBasicHandler(XMLBasicElement.class);
        // The handler's error callback throws the exception it is given instead of collecting it.
        assertThrows(XMLException.class, () -> warned.error(new XMLException("x")));
    }

    @Test
    void oneProviderForEveryTagAndBasicLeafWriting() throws IOException {
        // XMLRootElement is the one class used for every tag here.
        XMLReader reader = new XMLReader(new StringReader("<a x=\"1\"><b>2</b></a>"), XMLRootElement.class, false);
        reader.read();
        StringWriter out = new StringWriter();
        reader.getXMLRootObject().write(out, "");
        // The attribute is written back but b's text 2 is not, and the leaf gets its start and end
        // tags on separate lines at the same indentation.
        assertEquals("<a x=\"1\">\n  <b>\n  </b>\n</a>\n", out.toString());
    }

    @Test
    void factoryMappingsAndTheirErrors() {
        Map<Class<?>, String> classes = new HashMap<>();
        classes.put(String.class, "text");
        // With a null tag map the factory knows only the String-to-text mapping; the created
        // element is an XMLBasicElement carrying that tag and the factory's context object.
        XMLBasicElementFactory factory = new XMLBasicElementFactory(null, classes);
        factory.setAppContextObject("ctx");
        XMLElementInterface text = factory.createXMLElementFromApp("hello");
        assertSame(XMLBasicElement.class, text.getClass());
        assertEquals("text", text.getTag());
        assertEquals("ctx", text.getAppContextObject());
        // An unmapped tag yields null rather than an exception.
        assertNull(factory.createXMLElementFromTag("unknown"));

        // An application class with no tag, here Integer, is an internal error whose message names
        // the class.
        assertEquals("tag nula para objeto da classe: java.lang.Integer",
                assertThrows(XMLInternalErrorException.class, () -> factory.createXMLElementFromApp(1)).getMessage());
        XMLInternalErrorException redefined = assertThrows(XMLInternalErrorException.class,
                () -> factory.mapTagToXMLClass("text", XMLRootElement.class));
        assertEquals("text", redefined.getTag());
        assertThrows(XMLInternalErrorException.class, () -> factory.mapAppClassToTag(String.class, "other"));

        // A factory built on XMLDataElement for every tag cannot create an element from it.
        XMLBasicElementFactory abstractClass = new XMLBasicElementFactory(XMLDataElement.class);
        assertThrows(XMLInternalErrorException.class, () -> abstractClass.createXMLElementFromTag("x"));
    }
}
