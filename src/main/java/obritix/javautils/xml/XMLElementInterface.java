package obritix.javautils.xml;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

/**
 * Representa um elemento do arquivo XML A implementação é direcionada para
 * elementos tipo nó folha: a aplicação deve criar suas classes específicas. Os
 * eventos de callback são do tipo push!
 */
public interface XMLElementInterface {

	// Interface do parser: essas sao as interfaces referentes ao element
	// position no xml em analise pelo parser, todos os demais metodos sao
	// utilitarios para acesso aos dados do XMLElement

	/**
	 * Recebe o texto do elemento XML correntes
	 * 
	 * @param charArray array de caracteres
	 * @param start primeira posicao valida no array
	 * @param length quantidade de caracteres do array
	 */
	public void newCharsEvent(char[] charArray, int start, int length);

	// Define o valor: tudo em String, funcoes para converter em tipos nativos.

	/**
	 * Resetar o valor do elemento e fecha o buffer
	 * 
	 * @param strValue Novo conteudo
	 */
	public XMLElementInterface setValue(String strValue);

	/**
	 * Formata valor numérico e invoca setValue(String)
	 * 
	 * @param doubleValue
	 */
	public XMLElementInterface setValue(double doubleValue);

	/**
	 * Reinicia valor do elemento e fecha o buffer
	 */
	public XMLElementInterface resetValue();

	/**
	 * Adiciona valor ao conteúdo atual e opcionalmente insere quebra de linha.
	 * <B>Não</B> converte os caracteres devidos à codificação XML
	 * 
	 * @param strValue Texto a ser adicionado
	 * @param byLine
	 *            Se verdadeiro, acresenta uma quebra de linha
	 * @return O XMLElement modificado
	 */
	public XMLElementInterface appendValue(String strValue, boolean byLine);

	/**
	 * Verifica se o elemento possui valor
	 * 
	 * @return verdadeiro se foi definido um valor para o elemento
	 *  
	 */
	public boolean hasValue();

	/**
	 * Verifica se o elemento possui conteúdo não vazio, ou seja, verifica se o <i>trim</i>
	 * do conteúdo resulta em <i>string</i> vazia.
	 * @return verdadeiro conteúdo é inexistente ou vazio
	 */
	public boolean isEmpty();

	/**
	 * Retorna um JavaTypeString representando o valor contido no elemento
	 * 
	 * Se o valor não existe, retorna "".
	 */
	public String getStrValue();

	// Assessores para a tag do XMLElement: É mais interessante manter a tag por
	// perto, não fica com cara de proprietária

	/**
	 * Retorna a tag que esse XMLElement veio no parse
	 * 
	 * @return Tag do XMLElement
	 */
	public String getTag();

	/**
	 * Define a tag do XMLElement
	 * 
	 * @param tag
	 */
	public XMLElementInterface setTag(String tag);

	// Manipula os atributos, funcionam como dados básicos (strings) ou como
	// mapeamento para dados internos da aplicação

	/**
	 * Cria um atributo com repesentação em String do argumento.
	 * 
	 * @param name Nome da String
	 * @param strValue String associada ao atributo
	 * @return O XMLElement modificado
	 */
	public XMLElementInterface newAttribute(String name, String strValue);

	/**
	 * Cria um atributo com representação em String do argumento.
	 * 
	 * @param name Nome do atributo
	 * @param intValue int associada ao atributo
	 * @return O XMLElement modificado
	 */
	public XMLElementInterface newAttribute(String name, int intValue);

	/**
	 * Cria um atributo com representação em String do argumento.
	 * 
	 * @param name Nome do atributo
	 * @param longValue long associada ao atributo
	 * @return O XMLElement modificado
	 */
	public XMLElementInterface newAttribute(String name, long longValue);

	/**
	 * Cria um atributo com representação em String do argumento.
	 * 
	 * @param name Nome do atributo
	 * @param boolValue valor boolean associada ao atributo
	 * @return O XMLElement modificado
	 */
	public XMLElementInterface newAttribute(String name, boolean boolValue);

	/**
	 * Cria um atributo com representação em String do argumento.
	 * 
	 * @param name Nome do atributo
	 * @param doubleValue double associado ao atributo
	 * @return O XMLElement modificado
	 */
	public XMLElementInterface newAttribute(String name, double doubleValue);
	
	/**
   * Cria um atributo com representação em String do argumento.
   * 
   * @param name Nome do atributo
   * @param enumValue valor enumerado associado ao atributo
   * @return O XMLElement modificado
   */
  public XMLElementInterface newAttribute(String name, Enum<?> enumValue);

	/**
	 * Substitui a lista de atributos chave->valor pela lista fornecida.
	 * 
	 * @param attributes 
	 * @return O XMLElement modificado
	 */
	public XMLElementInterface newAttributeList(List<XMLAttribute> attributes);
	
	/**
	 * Reseta a lista de atributos chave->valor. Todos os dados são removidos
	 */
	public void resetAttributeList();

	/**
	 * Verifica se um determinado atributo foi definido no elemento
	 * 
	 * @param name String que identifica o nome do atributo
	 * @return verdadeiro se o atributo existe na lista de atributos do
	 *                   objeto
	 */
	public boolean hasAttribute(String name);

	/**
	 * Retorna o valor do atributo do XMLElement na forma de uma String. Se o
	 * atributo não existe retorna <i>null</i>.
	 * 
	 * @param name Nome do atributo
	 * @return O valor do atributo
	 */
	public String getAttributeStrValue(String name);

	/**
	 * Retorna o valor do atributo do XMLElement na forma de um inteiro
	 * 
	 * @param name Nome do atributo
	 * @return O valor do atributo
	 */
	public int getAttributeIntValue(String name);

	/**
	 * Retorna o valor do atributo do XMLElement na forma de um double
	 * 
	 * @param name Nome do atributo
	 * @return O valor do atributo
	 */
	public double getAttributeDoubleValue(String name);

	/**
	 * Retorna o valor do atributo do XMLElement na forma de um boolean Se o
	 * atributo não existe retorna FALSE.
	 * 
	 * @param name Nome do atributo
	 * @return O valor do atributo
	 */
	public boolean getAttributeBooleanValue(String name);

	// Manipulacao dos filhos: essas implementacoes vao buscar dados nos
	// elementos contidos, via de regra estamos usando o XMLElement em cenarios
	// onde ele eh um elemento folha, portanto as implementacoes nao fazem nada

	/**
	 * Ação a ser realizada quando a tag de fechamento do elemento é
	 * encontrada
	 * 
	 * @param childrenList lista de elemento filhos
	 */
	public void endTag(List<XMLElementInterface> childrenList);

	/**
	 * Converte o texto para a codificação do XML
	 */
	@Deprecated
  public String convertTextToXML(String text);

	/**
	 * Converte strings com codificação do XML
	 */
	public void convertValueFromXML();

	/**
	 * Retorna o ponteiro de acesso aos atributos do XMLElement
	 */
	public List<? extends XMLAttribute> getAttributes();

	/**
	 * Método chamado para escrita do elemento XML em um arquivo
	 * 
	 * @param writer Writer de saída
	 * @param ident Identação da escrita
	 * @throws IOException
	 */
	public void write(Writer writer, String ident) throws IOException;

	/**
	 * Método chamado por <i>write</i> para escrita somente da TAG inicial do
	 * XMLElement
	 * 
	 * @param writer Writer de saída
	 * @param ident Identação da escrita
	 * @throws IOException
	 * @see #write(Writer, String)
	 */
	public void writeStartTag(Writer writer, String ident) throws IOException;

	/**
	 * Método chamado por <i>write</i> para escrita somente da TAG inicial
	 * seguida de 'newline'
	 * 
	 * @param writer Writer de saída
	 * @param ident Identação da escrita
	 * @throws IOException
	 */
	public void writeStartTagln(Writer writer, String ident) throws IOException;

	/**
	 * Método chamado por <i>write</i> para escrita somente da TAG final do
	 * XMLElement
	 * 
	 * @param writer Writer de saída
	 * @param ident Identação da escrita
	 * @throws IOException
	 * @see #writeStartTag(Writer, String)
	 */
	public void writeEndTag(Writer writer, String ident) throws IOException;

	/**
	 * Método chamado por <i>write</i> sem ident
	 * 
	 * @param writer Writer de saída
	 * @throws IOException
	 * @see #writeStartTag(Writer, String)
	 */
	public void writeEndTag(Writer writer) throws IOException;
	
	/**
	 * Método chamado para escrita dos atributos do XMLElement em um arquivo
	 * 
	 * @param writer Writer de saída
	 * @throws IOException
	 */
	public void writeAttributes(Writer writer) throws IOException;

	/**
	 * Método chamado para escrita do valor (conteúdo) do elemento (nesta
	 * implementação não escreve os elementos filhos)
	 * 
	 * @param writer Writer de saída
	 * @throws IOException
	 */
	public void writeValue(Writer writer) throws IOException;

	/**
	 * Método chamado ao encontrar a tag inicial do elemento
	 */
	public void startTag();

	/**
	 * Returns the content, trimmed, as a float. Empty or non-numeric content raises
	 * XMLParseException in XMLElement, and reading while the parser still fills the buffer raises
	 * IllegalStateException. Out-of-range input does not fail: "1e40" gives Infinity.
	 */
	public float getFloatValue();

	/**
	 * Returns the trimmed content as an int. " 42 " gives 42. "3000000000" exceeds the int range
	 * and raises XMLParseException, as do "" and "4.2".
	 */
	public int getIntValue();

	/**
	 * Returns the trimmed content as a long. "3000000000" fits here. Decimals, empty content or
	 * values beyond the long range raise XMLParseException.
	 */
	public long getLongValue();

	/**
	 * Returns the trimmed content as a double. "1e400" gives Infinity rather than an error. Empty
	 * or non-numeric content raises XMLParseException.
	 */
	public double getDoubleValue();

	// Associa (no concrete factory) um objeto de contexto

	public XMLElementInterface setAppContextObject(Object contextObject);

	// Retorna objeto de contexto associado ao concreate factory

	public Object getAppContextObject();

	// Associa ao XMLElement um objeto de aplicacao o XMLElement funciona como
	// uma especie de adaptor para o objeto da aplicacao

	public XMLElementInterface setAppObject(Object appObject);

	// Retorna objeto de aplicacao associado ao XMLElement

	public Object getAppObject();
}
