package obritix.javautils.xml;

import java.io.IOException;
import java.io.Writer;

/**
 * Written as one self-closing tag, for example <tag a="1"/>. The end tag is suppressed, so writing
 * start and end tags still produces a single tag. Content is always "", so numeric getters fail.
 */
public class XMLEmptyElement extends XMLNullDataElement {

  /**
   * @see XMLElementInterface#writeEndTag(java.io.Writer, java.lang.String)
   */
  public final void writeEndTag(Writer writer, String ident) throws IOException {
    // nada
  }

  /**
   * @see XMLElementInterface#writeStartTag(java.io.Writer, java.lang.String)
   */
  public final void writeStartTag(Writer writer, String ident)
      throws IOException {
    writer.write(ident + "<" + getTag());
    writeAttributes(writer);
    writer.write("/>");
  }

  /**
   * @see XMLElementInterface#writeStartTagln(java.io.Writer, java.lang.String)
   */
  public final void writeStartTagln(Writer writer, String ident)
      throws IOException {
    writeStartTag(writer, ident);
    // Faz uma quebra de linha
    writer.write("\n");
  }

  /**
   * @see XMLElementInterface#getStrValue()
   */
  public final String getStrValue() {
    // não interessa: elementos vazios nao possuem conteudo, por principio!
    return "";
  }

  /**
   * @see XMLElementInterface#write(java.io.Writer, java.lang.String)
   */
  public void write(Writer writer, String ident) throws IOException {
    // Only the self-closing start tag and a newline are written.
    writeStartTagln(writer, ident);
  }
}
