package csdk.v1_0.api.application;

import csdk.v1_0.api.core.IContext;

import javax.swing.ImageIcon;

/**
 * Contexto usado para obter informações básicas da aplicação - identificador, 
 * nome, autor e versão.
 */
public interface IApplicationContext extends IContext {

  /**
   * Obtém o identificador da aplicação.
   * 
   * @return id da aplicação
   */
  String getApplicationId();

  /**
   * Obtém o identificador da instância em execução.
   * 
   * @return id da instância
   */
  String getInstanceId();

  /**
   * Obtém o nome da aplicação.
   * 
   * @return nome da aplicação
   */
  String getApplicationName();

  /**
   * Obtém a versão da aplicação.
   * 
   * @return versão da aplicação
   */
  String getVersion();

  /**
   * Obtém o nome do autor da aplicação.
   * 
   * @return nome do autor
   */
  String getAuthor();

  /**
   * Obtém o email do autor da aplicação.
   * 
   * @return email do autor
   */
  String getAuthorEmail();

  /**
   * Obtém a descrição da aplicação.
   * 
   * @return descrição da aplicação
   */
  String getApplicationDescription();

  /**
   * Informa se a aplicação é singleton.<br>
   * Se o valor retornado for <code>true</code>, a aplicação não poderá ser
   * instanciada mais de uma vez.
   * 
   * @return true se a aplicação é singleton ou false caso contrário
   */
  boolean isSingleton();

  /**
   * Informa se a aplicação depende de um projeto aberto no ZalvoZa.
   * 
   * @return true se dependente e false caso contrário
   */
  boolean requiresProject();

  /**
   * Verifica se a propriedade está definida ou não.
   * 
   * @param key
   *          a propriedade
   * @return
   *          {@code true} se a propriedade não está definida e {@code false} caso contrário.
   */
  boolean isPropertyNull(String key);

  /**
   * Busca uma propriedade do arquivo de configuração da aplicação.
   * 
   * @param key
   *          a property a ser consultada
   * @return o valor associado à propriedade
   */
  String getProperty(String key);

  /**
   * Informa se a bundle é um requisito da aplicação ou não.
   * 
   * @return true se depende e false caso contrário.
   */
  boolean isBundleRequired();

  /**
   * Verifica se existe uma chave no mapa de internacionalização.
   * 
   * @param key
   *          a chave a ser pesquisada
   * @return
   *         {@code true} se existe e {@code false} caso contrário.
   */
  boolean hasString(String key);

  /**
   * Busca um texto localizado da aplicação.
   * 
   * @param key
   *          a chave de pesquisa
   * @param params
   *          argumentos para a string
   * @return o texto localizado
   */
  String getString(String key, Object... params);

  /**
   * Obtém um ícone armazenado na aplicação.
   * 
   * @param key
   *          chave para obter o ícone armazenado na aplicação
   * @return O ícone solicitado
   */
  ImageIcon getImageIcon(String[] key);

  /**
   * Retorna o ícone pequeno associado a aplicação, se houver.<br>
   * 
   * @return Um ImageIcon equivalente ao ícone da aplicação ou {@code null}
   *         caso não haja ícone.
   */
  ImageIcon getSmallApplicationIcon();

  /**
   * Retorna o ícone equivalente à aplicação, se houver.
   * 
   * @return Um ImageIcon equivalente ao ícone da aplicação ou {@code null}
   *         caso não haja ícone.
   */
  ImageIcon getApplicationIcon();

  /**
   * Retorna um vetor com os tipos de arquivo suportados pela aplicação.
   * 
   * @return o vetor com os tipos de arquivo suportados pela aplicação
   */
  String[] getApplicationFileTypes();

}
