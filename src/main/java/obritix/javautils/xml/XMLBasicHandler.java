/*
 * Builds a tree of XML elements from SAX events, creating each element through the factory and
 * failing on a tag the factory cannot map. Two stacks move in lockstep: openElements holds the
 * elements still open, and openChildren holds, for each one, the list collecting its finished
 * children. When an element closes, it gets its value converted, receives its children and joins
 * its parent's list. The last element to close becomes the root at the end of the document.
 * SAXInternalHandler adapts the parser's callbacks to these methods; errors and fatal errors stop
 * the parse, while warnings are dropped.
 */
package obritix.javautils.xml;

import java.io.Reader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import obritix.javautils.xml.exception.XMLException;
import obritix.javautils.xml.exception.XMLParseException;

/**
 * Handler que monta a árvore de elementos XML a partir dos eventos SAX,
 * criando cada elemento pela fábrica.
 */
public class XMLBasicHandler implements XMLHandlerInterface {

  private final XMLElementFactoryInterface factory;
  private InputSource inputSource;
  private String dtd;
  private XMLElementInterface rootElement;
  /**
   * The outermost element closes last, so by endDocument this holds the root.
   */
  private XMLElementInterface lastElement;
  /** Elementos abertos, o corrente no topo */
  private final Deque<XMLElementInterface> openElements = new ArrayDeque<XMLElementInterface>();
  /** Filhos de cada elemento aberto */
  private final Deque<List<XMLElementInterface>> openChildren = new ArrayDeque<List<XMLElementInterface>>();

  public XMLBasicHandler(Map<String, Class<? extends XMLElementInterface>> tagToObjMap) {
    this(new XMLBasicElementFactory(tagToObjMap, null));
  }

  public XMLBasicHandler(Class<? extends XMLElementInterface> provider) {
    this(new XMLBasicElementFactory(provider));
  }

  public XMLBasicHandler(XMLElementFactoryInterface factory) {
    this.factory = factory;
  }

  /** @return tag do elemento corrente, ou null */
  private String getCurrentTag() {
    // ArrayDeque push and peek both work at the head, so peek returns the innermost open element.
    return openElements.isEmpty() ? null : openElements.peek().getTag();
  }

  public void startElement(String uri, String localName, String qName,
      List<XMLAttribute> attributes) throws XMLException {
    XMLElementInterface element = factory.createXMLElementFromTag(qName);
    if (element == null) {
      // A null from the factory means the tag has no mapping; the exception carries the qName as
      // its tag.
      throw new XMLParseException(qName);
    }
    // The attribute list is handed over before startTag is called.
    element.newAttributeList(attributes);
    element.startTag();
    openElements.push(element);
    // Pushing onto both stacks together keeps them the same depth, so the top list always belongs
    // to the top element.
    openChildren.push(new ArrayList<XMLElementInterface>());
  }

  public void endElement(String namespaceURI, String localName, String qName)
      throws XMLException {
    // SAX delivers one end event for each start event, so these pops match the pushes made in
    // startElement.
    XMLElementInterface element = openElements.pop();
    List<XMLElementInterface> children = openChildren.pop();
    // The value is converted before endTag, so endTag runs with the element's own content already
    // converted. The children are passed in document order.
    element.convertValueFromXML();
    element.endTag(children);
    // An empty stack means this element was the outermost one, so it has no parent list to join.
    if (!openChildren.isEmpty()) {
      openChildren.peek().add(element);
    }
    lastElement = element;
  }

  public void characters(char[] chars, int start, int length) throws XMLException {
    if (!openElements.isEmpty()) {
      // Text goes to the innermost open element. SAX may split one text run across several calls,
      // so the element can receive more than one chunk.
      openElements.peek().newCharsEvent(chars, start, length);
    }
  }

  public void setInputSource(Reader reader) {
    this.inputSource = new InputSource(reader);
  }

  public InputSource getInputSource() {
    return inputSource;
  }

  public String getDTD() {
    return dtd;
  }

  public void setDTD(String dtd) {
    this.dtd = dtd;
  }

  /**
   * Guarda o SYSTEM id do DTD; a resolução fica com o parser.
   */
  public InputSource resolveEntity(String publicId, String systemId) throws XMLException {
    setDTD(systemId);
    // The adapter passes this null on to the parser, which then resolves the entity by itself;
    // only the system id is kept.
    return null;
  }

  public XMLElementFactoryInterface getXMLFactory() {
    return factory;
  }

  public void endDocument() throws XMLException {
    endDocument(lastElement);
  }

  public void endDocument(XMLElementInterface rootXMLObject) {
    this.rootElement = rootXMLObject;
  }

  /**
   * Avisos são ignorados.
   */
  public void warning(XMLException e) throws XMLException {
  }

  public void fatalError(XMLException e) throws XMLException {
    // Rethrowing makes the adapter wrap the exception in a SAXException, which ends the parse.
    throw e;
  }

  public void error(XMLException e) throws XMLException {
    throw e;
  }

  public XMLElementInterface getRootElement() {
    return rootElement;
  }

  public DefaultHandler getSAXInternalHandler() {
    // Each call returns a new adapter, but every adapter writes into this handler's stacks and
    // root.
    return new SAXInternalHandler();
  }

  /**
   * Adapta os eventos SAX para este handler. Uma XMLException segue dentro de
   * uma SAXException, que o XMLParser desembrulha.
   */
  private class SAXInternalHandler extends DefaultHandler {

    /**
     * XMLException is unchecked, so a Supplier can throw it. Here it is wrapped with its cause
     * kept.
     */
    private <T> T call(Supplier<T> event) throws SAXException {
      try {
        return event.get();
      } catch (XMLException e) {
        throw new SAXException(e);
      }
    }

    private void call(Runnable event) throws SAXException {
      // Void events are turned into a Supplier that returns null, so one wrapping path serves both
      // kinds of event.
      call(() -> {
        event.run();
        return null;
      });
    }

    @Override
    public void startElement(String uri, String localName, String qName,
        Attributes attributes) throws SAXException {
      // The attributes are copied by qualified name and value, in SAX index order, because a SAX
      // Attributes object is only valid during this callback.
      List<XMLAttribute> list = new ArrayList<XMLAttribute>();
      for (int i = 0; i < attributes.getLength(); i++) {
        list.add(new XMLAttribute(attributes.getQName(i), attributes.getValue(i)));
      }
      call(() -> XMLBasicHandler.this.startElement(uri, localName, qName, list));
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
      call(() -> XMLBasicHandler.this.endElement(uri, localName, qName));
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
      call(() -> XMLBasicHandler.this.characters(ch, start, length));
    }

    @Override
    public void endDocument() throws SAXException {
      call(() -> XMLBasicHandler.this.endDocument());
    }

    @Override
    public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
      // The resolved InputSource, here always null, goes back to the parser through the Supplier
      // overload.
      return call(() -> XMLBasicHandler.this.resolveEntity(publicId, systemId));
    }

    @Override
    public void warning(SAXParseException e) throws SAXException {
      call(() -> XMLBasicHandler.this.warning(toXMLException(e)));
    }

    @Override
    public void error(SAXParseException e) throws SAXException {
      call(() -> XMLBasicHandler.this.error(toXMLException(e)));
    }

    @Override
    public void fatalError(SAXParseException e) throws SAXException {
      call(() -> XMLBasicHandler.this.fatalError(toXMLException(e)));
    }

    private XMLException toXMLException(SAXParseException e) {
      String msg = "linha " + e.getLineNumber() + ": " + e.getMessage();
      // The tag is the innermost element open when the error arrives, or null outside any element.
      return new XMLException(getCurrentTag(), msg, e);
    }
  }
}
