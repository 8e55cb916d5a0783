package obritix.javautils.xml;

import java.io.Reader;
import java.util.List;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import obritix.javautils.xml.exception.XMLException;

/**
 * Interface para a implementação do parser XML
 */
public interface XMLHandlerInterface {

  /**
   * Método chamado quando a tag inicial é encontrada
   * 
   * @param uri
   * @param localName
   * @param qName
   * @param attributes
   * @throws XMLException
   */
  public void startElement(String uri, 
      String localName, 
      String qName, 
      List<XMLAttribute> attributes)
      throws XMLException;

  /**
   * Método chamado quando a tag final é encontrada
   * 
   * @param namespaceURI
   * @param localName
   * @param qName
   * @throws XMLException
   */
  public void endElement(String namespaceURI, String localName, String qName)
      throws XMLException;
  
  /**
   * Método chamado pelo método <i>parse</i> do parser para eventos de entrada
   * de caracteres
   * 
   * @param chars
   * @param start
   * @param length
   * @throws XMLException
   */
  public void characters(char chars[], int start, int length)
      throws XMLException;

  /**
   * Seta o inputSource para XMLHandler ser usado no parse
   */
  public void setInputSource( Reader reader );
  
  /**
   * Retorna o InputSource para o XMLHandler
   */
  public InputSource getInputSource();
  
  /**
   * Retorna o valor do campo DTD que e usado no resolveEntity()
   */
  public String getDTD();
  
  /**
   * Seta o campo DTD que e usado no resolveEntity()
   */
  public void setDTD( String dtd );
  
  /**
   * Resolve as entidades externas.
   */
  public InputSource resolveEntity( String publicId, String systemId )
    throws XMLException;
  
  /**
   * Retorna o XMLElementFactory associado ao XMLHandler
   */
  public XMLElementFactoryInterface getXMLFactory();

  /**
   * Método para tratamento final do parse
   * 
   * @throws XMLException
   */
  public void endDocument() throws XMLException;
  
  /**
   * Método para retorno do objeto interno (em formato XML) do parser
   * 
   * @param rootXMLObject
   */
  public void endDocument(XMLElementInterface rootXMLObject);

  /**
   * Método chamado para relatar warnings do parser
   * 
   * @param e
   * @throws XMLException
   */
  public void warning(XMLException e) throws XMLException;

  /**
   * Método chamado para relatar erros considerados fatais do parser
   * 
   * @param e
   * @throws XMLException
   */
  public void fatalError(XMLException e) throws XMLException;

  /**
   * Método chamado para relatar erros gerais do parser
   * 
   * @param e
   * @throws XMLException
   */
  public void error(XMLException e) throws XMLException;
  
  /**
   * Obtem o SaxInternalHandler que vai ser usado no parse
   */
  public DefaultHandler getSAXInternalHandler();

  /** 
   * Retorna o "Root Element" que foi montado no processo de parsing
   * 
   * @return
   */
  public XMLElementInterface getRootElement();
}
