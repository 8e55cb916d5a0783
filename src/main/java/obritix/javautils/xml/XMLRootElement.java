/*
 * Keeps the child list passed to endTag and, when written, emits its start tag, then each child
 * indented one level deeper, then its end tag, so endTag must run before write.
 */
package obritix.javautils.xml;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

/**
 * Elemento raíz de um XML, que guarda e escreve os elementos filhos
 */
public class XMLRootElement extends XMLBasicElement {

    private List<XMLElementInterface> children;

    public XMLRootElement() {
        super();
    }

    @Override
    public void endTag(List<XMLElementInterface> childrenList) {
        this.children = childrenList;
    }

    @Override
    public void write(Writer stream, String ident) throws IOException{
        String newIdent = XMLBasicElement.getNextIdentation(ident);
        writeStartTagln(stream, ident);
        // Iterating requires endTag to have set children; while it is still null this loop throws
        // NullPointerException.
        for (XMLElementInterface elem: children) {
            elem.write(stream, newIdent);
        }
        writeEndTag(stream, ident);
    }
}
