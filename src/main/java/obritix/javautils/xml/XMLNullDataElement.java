package obritix.javautils.xml;

import java.util.List;

/**
 * Utilizada em situações onde não há interesse em processar dados dentro da tag
 * O objeto pode ser utilizado em todas as tags
 *
 */
public class XMLNullDataElement extends XMLDataElement {

    public XMLNullDataElement() {
        super();
    }

    /**
     * Não é feito o processamento do dados no final da tag
     */
    @Override
    public void endTag(List<XMLElementInterface> childrenList) {
        //não fazer nada intencionalmente
    }
}
