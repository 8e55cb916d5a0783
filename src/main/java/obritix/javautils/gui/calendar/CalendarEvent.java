package obritix.javautils.gui.calendar;

/**
 * Evento de selecao de uma data no calendario.
 */
public class CalendarEvent {

  private final long date;

  private final boolean monthChanged;

  /**
   * @param date data selecionada, em milisegundos
   * @param monthChanged indicador dado por quem gera o evento
   */
  public CalendarEvent(long date, boolean monthChanged) {
    this.date = date;
    this.monthChanged = monthChanged;
  }

  /**
   * @return data selecionada, em milisegundos
   */
  public long getDate() {
    return date;
  }

  /**
   * @return o indicador dado na criacao do evento
   */
  public boolean isMonthChanged() {
    return monthChanged;
  }
}
