package obritix.javautils.gui.calendar;

/**
 * Listener para o CalendarPanel
 */
public interface CalendarListener {

  /**
   * A data foi selecionada no calendário.
   * 
   * @param e
   *          Evento com a data selecionada.
   */
  void dateSelected(CalendarEvent e);

}
