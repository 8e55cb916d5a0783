package zalvoza.util.restart;

/**
 * Objeto notificado pelo {@link RestartManager} quando o barramento é
 * reiniciado.
 */
public interface RestartListener {

  /**
   * Reinicia o objeto.
   * 
   * @throws Exception
   *           caso o reinício falhe; o RestartManager segue com os demais
   */
  void restart() throws Exception;
}
