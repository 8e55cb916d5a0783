package obritix.javautils.xml;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

import obritix.javautils.xml.exception.XMLParseException;

/**
 * Classe principal para ler o XMl de um reader.
 */
public class XMLParser {

    private SAXParser parser;
    private XMLHandlerInterface handler;

    /**
     * Atribuição do parser XML e handler para fazer o XML->objetos e vice-versa
     *
     * @param validateDTD true para ser feito a validação conforme a DTD do XML,
     *                    false para apenas verificas as tag
     */
    public XMLParser(XMLHandlerInterface handler, boolean validateDTD) {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setValidating(validateDTD);

        try {
            parser = factory.newSAXParser();
        } catch (ParserConfigurationException | SAXException e) {
            System.err.println(e.getMessage());
        }

        this.handler = handler;
    }

    /**
     * Processa o XML
     *
     * @param reader  Reader do objeto a ser lido
     * @return Elemento raíz do XML lido
     * @throws IOException
     */
    public final XMLElementInterface parse(Reader reader) throws IOException {
        handler.setInputSource(reader);
        try {
            parser.parse(handler.getInputSource(), handler.getSAXInternalHandler());
        } catch (SAXException e) {
            // Repassa a XMLParseException original, se houver
            Exception cause = e.getException();
            if (cause instanceof XMLParseException) {
                throw (XMLParseException) cause;
            } else {
                throw new XMLParseException(e.getMessage(), e);
            }
        }
        return handler.getRootElement();
    }

    /**
     * Auxiliar para obter a DTD a ser utilizado na definição do XML
     *
     * @return DTD do XML
     */
    public final String getDTD() {
        return handler.getDTD();
    }
}
