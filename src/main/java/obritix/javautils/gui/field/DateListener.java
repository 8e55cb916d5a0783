package obritix.javautils.gui.field;

import java.util.EventListener;

/**
 * Listener da data de um {@link DateField}.
 */
public interface DateListener extends EventListener {

  /**
   * A data do campo mudou.
   * 
   * @param date nova data em milisegundos, ou null se o campo nao tem data valida
   */
  void dateChanged(Long date);
}
