package obritix.javautils.gui.calendar;

import java.util.EventListener;

/**
 * Listener para o {@link CalendarDateField}.
 * 
 * @deprecated A seleção de data através do calendário é deprecada, use o
 *             {@link obritix.javautils.gui.field.DateField}
 */
@Deprecated()
public interface CalendarDateFieldListener extends EventListener {

  /**
   * A data foi alterada.
   * 
   * @param e
   *          Evento com a data selecionada.
   */
  void dateChanged(CalendarEvent e);

}
