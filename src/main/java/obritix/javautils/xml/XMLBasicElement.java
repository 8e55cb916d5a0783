package obritix.javautils.xml;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

/**
 * Elemento folha simples: escrito como tag inicial, conteúdo codificado e tag final.
 */
public class XMLBasicElement extends XMLElement {

    public XMLBasicElement() {
        super();
    }

    /**
     * Identação do nível seguinte
     *
     * @param ident identação atual
     * @return identação acrescida da identação padrão do XMLWriter
     */
    public static String getNextIdentation(String ident) {
        return ident + XMLWriter.getDefaultIdent();
    }

    /**
     * Elemento folha: os filhos não são guardados
     */
    @Override
    public void endTag(List<XMLElementInterface> childrenList) {
    }

    @Override
    public void write(Writer stream, String ident) throws IOException {
        writeStartTag(stream, ident);
        writeValue(stream);
        writeEndTag(stream);
    }
}
