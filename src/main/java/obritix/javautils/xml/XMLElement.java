package obritix.javautils.xml;

import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import obritix.javautils.xml.exception.XMLParseException;

/**
 * Base for leaf elements of a SAX-style tree. Content is built in a buffer whose state decides
 * when it becomes readable: buffers opened by the parser must go through convertValueFromXML
 * first, and buffers opened by appendValue are consolidated on the first read.
 */
public abstract class XMLElement implements XMLElementInterface {
  // ----- Variaveis de instancia -----
  /** Tag do elemento */
  private String tag;
  /** Lista dos atributos do elemento */
  private List<XMLAttribute> attributes;
  /** Conteudo do elemento */
  private String value;
  /** Estados do buffer de conteúdo */
  private static enum BufferState {
    /** Buffer não existe */
    CLOSED,
    /** Parser abriu o buffer (elemento está sendo processado) */
    OPENED_BY_PARSER,
    /** Aplicacao abriu o buffer (alteração do conteúdo) */
    OPENED_BY_USER
  }
  /** Buffer de conteudo do elemento durante o parse */
  private StringBuffer valueBuffer;
  /** Estado do buffer de conteúdo */
  private BufferState bufferState;
  /** Dados do contexto da aplicacao */
  private Object contextObject;
  /** Correspondente Java deste elemento XML */
  private Object appObject;
  /** Tabela de conversao da codificacao XML para o formato usado no texto */
  private Map<String, String> xmlConversionTable;
  /** Expressao regular para busca das sequencias de codificacao */
  private String xmlToTextRegexp;

// ----- Metodos da interface do parser -----

  /** @see XMLHandlerInterface#characters(char[], int, int) */
  public void newCharsEvent(char[] charArray, int start, int length) {
    // The parser may deliver one element's text in several chunks, so each call appends to the
    // same buffer. The first chunk opens it in the parser state.
    if (valueBuffer == null)
      initBuffer(BufferState.OPENED_BY_PARSER);
    valueBuffer.append(charArray, start, length);
  }

// ----- Metodos para gerencia do uso do buffer de conteudo -----

  private void initBuffer(BufferState state) {
    // The buffer starts from the current value, so appended text goes after any content already
    // set.
    bufferState = state;
    // resgata valor antigo para fazer appends ao final do conteudo
    if (value != null)
      valueBuffer = new StringBuffer(value);
    else
      valueBuffer = new StringBuffer();
  }

// ----- Metodos de conversao do conteudo -----

  /** @see XMLElementInterface#convertValueFromXML() */
  public final void convertValueFromXML() {
    // With no buffer, consolidateValue sets value to null, so hasValue is false afterwards and
    // getStrValue returns "".
    if (valueBuffer == null) {
      // nenhum conteudo lido: apenas consolida o valor
      consolidateValue();
      return;
    }
    Pattern pattern = Pattern.compile(xmlToTextRegexp);
    Matcher matcher = pattern.matcher(valueBuffer);
    // Vai precisar desse comprimento
    StringBuffer newValue = new StringBuffer(valueBuffer.length());
    while (matcher.find()) {
      // troca a entidade &nome; pelo texto da tabela de conversao
      String capture = matcher.group(1);
      String replacement = xmlConversionTable.get(capture);
      if (replacement == null) {
        System.err.println("sequencia nao tratada: &" + capture + ';');
        matcher.appendReplacement(newValue, Matcher.quoteReplacement(matcher.group()));
      } else
        matcher.appendReplacement(newValue, replacement);
    }
    // nao esquece a parte do final
    matcher.appendTail(newValue);
    valueBuffer = newValue;
    consolidateValue();
  }

  /** Consolida string de conteudo do elemento */
  private void consolidateValue() {
    // After this, valueBuffer is null and the state is CLOSED. The next append or chunk opens a
    // fresh buffer seeded from this value.
    value = valueBuffer == null ? null : valueBuffer.toString();
    valueBuffer = null;
    bufferState = BufferState.CLOSED;
  }

  /** Converte o texto para o formato XML */
  @Deprecated
  public String convertTextToXML(String text) {
    return xmlEncode(text);
  }

  /**
   * Metodo utilitario para codificar o texto com entidades XML
   * @param text - String
   * @return String
   * @deprecated metodo utilitario para escrita
   */
  @Deprecated
  public static String xmlEncode(String text) {
    // Only '&', '<' and '>' are replaced. Text between them is copied in runs rather than
    // character by character. Example: "a<b" gives "a&lt;b".
    int start = 0;
    // convertido minimaliza reconstrução das strings
    char[] charArray = text.toCharArray();
    StringBuffer converted = new StringBuffer(text.length());
    char c;
    for (int i = 0; i < charArray.length; i++) {
      c = charArray[i];
      switch (c) {
      case '&':
        start = appendStringToValue(converted, charArray, "&amp;", start, i);
        break;
      case '<':
        start = appendStringToValue(converted, charArray, "&lt;", start, i);
        break;
      case '>':
        start = appendStringToValue(converted, charArray, "&gt;", start, i);
        break;
      }
    }
    // This copies the run after the last replaced character, or the whole text if none was
    // replaced.
    if (charArray.length > start)
      converted.append(charArray, start, charArray.length - start);
    return converted.toString();
  }

  /** @see XMLElementInterface#appendValue(String, boolean) */
  public final XMLElementInterface appendValue(String text, boolean newLine) {
    // A buffer opened here stays readable: the first getStrValue or hasValue consolidates it
    // without conversion. A null text opens the buffer but adds nothing.
    if (valueBuffer == null)
      initBuffer(BufferState.OPENED_BY_USER);
    if (text != null) {
      valueBuffer.append(text);
      if (newLine)
        valueBuffer.append('\n');
    }
    return this;
  }

  /** Metodo utilitario: atualiza conteudo com codificação especial XML */
  private static int appendStringToValue(StringBuffer value,
      char[] charArray, String string, int refPos, int currPos) {
    // Copies the run from refPos up to currPos, then the entity. It returns the index just past
    // the replaced character. Example: refPos 0, currPos 1 on "a<b" appends "a", then "&lt;", and
    // returns 2.
    int length = currPos - refPos;
    if (length > 0)
      value.append(charArray, refPos, length);
    value.append(string);
    return (refPos + length + 1);
  }

  /** @see XMLElementInterface#resetValue() */
  public final XMLElementInterface resetValue() {
    valueBuffer = null;
    value = null;
    bufferState = BufferState.CLOSED;
    return this;
  }

  /** @see XMLElementInterface#setValue(String) */
  public final XMLElementInterface setValue(String value) {
    // A null argument goes through resetValue, so hasValue becomes false rather than storing a
    // null string.
    if (value == null)
      resetValue();
    else {
      this.value = value;
      valueBuffer = null;
      bufferState = BufferState.CLOSED;
    }
    return this;
  }

  /** @see XMLElementInterface#setValue(double) */
  public final XMLElementInterface setValue(double value) {
    // Uses Java's double formatting. Example: 1 becomes "1.0" and 1e7 becomes "1.0E7".
    return setValue(String.valueOf(value));
  }

// ----- Metodos de acesso ao elemento pela aplicacao -----

  /** @see XMLElementInterface#setTag(String) */
  public final XMLElementInterface setTag(String tag) {
    this.tag = tag;
    return this;
  }

  /** @see XMLElementInterface#getTag() */
  public final String getTag() {
    return tag;
  }

  /** Retorna o conteudo, opcionalmente com a codificacao XML */
  public String getStrValue(boolean escapeChars) {
    if (escapeChars)
      return xmlEncode(getStrValue());
    else
      return getStrValue();
  }

  /** @see XMLElementInterface#getStrValue() */
  public String getStrValue() {
    // This throws IllegalStateException while the parser buffer is open. A missing value reads as
    // "".
    checkBufferState();
    return value == null ? "" : value;
  }

  /** Verifica se elemento está sendo processado */
  private void checkBufferState() {
    // CLOSED needs nothing. A user buffer is consolidated here. A parser buffer is refused until
    // convertValueFromXML has run.
    switch (bufferState) {
    // segue o estado do buffer
    case CLOSED:
      break;
    // consolida valor do elemento
    case OPENED_BY_USER:
      consolidateValue();
      break;
    // nao entrega elementos em processamento
    case OPENED_BY_PARSER:
      throw new IllegalStateException("elemento ainda está sendo processado");
    }
  }

  /** @see XMLElementInterface#getFloatValue() */
  public final float getFloatValue() {
    try {
      // Surrounding whitespace is ignored. Empty or non-numeric content becomes XMLParseException
      // carrying the tag.
      return Float.valueOf(getStrValue().trim()).floatValue();
    } catch (NumberFormatException ex) {
      throw new XMLParseException(tag);
    }
  }

  /** @see XMLElementInterface#getDoubleValue() */
  public final double getDoubleValue() {
    try {
      return Double.valueOf(getStrValue().trim()).doubleValue();
    } catch (NumberFormatException ex) {
      throw new XMLParseException(tag);
    }
  }

  /** @see XMLElementInterface#getIntValue() */
  public final int getIntValue() {
    try {
      return Integer.valueOf(getStrValue().trim()).intValue();
    } catch (NumberFormatException ex) {
      throw new XMLParseException(tag);
    }
  }

  /** @see XMLElementInterface#getLongValue() */
  public final long getLongValue() {
    try {
      return Long.valueOf(getStrValue().trim()).longValue();
    } catch (NumberFormatException ex) {
      throw new XMLParseException(tag);
    }
  }

// ----- Metodos de gerencia de atributos -----

  /** @see XMLElementInterface#newAttribute(String, String) */
  public final XMLElementInterface newAttribute(String name, String strValue) {
    // Duplicates are not checked. All copies are written, but lookups see only the first one with
    // that name.
    attributes.add(new XMLAttribute(name, strValue));
    return this;
  }

  /** @see XMLElementInterface#newAttribute(String, Enum) */
  public XMLElementInterface newAttribute(String name, Enum<?> enumValue) {
    return newAttribute(name, enumValue.toString());
  }

  /** @see XMLElementInterface#newAttribute(String, int) */
  public final XMLElementInterface newAttribute(String name, int intValue) {
    return newAttribute(name, String.valueOf(intValue));
  }

  /** @see XMLElementInterface#newAttribute(String, long) */
  public final XMLElementInterface newAttribute(String name, long longValue) {
    return newAttribute(name, String.valueOf(longValue));
  }

  /** @see XMLElementInterface#newAttribute(String, boolean) */
  public XMLElementInterface newAttribute(String name, boolean boolValue) {
    // Booleans are written in upper case. getAttributeBooleanValue still reads them, because
    // Boolean.valueOf ignores case.
    return newAttribute(name, boolValue ? "TRUE" : "FALSE");
  }

  /** @see XMLElementInterface#newAttribute(String, double) */
  public final XMLElementInterface newAttribute(String name, double doubleValue) {
    return newAttribute(name, String.valueOf(doubleValue));
  }

  /** @see XMLElementInterface#newAttributeList(List) */
  public final XMLElementInterface newAttributeList(
      List<XMLAttribute> newAttrs) {
    attributes.clear();
    attributes.addAll(newAttrs);
    return this;
  }

  /** @see XMLElementInterface#resetAttributeList() */
  public final void resetAttributeList() {
    attributes.clear();
  }

  /** @see XMLElementInterface#hasAttribute(String) */
  public final boolean hasAttribute(String name) {
    // An attribute stored with a null value counts as absent here.
    return getAttributeStrValue(name) != null;
  }

  /** @see XMLElementInterface#hasValue() */
  public final boolean hasValue() {
    // fecha o buffer antes, para que a verificacao só seja feita com valor
    // consolidado
    checkBufferState();
    return value != null;
  }

  /** @see XMLElementInterface#isEmpty() */
  public final boolean isEmpty() {
    return getStrValue().trim().isEmpty();
  }

  /** @see XMLElementInterface#getAttributeStrValue(String) */
  public String getAttributeStrValue(String name) {
    // First match in insertion order wins. A null name throws NullPointerException.
    for (XMLAttribute attr : attributes) {
      if (name.equals(attr.getName()))
        return attr.getValue();
    }
    return null;
  }

  /** @see XMLElementInterface#getAttributeBooleanValue(String) */
  public boolean getAttributeBooleanValue(String name) {
    // A missing attribute, or any text other than "true" in any case, gives false.
    return Boolean.valueOf(getAttributeStrValue(name)).booleanValue();
  }

  /** @see XMLElementInterface#getAttributeIntValue(String) */
  public final int getAttributeIntValue(String name) {
    try {
      // A missing attribute also ends here, because Integer.valueOf(null) throws
      // NumberFormatException.
      return Integer.valueOf(getAttributeStrValue(name)).intValue();
    } catch (NumberFormatException ex) {
      throw new XMLParseException(tag, name);
    }
  }

  /** @see XMLElementInterface#getAttributeDoubleValue(String) */
  public double getAttributeDoubleValue(String name) {
    try {
      return Double.valueOf(getAttributeStrValue(name)).doubleValue();
    } catch (NumberFormatException | NullPointerException ex) {
      throw new XMLParseException(tag, name);
    }
  }

  /** @see XMLElementInterface#getAttributes() */
  public List<? extends XMLAttribute> getAttributes() {
    // This is a read-only view of the live list, so it reflects later newAttribute or reset calls.
    return Collections.unmodifiableList(attributes);
  }

// ----- Metodos gerais -----

  /** @see XMLElementInterface#startTag() */
  public void startTag() {}

  /** @see XMLElementInterface#writeStartTag(Writer, String) */
  public void writeStartTag(Writer stream, String ident) throws IOException {
    stream.write(ident + "<" + getTag());
    writeAttributes(stream);
    stream.write(">");
  }

  /** @see XMLElementInterface#writeStartTagln(Writer, String) */
  public void writeStartTagln(Writer stream, String ident) throws IOException {
    writeStartTag(stream, ident);
    stream.write('\n');
  }

  /** @see XMLElementInterface#writeAttributes(Writer) */
  public void writeAttributes(Writer stream) throws IOException {
    writeAttributes(stream, getAttributes());
  }

  /** Escreve toda a lista de atributos */
  public static void writeAttributes(Writer writer,
      List<? extends XMLAttribute> attributes) throws IOException {
    // Attributes whose value is null are skipped entirely. Names and values are written exactly as
    // stored.
    if (attributes == null || attributes.isEmpty())
      return;
    for (XMLAttribute attr : attributes) {
      if (attr.getValue() != null)
        writer.write(" " + attr.getName() + "=\"" + attr.getValue() + "\"");
    }
  }

  /** @see XMLElementInterface#writeValue(Writer) */
  public void writeValue(Writer stream) throws IOException {
    // Content is entity-encoded on output, whereas appendValue stores text as given.
    stream.write(convertTextToXML(getStrValue()));
  }

  /** @see XMLElementInterface#writeEndTag(Writer, String) */
  public void writeEndTag(Writer stream, String ident) throws IOException {
    stream.write(ident + "</" + getTag() + ">\n");
  }

  /** @see XMLElementInterface#writeEndTag(Writer) */
  public final void writeEndTag(Writer stream) throws IOException {
    writeEndTag(stream, "");
  }

  /** @see XMLElementInterface#setAppObject(Object) */
  public final XMLElementInterface setAppObject(Object appObject) {
    this.appObject = appObject;
    return this;
  }

  /** @see XMLElementInterface#getAppObject() */
  public final Object getAppObject() {
    return appObject;
  }

  /** @see XMLElementInterface#setAppContextObject(Object) */
  public final XMLElementInterface setAppContextObject(Object contextObject) {
    this.contextObject = contextObject;
    return this;
  }

  /** @see XMLElementInterface#getAppContextObject() */
  public final Object getAppContextObject() {
    return contextObject;
  }

// ----- Construtores e elementos da instacia -----

  protected XMLElement() {
    // Each instance gets its own table and attribute list. It starts CLOSED, so a fresh element
    // reads as "" with no value.
    xmlConversionTable = new HashMap<String, String>();
    xmlConversionTable.put("lt", "<");
    xmlConversionTable.put("gt", ">");
    xmlConversionTable.put("amp", "&");
    xmlToTextRegexp = "&(lt|gt|amp);";
    attributes = new LinkedList<XMLAttribute>();
    bufferState = BufferState.CLOSED;
  }

  protected XMLElement(String tagName) {
    this();
    setTag(tagName);
  }
}
