package zalvoza.util.restart;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import obritix.javautils.core.lng.LNG;

/**
 * Um RestartManager é um repositório de diferentes instâncias de RestartListener
 * para reiniciar o ZalvoZa. Caso haja uma solicitação para reiniciar o barramento,
 * o RestartManager faz uma chamada ao método restart de cada restart listeners que
 * ele possui.
 */
public final class RestartManager {

  static final String className = RestartManager.class.getSimpleName();

  /**
   * Instância singleton
   */
  private static RestartManager instance;

  /**
   * Lista de objetos que serão notificados na ocorrência de um evento de
   * reinício de barramento
   */
  private final List<RestartListener> restartListenerList;

  /**
   * Construtor privado para evitar instâncias desta classes. Esta classe é um
   * singleton.
   */
  private RestartManager() {
    this.restartListenerList = new LinkedList<RestartListener>();
  }

  /**
   * Obtém a instância singleton.
   * 
   * @return RestartManager
   */
  public static RestartManager getInstance() {
    if (instance == null) {
      instance = new RestartManager();
    }
    return instance;
  }

  /**
   * Adiciona um listener que será notificado caso receba uma solicitação para
   * reiniciar
   * 
   * @param restartListener
   *          o listener
   */
  public void addListener(RestartListener restartListener) {
    synchronized (this.restartListenerList) {
      // Listeners are called in insertion order. Adding the same listener twice makes it restart
      // twice.
      this.restartListenerList.add(restartListener);
    }
  }

  /**
   * Chama o método restart de cada restart listener. Erros ocorridos no
   * reinício de um listener são impressos e não interrompem os demais.
   */
  public void restart() {
    // Listeners run while the list lock is held. Another thread calling addListener blocks until
    // the loop ends. A listener that adds from this same thread re-enters the lock, and the
    // following iterator.next() throws ConcurrentModificationException, skipping the rest.
    synchronized (this.restartListenerList) {
      Iterator<RestartListener> iterator = this.restartListenerList.iterator();
      while (iterator.hasNext()) {
        RestartListener restartListener = iterator.next();
        try {
          restartListener.restart();
        }
        catch (Exception e) {
          final String name = restartListener.getClass().getName();
          final String err =
              LNG.get(className + ".error.restart.class", new String[] { name });
          System.err.println(err);
          e.printStackTrace();
        }
      }
    }
  }
}
