package obritix.javautils.xml;

import java.util.HashMap;
import java.util.Map;

/**
 * Fábrica de elementos a partir de mapas Tag x Classe e Classe da aplicação x Tag,
 * ou de uma única classe para todas as tags.
 */
public class XMLBasicElementFactory extends XMLElementFactory {

  // Sem inicializadores: o construtor da super-classe roda antes deles (ver XMLElementFactory)
  private Map<String, Class<? extends XMLElementInterface>> tagToXML;
  private Map<Class<?>, String> appToTag;
  private Class<? extends XMLElementInterface> provider;
  private Object contextObject;

  /**
   * Todas as tags são criadas com a mesma classe.
   * 
   * @param provider classe dos elementos
   */
  public XMLBasicElementFactory(Class<? extends XMLElementInterface> provider) {
    this(new HashMap<String, Class<? extends XMLElementInterface>>(), null);
    this.provider = provider;
  }

  /**
   * @param tagToXML mapa Tag x Classe; se nulo, cada tag de appToTag é um XMLBasicElement
   * @param appToTag mapa Classe da aplicação x Tag; nulo é um mapa vazio
   */
  public XMLBasicElementFactory(Map<String, Class<? extends XMLElementInterface>> tagToXML,
      Map<Class<?>, String> appToTag) {
    this.appToTag = appToTag == null ? new HashMap<Class<?>, String>() : appToTag;
    if (tagToXML == null) {
      this.tagToXML = new HashMap<String, Class<? extends XMLElementInterface>>();
      for (String tag : this.appToTag.values()) {
        mapTagToXMLClass(tag, XMLBasicElement.class);
      }
    }
    else {
      this.tagToXML = tagToXML;
    }
  }

  @Override
  public XMLElementInterface createXMLElementFromTag(String tagName) {
    if (provider != null) {
      mapTagToXMLClass(tagName, provider);
    }
    return super.createXMLElementFromTag(tagName);
  }

  /**
   * Os mapas são dados no construtor.
   */
  @Override
  protected void fillConversionTables() {
  }

  @Override
  protected Map<String, Class<? extends XMLElementInterface>> getTagToXMLMap() {
    return tagToXML;
  }

  @Override
  protected Map<Class<?>, String> getAppObjectToTagMap() {
    return appToTag;
  }

  public void setAppContextObject(Object contextObject) {
    this.contextObject = contextObject;
  }

  public Object getAppContextObject() {
    return contextObject;
  }
}
