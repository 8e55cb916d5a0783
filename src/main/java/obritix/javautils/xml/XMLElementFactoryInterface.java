package obritix.javautils.xml;

/**
 * E a interface de uma classe utilizada na construcao de objetos XMLElement
 * Toda e qualquer aplicacao que use um parser de tags XML deve implementar
 * essa interface. A implementacao dessa interface efetivamente atua como 
 * Abstract Factory.
 * Atraves da implementacao dessa classe deve ser feito o mapeamento das tags
 * para os XMLElement do parser
 */
public interface XMLElementFactoryInterface {
  
  // Associa no factory um objeto de contexto 
  public abstract void setAppContextObject(Object contextObject);

  // Retorna objeto de contexto associado ao concreate factory
  public abstract Object getAppContextObject();
  
  /**
   * Cria uma instância da classe a partir de uma tag de abertura
   * 
   * @param tag String com a tag de abertura
   * @return Nova instância da classe correspondente à tag, conforme
   *         mapeamento Tag x XMLElement
   */
  public abstract XMLElementInterface createXMLElementFromTag(String tag);
  
  /**
   * Cria um XMLElement que encapsula o objeto da aplicacao, conforme o
   * mapeamento appObject x XMLElement
   * @param appObject objeto da aplicacao a ser transformado em XMLElement
   * @return o elemento criado
   */
  public abstract XMLElementInterface createXMLElementFromApp(Object appObject);
  
}
