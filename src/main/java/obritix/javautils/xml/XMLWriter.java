package obritix.javautils.xml;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Map;

import obritix.javautils.xml.exception.XMLException;

/**
 * Classe para converter o objeto da aplicação para o arquivo XML com uma codificação definida
 * e o DTD indicado
 */
public class XMLWriter implements Closeable {

    private Writer writer;
    private Charset charset;
    private XMLElementInterface xmlRoot;
    private String dtd;

    /**
     * Valor padrão do charset para a escrita
     */
    public final static Charset DEFAULT_CHARSET = Charset.forName("ISO-8859-1");

    /**
     * O valor padrão do iditation para a saída.
     */
    private static String DEFAULT_IDENT = "  ";

    /**
     * Fábrica para gerencar os dados e ações
     */
    private XMLElementFactoryInterface xmlFactory;

    private void doWrite() throws XMLException {
        if (xmlRoot == null) {
            throw new XMLException("Elemento <root> nulo na escrita XML!");
        } else {
            try {
                writeXMLHeader();
                xmlRoot.write(writer, "");
                writer.flush();
            } catch (IOException e) {
                throw new XMLException(e);
            }
        }
    }

    /**
     * Utilidade de escrever o mínimo necessário para o cabeçalho do o arquivo XML.
     * O mínimo é a codificação e a DTD (se houver).
     *
     * @throws IOException Algum erro na escrita
     */
    private void writeXMLHeader() throws IOException {
        writer.write("<?xml version=\"1.0\" encoding=\"" + charset.name() + "\"?>\n");
        if (dtd != null)
            writer.write("<!DOCTYPE " + xmlRoot.getTag() + " SYSTEM \"" + dtd + "\">\n\n");
    }

    private void setAppContext(Object appContext) {
        xmlFactory.setAppContextObject(appContext);
        xmlRoot.setAppContextObject(appContext);
    }

    public static String getDefaultIdent() {
        return DEFAULT_IDENT;
    }

    /**
     * @return Fábrica de elementos XML
     */
    public final XMLElementFactoryInterface getXmlFactory() {
        return xmlFactory;
    }

    /**
     * Configurar o iditation para a saída do arquivo.
     *
     * @param ident Indenatação a ser acumulado para cada nível da árvore
     */
    public final void setDefaultIdent(String ident) {
        DEFAULT_IDENT = ident;
    }

    /**
     * Fazer a escrita na saída da console
     *
     * @throws XMLException Em caso de erro na escrita
     */
    public final void write() throws XMLException {
        writer = new BufferedWriter(new PrintWriter(System.out));
        doWrite();
    }

    /**
     * Fazer a escrita no fluxo definidpo
     *
     * @param w Fluxo de saída a gravar o arquivo
     */
    public final void write(Writer w) {
        writer = w;
        doWrite();
    }

    /**
     * Metodo auxiliar de :write(Writer) ;
     */
    public final void write(OutputStream stream) {
        write(new BufferedWriter(new OutputStreamWriter(stream, charset)));
    }

    /**
     * Construtor da classe de escrita XML em que é utilizado o mapa tagByClass para obter
     * as tags dos objetos da aplicação
     *
     * @param rootObject Objeto principal a ser transformado no XML correspondente
     * @param tagByClass Mapa que relaciona as classes dos objetos da aplicação às tags XML
     * @param dtd        String com o caminho ou a url do arquivo DTD para fazer a referencia no xml<br>
     *                    Dica: utilize o getClass para obter o recurso do arquivo no sistema.<br>
     *                    Exemplo: this.getClass().getClassLoader().getResource("esquema.dtd");
     * @param charset    Codificação do arquivo de saída
     * @throws XMLException
     */
    public XMLWriter(Object rootObject, Map<Class<?>, String> tagByClass,
                     String dtd, Charset charset) throws XMLException {
        this(rootObject, new XMLBasicElementFactory(null, tagByClass), dtd, charset);
    }

    /**
     * Construtor da classe de escrita XML em que é utilizado o mapa tagByClass para obter
     * as tags dos objetos da aplicação
     *
     * @param rootObject Objeto principal a ser transformado no XML correspondente
     * @param tagByClass Mapa que relaciona as classes dos objetos da aplicação às tags XML
     * @param dtd        String com o caminho ou a url do arquivo DTD para fazer a referencia no xml<br>
     *                    Dica: utilize o getClass para obter o recurso do arquivo no sistema.<br>
     *                    Exemplo: this.getClass().getClassLoader().getResource("esquema.dtd");
     * @param charset    Codificação do arquivo de saída
     * @throws XMLException
     */
    public XMLWriter(Object rootObject, Map<Class<?>, String> tagByClass,
                     String dtd, String charset) throws XMLException {
        this(rootObject, new XMLBasicElementFactory(null, tagByClass), dtd, charset);
    }

    /**
     * Criar um XMlWriter a partir do objeto raíz da aplicação
     *
     * @param rootObject Objeto raíz da aplicação a ser convertido para o XML correspondente
     * @param factory    Fábrica para criar os elementos
     * @param dtd        DTD a ser escrito na codificação do XML. Caso não queira nenhuma, informe null
     * @param charset    Conjunto de caracteres do Encoding a ser escrito no XML
     * @throws XMLException Exceção para qualquer erro na criação do elemento raíz
     */
    public XMLWriter(Object rootObject, XMLElementFactoryInterface factory,
                     String dtd, Charset charset) throws XMLException {
        if (rootObject == null)
            throw new IllegalArgumentException("objeto da aplicação não pode ser nulo");

        if (factory == null)
            throw new IllegalArgumentException("fábrica XML não pode ser nula");

        this.xmlFactory = factory;
        this.charset = charset;
        this.dtd = dtd;
        this.xmlRoot = factory.createXMLElementFromApp(rootObject);

        if (this.xmlRoot == null) {
            throw new XMLException("Elemento <root> retornado da fábrica nulo!");
        }
    }

    /**
     * Cria um XMlWriter a partir do objeto raíz da aplicação
     *
     * @param rootObject Objeto raíz da aplicação a ser convertido para o XML correspondente
     * @param factory    Fábrica para criar os elementos
     * @param dtd        DTD a ser escrito na codificação do XML. Caso não queira nenhuma, informe null
     * @param encoding   Encoding a ser escrito no XML
     * @throws XMLException Exceção para qualquer erro na criação do elemento raíz
     */
    public XMLWriter(Object rootObject, XMLElementFactoryInterface factory,
                     String dtd, String encoding) throws XMLException {
        this(rootObject, factory, dtd, Charset.forName(encoding));
    }

    /**
     * Cria um XMlWriter a partir do objeto raíz da aplicação
     *
     * @param rootObject Objeto raíz da aplicação a ser convertido para o XML correspondente
     * @param appContext Context de aplicação para ser usados os ids dos elementos
     * @param factory    Fábrica para criar os elementos
     * @param dtd        DTD a ser escrito na codificação do XML. Caso não queira nenhuma, informe null
     * @param encoding   Encoding a ser escrito no XML
     * @throws XMLException Exceção para qualquer erro na criação do elemento raíz
     */
    public XMLWriter(Object rootObject, Object appContext, XMLElementFactoryInterface factory,
                     String dtd, String encoding) throws XMLException {
        this(rootObject, factory, dtd, Charset.forName(encoding));
        setAppContext(appContext);
    }

    /**
     * Cria um XMlWriter a partir do objeto raíz da aplicação
     *
     * @param rootObject Objeto raíz da aplicação a ser convertido para o XML correspondente
     * @param appContext Context de aplicação para ser usados os ids dos elementos
     * @param factory    Fábrica para criar os elementos
     * @param dtd        DTD a ser escrito na codificação do XML. Caso não queira nenhuma, informe null
     * @param charset    Conjunto de caracteres do Encoding a ser escrito no XML
     * @throws XMLException Exceção para qualquer erro na criação do elemento raíz
     */
    public XMLWriter(Object rootObject, Object appContext, XMLElementFactoryInterface factory,
                     String dtd, Charset charset) throws XMLException {
        this(rootObject, factory, dtd, charset);
        setAppContext(appContext);
    }

    /**
     * Cria um XMlWriter a partir do objeto raíz da aplicação com base na fábrica do XML,
     * no DTD a ser escrito e codificação padrão.
     *
     * @param rootObject Objeto raíz da aplicação a ser convertido para o XML correspondente
     * @param factory    Fábrica para criar os elementos
     * @param dtd        DTD a ser escrito na codificação do XML. Caso não queira nenhuma, informe null
     */
    public XMLWriter(Object rootObject, XMLElementFactoryInterface factory, String dtd) {
        this(rootObject, factory, dtd, DEFAULT_CHARSET);
    }

    /**
     * Cria um XMlWriter a partir do objeto raíz da aplicação com base na fábrica do XML,
     * no DTD a ser escrito e codificação padrão.
     *
     * @param rootObject Objeto raíz da aplicação a ser convertido para o XML correspondente
     * @param appContext Context de aplicação para ser usados os ids dos elementos
     * @param factory    Fábrica para criar os elementos
     * @param dtd        DTD a ser escrito na codificação do XML. Caso não queira nenhuma, informe null
     */
    public XMLWriter(Object rootObject, Object appContext, XMLElementFactoryInterface factory, String dtd) {
        this(rootObject, factory, dtd, DEFAULT_CHARSET);
        setAppContext(appContext);
    }

    /**
     * Cria um XMlWriter a partir do objeto raíz da aplicação com base na fábrica do XML,
     * sem o DTD a ser escrito e codificação padrão
     *
     * @param rootObject Objeto raíz da aplicação a ser convertido para o XML correspondente
     * @param factory    Fábrica para criar os elementos
     */
    public XMLWriter(Object rootObject, XMLElementFactoryInterface factory) {
        this(rootObject, factory, (String) null, DEFAULT_CHARSET);
    }

    public XMLWriter(Object rootObject, Object appContext, XMLElementFactoryInterface factory) {
        this(rootObject, factory);
        setAppContext(appContext);
    }

    @Override
    public void close() throws IOException {
        XMLUtils.close(writer);
    }
}
