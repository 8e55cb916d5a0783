package obritix.javautils.xml;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

/**
 * Principal classe do XML para responsável pela principal ação de ler a partir
 * de um Reader.
 * Objetos XMLBasicElementFactory são auxiliares pois são necessários algumas informações
 * de como ler o XML, mas não como fazer a leitura em si como um parser
 */
public class XMLReader implements Closeable {

    private XMLParser parser;
    private XMLElementInterface xmlRoot;
    private String xmlFilePath;
    private String encoding;
    private Reader reader;
    private XMLHandlerInterface handler;
    private boolean alreadyRead;

    public final static String DEFAULT_ENCODING = "ISO-8859-1";

    private void setAppContext(Object appContext) {
        handler.getXMLFactory().setAppContextObject(appContext);
    }

    /**
     * Processa a partir de um Stream
     *
     * @throws IOException Erros relacionados ao Stream de entrada
     */
    public final void read() throws IOException {
        if (alreadyRead)
            throw new IllegalStateException("O arquivo já foi processado");

        xmlRoot = parser.parse(reader);
        alreadyRead = true;
    }

    /**
     * Auxiliar para obter a codificação do arquivo a ser lido
     *
     * @return Codificação da entrada. null se nenhuma foi obtida
     */
    public final String getEncoding() {
        return encoding;
    }

    /**
     * Auxiliar para obter a fábrica para criar os elementos XML.
     * Utilizado no caso de ler e gravar de volta no mesmo arquivo.
     * Primeiro é lido, processado as tags e por fim gravará de volta.
     *
     * @return Fábrica de elementos
     */
    @Deprecated
    public final XMLElementFactoryInterface getXmlFactory() {
        return handler.getXMLFactory();
    }

    /**
     * Auxiliar para obter a fábrica para criar os elementos XML.
     * Utilizado no caso de ler e gravar de volta no mesmo arquivo.
     * Primeiro é lido, processado as tags e por fim gravará de volta.
     *
     * @return Fábrica de elementos
     */
    public final XMLElementFactoryInterface getXMLFactory() {
        return handler.getXMLFactory();
    }

    /**
     * Define a codificação do arquivo
     *
     * @param encoding Codificação do arquivo a ser lido
     */
    public final void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * Obter a DTD do XML quando o processamento já ocorreu
     *
     * @return DTD a ser utilizado na escrita
     */
    public final String getDTD() {
        return parser.getDTD();
    }

    /**
     * Auxiliar para obter o XML que representa o elemento root
     * A qualquer momento, é possível obter este root object.<br>
     * Se não houve nenhum processamento, este elemento root é nulo.
     *
     * @return O objeto raíz do XMl. null se não houve processamento
     */
    public final XMLElementInterface getXMLRootObject() {
        return xmlRoot;
    }

    /**
     * Auxiliar para obter o objeto raíz da aplicação.
     * Trivialmente, este objeto é applicationRoot = xmlRoot.getAppObject()
     *
     * @return Objeto raíz da aplicação.
     */
    public final Object getAppRootObject() {
        return xmlRoot.getAppObject();
    }

    /**
     * @return Path do arquivo XML a ser lido
     * @deprecated use getXMLFilePath
     */
    @Deprecated
    public final String getXmlFilePath() {
        return xmlFilePath;
    }


    /**
     * @return Path do arquivo XML a ser lido
     */
    public final String getXMLFilePath() {
        return xmlFilePath;
    }

    /**
     * Construtor para ler a partir de um mapa de tags para classes e pode ou não ser validado a DTD.
     * Sendo assim é criado o XMLBasicHandler com base no mapa para fazer as devidas ações.
     *
     * @param tagToObjMap      Mapa que relaciona uma tag XML a uma classe
     * @param validateDTD      Se true, é feito a validação do DTD (deve constar no XMl). Use false caso não constes
     */
    public XMLReader(Reader reader, Map<String, Class<? extends XMLElementInterface>> tagToObjMap,
                     boolean validateDTD) {
        this(reader, new XMLBasicHandler(tagToObjMap), validateDTD);
    }

    /**
     * Construtor para ler e pode ou não ser validado a DTD
     * em que todas as tags são relacionadas pela mesma classe.
     *
     * @param provider    Classe provedora de instâncias que é conector da tag para o objeto da aplicação
     *                   final para todas as tags XML
     * @param validateDTD Se true, é feito a validação do DTD (deve constar no XMl). Use false caso não constes.
     */
    public XMLReader(Reader reader, Class<? extends XMLElementInterface> provider,
                     boolean validateDTD) {
        this(reader, new XMLBasicHandler(provider), validateDTD);
    }

    /**
     * Construtor para ler e pode ou não ser validado a DTD.
     * Sendo assim é criado o XMLBasicHandler com base na fábrica informada.
     *
     * @param validateDTD Se true, é feito a validação do DTD (deve constar no XMl). Use false caso não constes.
     * @param factory    Fábrica que vai criar todos os objetos.
     */
    public XMLReader(Reader reader, XMLElementFactoryInterface factory, boolean validateDTD) {
        this(reader, new XMLBasicHandler(factory), validateDTD);
    }

    /**
     * Construtor para ler a partir de um handler e pode ou não ser validado a DTD.
     *
     * @param reader      Reader a ser lido
     * @param validateDTD Se true, é feito a validação do DTD (deve constar no XMl). Use false caso não constes.
     * @param handler     XMLHandlerInterface para fazer as ações de ler do Reader XML e fazer um objeto em memória
     */
    public XMLReader(Reader reader, XMLHandlerInterface handler, boolean validateDTD){
        this.reader = reader;
        this.handler = handler;
        parser = new XMLParser(handler, validateDTD);
        alreadyRead = false;
    }

    /**
     * Mesmo construtor do canônico com a diferença de configurar o contexto da aplicação
     * na fábrica do handler.
     *
     * @param reader      Reader a ser lido
     * @param validateDTD Se true, é feito a validação do DTD (deve constar no XMl). Use false caso não constes.
     * @param handler     XMLHandlerInterface para fazer as ações de ler do Reader XML e fazer um objeto em memória
     * @param appContext  Contexto da aplicação
     */
    public XMLReader(Reader reader, XMLHandlerInterface handler, boolean validateDTD, Object appContext) {
        this(reader, handler, validateDTD);
        setAppContext(appContext);
    }

    @Override
    public void close() throws IOException {
        this.reader.close();
    }
}
