/*
 * Reads a fleet of planes from an XML string with XMLReader, using a map from tag to element
 * class. On each closing tag, an element builds its application object from its children, so each
 * Plane exists before the Fleet gathers them. The Fleet is then written back by an XMLWriter whose
 * factory also maps classes to tags. The writer is given a DTD name and the ISO-8859-1 charset.
 */
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obritix.javautils.xml.XMLBasicElement;
import obritix.javautils.xml.XMLBasicElementFactory;
import obritix.javautils.xml.XMLElement;
import obritix.javautils.xml.XMLElementInterface;
import obritix.javautils.xml.XMLListIterator;
import obritix.javautils.xml.XMLReader;
import obritix.javautils.xml.XMLWriter;

/**
 * Lê uma frota de aviões de um XML para objetos da aplicação, usando elementos
 * próprios, e a escreve de volta com DTD e ISO-8859-1.
 */
public class XmlExample {

    /** Objeto da aplicação: um avião */
    public static class Plane {
        final String id;
        final String name;
        /**
         * The fields are final, so a Plane cannot change after endTag builds it.
         */
        final double length;

        Plane(String id, String name, double length) {
            this.id = id;
            this.name = name;
            this.length = length;
        }
    }

    /** Objeto da aplicação: a frota */
    public static class Fleet {
        /**
         * Filled by FleetElement.endTag from the plane elements read.
         */
        final List<Plane> planes = new ArrayList<>();
    }

    /** Elemento <plane>: monta o Plane a partir dos filhos e o escreve */
    public static class PlaneElement extends XMLElement {
        public PlaneElement() {
            super();
        }

        @Override
        public void endTag(List<XMLElementInterface> children) {
            // If a child is missing, name stays null and length stays 0.
            String name = null;
            double length = 0;
            // All children are visited and any tag other than name or length is ignored; if a tag
            // repeats, the last one wins.
            XMLListIterator it = new XMLListIterator(children);
            while (it.hasNext()) {
                XMLElementInterface child = it.next();
                if ("name".equals(child.getTag()))
                    name = child.getStrValue();
                else if ("length".equals(child.getTag()))
                    length = child.getDoubleValue();
            }
            // The id comes from the element's "id" attribute, not from a child.
            setAppObject(new Plane(getAttributeStrValue("id"), name, length));
        }

        @Override
        public void write(Writer writer, String ident) throws IOException {
            // The element must already carry a Plane as its application object, as
            // FleetElement.write sets it.
            Plane plane = (Plane) getAppObject();
            // The attribute is added before the start tag is written so it is emitted inside that
            // tag.
            newAttribute("id", plane.id);
            writeStartTagln(writer, ident);
            // The name and length children are written one indentation level deeper than the plane
            // tag.
            String next = XMLBasicElement.getNextIdentation(ident);
            new XMLBasicElement().setTag("name").setValue(plane.name).write(writer, next);
            new XMLBasicElement().setTag("length").setValue(plane.length).write(writer, next);
            writeEndTag(writer, ident);
        }
    }

    /** Elemento <planes>: a frota com seus aviões */
    public static class FleetElement extends XMLElement {
        public FleetElement() {
            super();
        }

        @Override
        public void endTag(List<XMLElementInterface> children) {
            Fleet fleet = new Fleet();
            // The iterator is given the tag "plane", and each element's application object is cast
            // to Plane.
            XMLListIterator it = new XMLListIterator(children, "plane");
            while (it.hasNext())
                fleet.planes.add((Plane) it.next().getAppObject());
            setAppObject(fleet);
        }

        @Override
        public void write(Writer writer, String ident) throws IOException {
            writeStartTagln(writer, ident);
            for (Plane plane : ((Fleet) getAppObject()).planes) {
                // A fresh PlaneElement is built for each plane, tagged "plane" and carrying that
                // plane, rather than reusing the elements that were read.
                XMLElementInterface elem = new PlaneElement().setTag("plane").setAppObject(plane);
                elem.write(writer, XMLBasicElement.getNextIdentation(ident));
            }
            writeEndTag(writer, ident);
        }
    }

    public static void main(String[] args) throws IOException {
        // Under XML rules the &amp; entity reads back as "Tucano & cia".
        String xml = "<planes>\n"
                + "  <plane id=\"1\"><name>Bandeirante</name><length>15.1</length></plane>\n"
                + "  <plane id=\"2\"><name>Tucano &amp; cia</name><length>9.86</length></plane>\n"
                + "</planes>\n";

        // Maps tags to element classes for reading; name and length have no element class of their
        // own and both use XMLBasicElement.
        Map<String, Class<? extends XMLElementInterface>> tags = new HashMap<>();
        tags.put("planes", FleetElement.class);
        tags.put("plane", PlaneElement.class);
        tags.put("name", XMLBasicElement.class);
        tags.put("length", XMLBasicElement.class);

        Fleet fleet;
        // try-with-resources closes the reader once the root object has been taken.
        try (XMLReader reader = new XMLReader(new StringReader(xml), tags, false)) {
            reader.read();
            // The root object is the Fleet that FleetElement.endTag built.
            fleet = (Fleet) reader.getAppRootObject();
        }
        for (Plane plane : fleet.planes)
            System.out.println("lido: " + plane.id + " " + plane.name + " " + plane.length);

        // The reverse mapping, from class to tag, tells the factory which tag each application
        // object is written under.
        Map<Class<?>, String> classes = new HashMap<>();
        classes.put(Fleet.class, "planes");
        classes.put(Plane.class, "plane");
        StringWriter out = new StringWriter();
        XMLWriter writer = new XMLWriter(fleet, new XMLBasicElementFactory(tags, classes), "planes.dtd", "ISO-8859-1");
        writer.write(out);
        System.out.print(out);
    }
}
