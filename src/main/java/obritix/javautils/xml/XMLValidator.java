package obritix.javautils.xml;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

import org.xml.sax.InputSource;

import obritix.javautils.xml.exception.XMLException;

/**
 * Aplicativo para validar XML.
 */
public class XMLValidator {
    private XMLReader xmlReader;
    private ValidationHandler handler;

    private ArrayList<String> errors = new ArrayList<>();

    private static class ValidationHandler extends XMLBasicHandler {
        private final String dtdPrefix;
        private final List<String> errors;

        ValidationHandler(String dtdPrefix, List<String> errors) {
            super(new XMLBasicElementFactory(XMLNullDataElement.class));
            this.dtdPrefix = dtdPrefix;
            this.errors = errors;
        }

        @Override
        public void warning(XMLException e) throws XMLException {
            logError("AVISO", e);
        }

        private void logError(String prefix, XMLException e) {
            String tag = e.getTag();
            String msg;
            if (tag != null) {
                msg = String.format("[%s] tag %s: %s", prefix, tag, e.getMessage());
            } else {
                msg = String.format("[%s] %s", prefix, e.getMessage());
            }
            errors.add(msg);
        }

        @Override
        public void fatalError(XMLException e) throws XMLException {
            logError("ERRO FATAL", e);
        }

        @Override
        public void error(XMLException e) throws XMLException {
            logError("ERRO", e);
        }

        @Override
        public InputSource resolveEntity(String publicId, String systemId) throws XMLException {
            if (dtdPrefix == null) {
                return new InputSource(systemId);
            } else {
                // troca o diretório do SYSTEM id (file:// ou http://) pelo prefixo
                String fixedSystemId = systemId.replaceFirst("(file:/|http:)//.*/(.*)$",
                        Matcher.quoteReplacement(dtdPrefix) + "$2");
                return new InputSource(fixedSystemId);
            }
        }
    }

    /**
     * Construtor
     * @param reader      reader do XML em que se deseja validar.
     * @param dtdPrefix   prefixo que substitui o diretório do path SYSTEM do DTD
     *                    (quando iniciado por file:// ou http://).<br>
     *                    Caso dtdPrefix seja nulo, o path SYSTEM é usado sem alteração.
     * @param validateDTD se true, valida o DTD.<br>
     *                    é útil consultar o método getErrors
     */
    public XMLValidator(Reader reader, String dtdPrefix, boolean validateDTD) {
        handler = new ValidationHandler(dtdPrefix, errors);
        this.xmlReader = new XMLReader(reader, handler, validateDTD);
    }

    /**
     * @see XMLValidator(Reader,String,boolean)
     */
    public XMLValidator(InputStream inputStream, String dtdPrefix, boolean validateDTD) {
        this(new InputStreamReader(inputStream), dtdPrefix, validateDTD);
    }

    /**
     * @see XMLValidator(Reader,String,boolean)
     */
    public XMLValidator(File file, String dtdPrefix, boolean validateDTD)
            throws FileNotFoundException {
        this(new FileReader(file), dtdPrefix, validateDTD);
    }

    /**
     * @see XMLValidator(Reader,String,boolean)
     */
    public XMLValidator(String path, String dtdPrefix, boolean validateDTD)
            throws FileNotFoundException {
        this(new File(path), dtdPrefix, validateDTD);
    }

    /**
     * realiza a validação do XML
     * @return true se estiver validado, false caso contrário.
     */
    public boolean validate() {
        boolean valid = false;
        try {
            xmlReader.read();
            valid = errors.isEmpty();
        } catch (IOException e) {
            // erros de E/S (um DTD que falta, por exemplo) não passam pelo handler
            handler.logError("ERRO FATAL", new XMLException(e.getMessage()));
        } catch (Exception e) {
            valid = false;
        } finally {
            XMLUtils.close(xmlReader);
        }
        return valid;
    }

    /**
     * Obtêm o número de erros do XML.
     * @return o número de erros
     */
    public int getErrorCount() {
        return errors.size();
    }

    /**
     * Obtêm os erros do XML.
     * Use o método size da lista para saber a qtd. de erros ou isEmpty para saber se estar vazio.
     * Caso não obtenha nenhum erro, requisite {@code validate} antes.
     * @return lista de erros detectados na validação do arquivo.<br>
     * A lista retornada é imutável.
     */
    public List<String> getErrors() {
        return Collections.unmodifiableList(errors);
    }

    /**
     * Valida o arquivo XML informado na linha de comando.
     * @param args path do arquivo XML e dtdPrefix
     * @throws FileNotFoundException Se o XML não existir
     */
    public static void main(String[] args) throws FileNotFoundException {

        XMLValidator validator = new XMLValidator(args[0], args[1], true);
        boolean valid = validator.validate();
        if (valid)
            System.out.println("XML ok");
        else {
            validator.getErrors().forEach(System.err::println);
            System.err.println(validator.getErrorCount() + " erros");
        }
    }
}
