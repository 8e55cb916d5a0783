package obritix.javautils.xml;

import java.util.List;

/**
 * Base dos elementos folha que tratam o seu conteúdo no fim da tag.
 */
public abstract class XMLDataElement extends XMLBasicElement {

    protected XMLDataElement() {
        super();
    }

    /**
     * Trata o conteúdo do elemento, já lido, ao fim da tag
     */
    @Override
    public abstract void endTag(List<XMLElementInterface> childrenList);
}
