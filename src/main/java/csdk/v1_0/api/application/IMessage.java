package csdk.v1_0.api.application;

/**
 * Mensagem internamente enviada dentro do ZalvoZa.
 */
public interface IMessage {

  /**
   * Tipo de mensagem cujo valor é uma string contendo o caminho de um
   * arquivo do projeto.
   */
  String PROJECT_FILE_PATH_MESSAGE = "PROJECT_FILE_PATH";

  /**
   * Tipo de mensagem cujo valor é uma string contendo o caminho de um
   * arquivo na máquina local.
   */
  String LOCAL_FILE_PATH_MESSAGE = "LOCAL_FILE_PATH";

  /**
   * Obtém o tipo da mensagem.
   * 
   * @return o tipo da mensagem
   */
  String getType();

  /**
   * Obtém o conteúdo da mensagem.
   * 
   * @return o conteúdo da mensagem
   */
  Object getValue();
}
