/*
 * Builds element objects for a parser or writer from two maps that a subclass supplies: tag to
 * element class, and application class to tag. Creating from a tag looks up the class and calls
 * its no-argument constructor. Creating from an application object first finds the tag for the
 * object's class, then goes through the same tag lookup. Every new element gets the factory's
 * context object and the mapped tag. The map methods fill both tables and refuse to remap a key to
 * something else.
 */
package obritix.javautils.xml;

import java.lang.reflect.Constructor;
import java.util.Map;

import obritix.javautils.xml.exception.XMLInternalErrorException;

/**
 * Implementação usada para armazenar os mapeamentos Tag x Classe.
 */
public abstract class XMLElementFactory implements XMLElementFactoryInterface {
  
  //
  // ---------------------------------------------- Interface da super-classe
  //

  /**
   * Preenche as tabelas de conversão de classe Java para tag XML.
   */
  protected abstract void fillConversionTables();
  
  /**
   * Retorna o mapa de correspondências entre tags e suas respectivas classes xml.
   * 
   * @return
   */
  protected abstract Map<String, Class<? extends XMLElementInterface>> getTagToXMLMap();
  
  /**
   * Retorna o mapa de correspondências entre os objetos do sistema e suas
   * respectivas tags xml.
   * 
   * @return
   */
  protected abstract Map<Class<?>, String> getAppObjectToTagMap();
  
  //
  // --------------------------------------------------------------------- IVs
  //

  protected XMLElementFactory() {
    // This runs inside the superclass constructor, so a subclass's field initializers have not run
    // yet when fillConversionTables and the map getters it uses are called.
    fillConversionTables();
  }

  /**
   * @see XMLElementFactoryInterface#createXMLElementFromTag(String)
   */
  @SuppressWarnings("unchecked")
  public XMLElementInterface createXMLElementFromTag(String tagName) {
    Class classe = null;
    XMLElementInterface elemento = null;
    
    Map<String, Class<? extends XMLElementInterface>> tagNamesToXMLClasses =                                                                                
        getTagToXMLMap();
    // Only a mapped tag reaches newInstance, so a tag with no entry yields null, not an exception;
    // callers must handle the null.
    try {
      // Obtem classe correspondente à tag
      classe = tagNamesToXMLClasses.get(tagName);
      if (classe != null) {
        // cria um objeto XMLElement
        elemento = (XMLElementInterface) classe.newInstance();
        // Copia o contextObject
        elemento.setAppContextObject( getAppContextObject() );
        // The tag is set after construction, so it replaces any tag the element's constructor set.
        // The same class can therefore serve several tags.
        elemento.setTag(tagName);
      }
    } catch (IllegalAccessException e) {
      // The class is never null here, because only newInstance throws these two exceptions. Any
      // other failure, including a mapped class that does not implement the interface and so fails
      // the cast, falls to the general catch below.
      throw new XMLInternalErrorException(tagName, "construtor sem parâmetros da classe " + classe.getName() + " não está acessível");
    } catch (InstantiationException e) {
      throw new XMLInternalErrorException(tagName, "classe " + classe.getName() + " não possui construtor sem parâmetros");
    } catch (Exception e) {
      throw new XMLInternalErrorException(tagName, e);
    }
    return elemento;
  }
  
  /**
   * @see obritix.javautils.xml.XMLElementFactoryInterface#createXMLElementFromApp(java.lang.Object)
   */
  @SuppressWarnings("unchecked")
  public XMLElementInterface createXMLElementFromApp(Object appObject) {
    XMLElementInterface elemento = null;
    
    // A null object is rejected up front, because its class is needed for the lookup.
    if (appObject == null) {
      String err = "objeto nulo na criacao de elemento XML";
      throw new XMLInternalErrorException(null, err);
    }
    
    Map<String, Class<? extends XMLElementInterface>> tagNamesToXMLClasses =
        getTagToXMLMap();
    
    Map<Class<?>, String> appClassesToTags =
      getAppObjectToTagMap();
    
    // localiza a tag para o objeto fornecido pela aplicacao
    Class<?> appClass = appObject.getClass();
    // Only the object's own runtime class is looked up, not its superclasses or interfaces. An
    // object of a subclass of a mapped class ends up at the null-tag error.
    String tagName = appClassesToTags.get(appClass);
    if (tagName == null) {
      String err = "tag nula para objeto da classe: " + appClass.getName();
      throw new XMLInternalErrorException(null, err);
    }
    
    // localiza a classe que implementa o elemento XML
    Class<? extends XMLElementInterface> xmlClass =
      tagNamesToXMLClasses.get(tagName);
    // The tag may have a class mapping with no matching element class, so both maps must be filled
    // for an object to be written.
    if (xmlClass == null) {
      String err = "objeto nulo no mapeamento para a tag";
      throw new XMLInternalErrorException(tagName, err);
    }
    
    // Obtem o construtor
    Constructor<? extends XMLElementInterface> xmlElementConstructor = null;
    Class<?>[] noParams = {};
    try {
      // getConstructor finds only a public constructor with no parameters. A class with only a
      // protected or package-level one fails here.
      xmlElementConstructor = xmlClass.getConstructor(noParams);
    } catch (Exception e) {
      String err = "erro acessando construtor de " + xmlClass.toString();
      throw new XMLInternalErrorException(tagName, e, err);
    }
    
    // Executa construcao do XMLElement
    Object[] noObjs = {};
    try {
      elemento = xmlElementConstructor.newInstance(noObjs);
      // The application object is attached before the tag, so the element already holds its source
      // object when it is handed back.
      elemento.setAppObject(appObject);
      elemento.setAppContextObject(getAppContextObject());
      elemento.setTag(tagName);
    } catch (Exception e) {
      String err = "erro executando construtor de " + xmlClass;
      throw new XMLInternalErrorException(tagName, e, err);
    }
    return elemento;
  }

  /**
   * Mapeia uma tag para uma classe 
   * @deprecated utilizar mapTagToXMLClass(String, Class)
   */
  @Deprecated
  public final void mapTagToXMLClass(String tagName, String className) {
    if (className == null) {
      String err = "Nome de classe nulo em mapeamento TAG -> XML";
      throw new XMLInternalErrorException(tagName, err);
    }
    try {
      // This cast is unchecked, so a loaded class that is not an element type is accepted here. It
      // fails only when an element is created from its tag.
      Class<? extends XMLElementInterface> cls = 
          (Class<? extends XMLElementInterface>) Class.forName(className);
      this.mapTagToXMLClass(tagName, cls);
    } catch (ClassNotFoundException e) {
      throw new XMLInternalErrorException(tagName, "Classe '" + className
        + "' inválida em mapeamento TAG -> XML");
    }
  }

  /**
   * Mapeia uma tag para uma classe
   * 
   * @param tagName
   * @param cls
   */
  public final void mapTagToXMLClass(
      String tagName,
      Class<? extends XMLElementInterface> cls) {
    
    if (tagName == null) {
      String err = "Tag nulo em mapeamento TAG -> XML";
      throw new XMLInternalErrorException(null, err);
    }
    if (cls == null) {
      String err = "Classe nula em mapeamento TAG -> XML";
      throw new XMLInternalErrorException(tagName, err);
    }  
    
    Map<String, Class<? extends XMLElementInterface>> tagNamesToXMLClasses =                                                                                
        this.getTagToXMLMap();
    // Mapping a tag again to the same class object is a no-op. A different class throws, so the
    // first mapping always stays.
    if (tagNamesToXMLClasses.containsKey(tagName)) {
      if (tagNamesToXMLClasses.get(tagName) != cls) {
        throw new XMLInternalErrorException(tagName, "redefinição de mapeamento da tag");      
      }
    }
    else {
      tagNamesToXMLClasses.put(tagName, cls);
    }
  } 

  @Deprecated
  public final void mapAppClassToTag(String className, String tagName) {
    if (tagName == null) {
      throw new XMLInternalErrorException(null, "Tag nulo em mapeamento CLASS -> TAG");
    }
    if (className == null) {
      throw new XMLInternalErrorException(tagName, "Nome de classe nulo em mapeamento CLASS -> TAG");    
    }
    Map<Class<?>, String> appClassesToTags =
        this.getAppObjectToTagMap();
    try {
      // Unlike the Class overload, this put has no duplicate check, so a second call for the same
      // class overwrites its tag without error.
      appClassesToTags.put(Class.forName(className), tagName);
    } catch (ClassNotFoundException e) {
      throw new XMLInternalErrorException(tagName, "Classe '" + className 
          + "' inválida em mapeamento CLASS -> TAG");
    }
  } 
  
  /**
   * Mapeia uma classe para uma tag
   * 
   * @param cls
   * @param tagName
   */
  public final void mapAppClassToTag(Class<?> cls, String tagName) {
    if (tagName == null) {
      String err = "Tag nulo em mapeamento CLASS -> TAG";
      throw new XMLInternalErrorException(null, err);
    }
    if (cls == null) {
      String err = "Classe nula em mapeamento CLASS -> TAG";
      throw new XMLInternalErrorException(tagName, err);
    }
    Map<Class<?>, String> appClassesToTags =
        this.getAppObjectToTagMap();

    if (appClassesToTags.containsKey(cls)) {
      // Tags are compared with equals, so an equal string re-registers without error. The
      // exception names the class, not the tag.
      if (!appClassesToTags.get(cls).equals(tagName)) {
        throw new XMLInternalErrorException(cls.getName(), "redefinição de mapeamento da classe");      
      }
    }
    else {
      appClassesToTags.put(cls, tagName);
    }
  }
}
