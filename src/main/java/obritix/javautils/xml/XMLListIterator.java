package obritix.javautils.xml;

import java.util.Iterator;
import java.util.List;

/**
 * Percorre uma lista de elemento XML procurando por uma tag especificada ou por
 * outra referência que implemente a interface XMLListIteratorInterface.
 */
@Deprecated
public class XMLListIterator implements XMLListIteratorInterface {

  /** UTILIZADO QUANDO NÃO SE DESEJA DISCRIMINAR AS TAGS */
  public final static String ANY = "*";

  /**
   * Lista de objetos XMLElement que será pesquisada
   */
  private List<XMLElementInterface> list;

  /**
   * Iterator sobre a lista de elementos XML (não tem ponteiro atual, interface
   * JAVA)
   */
  private Iterator<XMLElementInterface> iterator;

  /**
   * Tag procurada na lista
   */
  private String tag;

  /**
   * Último elemento retornado
   */
  private XMLElementInterface lastSeen;

  /**
   * Indica se o próximo elemento já foi procurado
   */
  private boolean useLast;

  /**
   * Indica que qualquer tag serve
   */
  private boolean matchAny;

  /**
   * Elemento já lido da lista pelo método hasNext e ainda não consumido
   */
  private XMLElementInterface pendingElement;

  /**
   * Inicializa o Iterator sobre a lista de elementos
   * 
   * @param list
   */
  public XMLListIterator(List<XMLElementInterface> list) {
    // The ANY tag "*" makes every element match.
    this(list, XMLListIterator.ANY);
  }

  /**
   * Inicializa o Iterator sobre a lista de elementos
   * 
   * @param list - lista de elmentos XML
   * @param tag - tag procurada
   */
  public XMLListIterator(List<XMLElementInterface> list, String tag) {
    // A null list is rejected at once, rather than failing on first use.
    if (list == null)
      throw new IllegalArgumentException("lista de elementos == null");
    this.list = list;
    this.init(tag);
  }

  /**
   * Inicializa um novo ciclo de busca sobre a lista completa
   * @param tag - tag procurada
   */
  private void init(String tag) {
    // Each reset restarts from the head of the list and fetches the first candidate in advance.
    // lastSeen is null only when the list is empty.
    iterator = list.iterator();
    this.tag = tag;
    matchAny = XMLListIterator.ANY.equals(tag);
    // pega o primeiro elemento candidato separadamente.
    lastSeen = getNextMatchOnList(false);
    // useLast means lastSeen was fetched but not yet returned.
    useLast = lastSeen != null;
  }

  /**
   * @see obritix.javautils.xml.XMLListIteratorInterface#reset(java.lang.String)
   */
  public void reset(String tag) {
    this.init(tag);
  }

  /**
   * @see obritix.javautils.xml.XMLListIteratorInterface#reset()
   */
  public void reset() {
    this.init(XMLListIterator.ANY);
  }

  /**
   * Retorna o próximo elemento da lista que possa satisfazer ao critério de
   * busca. Se nenhum satisfaz, retorna o último elemento lido.
   * 
   * @param lookOnlyNext
   *            verdadeiro se deve ser obtido apenas o próximo elemento
   * @return o próximo elemento candidato
   */
  private XMLElementInterface getNextMatchOnList(boolean lookOnlyNext) {
    XMLElementInterface match = null;
    while (listHasNext()) {
      match = getNextElementOnList();
      // With lookOnlyNext, the scan stops after one element whatever its tag. When nothing
      // matches, the last element read is returned anyway.
      if (tagMatchesOurs(match) || lookOnlyNext)
        break;
    }
    return match;
  }

  /**
   * Retorna o próximo elemento do interador sobre a lista de elementos
   * 
   * @return próximo elemento da lista
   */
  private XMLElementInterface getNextElementOnList() {
    // An element peeked by hasNext is handed out before the iterator advances, so peeking keeps
    // the order.
    if (pendingElement != null) {
      XMLElementInterface temp = pendingElement;
      pendingElement = null;
      return temp;
    }
    return iterator.hasNext() ? iterator.next() : null;
  }

  /**
   * Verifica se a tag procurada confere com a tag do elemento passado como
   * parâmetro
   * 
   * @param element elemento candidato
   * @return verdadeiro se encontra um match
   */
  private boolean tagMatchesOurs(XMLElementInterface element) {
    if (element == null)
      return false;
    // With a specific tag, a null tag would throw NullPointerException here.
    return matchAny || tag.equals(element.getTag());
  }

  /**
   * Confere se mais algum SUBelemento da lista original pode ser devolvido.
   * 
   * @return verdadeiro se mais algum SUBelemento da lista original pode ser devolvido
   */
  private boolean listHasNext() {
    return pendingElement != null ? true : iterator.hasNext();
  }

  /**
   * Devolve o próximo SUBelemento da lista original. Não inicializa o
   * interator para devolver todos os subelementos, por isso depende do estado
   * interno.
   * @param lookOnlyNext - obtem o próximo SUBelemento
   * @return próximo SUBelemento ou null caso não exista outro
   */
  private XMLElementInterface next(boolean lookOnlyNext) {
    // next() looks only at the immediately following element. If its tag differs, it is held and
    // null is returned until next(String) changes the tag.
    if (!useLast)
      lastSeen = getNextMatchOnList(lookOnlyNext);
    if (lastSeen == null) {
      useLast = true;
      return null;
    }
    if (matchAny) {
      useLast = false;
      return lastSeen;
    }
    if (!tag.equals(lastSeen.getTag())) {
      useLast = true;
      return null;
    }
    useLast = false;
    return lastSeen;
  }

  /**
   * @see obritix.javautils.xml.XMLListIteratorInterface#next()
   */
  public XMLElementInterface next() {
    return next(true);
  }

  /**
   * <B>Re-define a proxima SUBelemento pesquisado</B> e então invoca next().
   * 
   * @param tag tag que o próximo SUBelemento deve possuir para ser retornado
   * @see obritix.javautils.xml.XMLListIteratorInterface#next(java.lang.String)
   */
  public XMLElementInterface next(String tag) {
    if (lastSeen == null)
      return null;
    // se a tag for ja eh candidato
    /*
     * No teste abaixo não importa se tag foi ou não encontrada na lista entre o
     * último elemento retornado e aquele que ainda será retornado, O retorno
     * será devidamente feito: tag procurada pelo usuário ou NULL
     */
    boolean lookOnlyNext = true;
    // With a new tag, the search may skip non-matching elements; a held element is returned if it
    // matches the new tag, a returned one is never returned again. Keeping the same tag only looks
    // at the next one.
    if (!this.tag.equals(tag)) {
      this.tag = tag;
      matchAny = XMLListIterator.ANY.equals(tag);
      useLast = useLast && tagMatchesOurs(lastSeen);
      lookOnlyNext = false;
    }
    return next(lookOnlyNext);
  }

  /**
   * @return verdadeiro se o próximo elemento possui a tag procurada
   * @see obritix.javautils.xml.XMLListIteratorInterface#hasNext()
   */
  public boolean hasNext() {
    if (lastSeen == null)
      return false;
    if (useLast)
      return tagMatchesOurs(lastSeen);
    if (pendingElement != null)
      return tagMatchesOurs(pendingElement);
    // Peeking stores the element in pendingElement without consuming it.
    pendingElement = getNextElementOnList();
    if (pendingElement == null)
      return false;
    return tagMatchesOurs(pendingElement);
  }

  /**
   * @see obritix.javautils.xml.XMLListIteratorInterface#getTag()
   * @returns Nome-tag da próxima pesquisa
   */
  public String getTag() {
    return tag;
  }
}
