package obritix.javautils.gui.field;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Campo de texto de uma data no formato do seu locale ({@link DateDocument}).
 */
public class DateField extends JTextField {

  private final List<DateListener> listeners = new ArrayList<DateListener>();

  /** Ultima data informada aos listeners */
  private Long lastDate;

  /**
   * @param locale locale do formato; null usa o locale padrao
   */
  public DateField(Locale locale) {
    setLocale(locale);
    getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void insertUpdate(DocumentEvent e) {
        checkDateChanged();
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        checkDateChanged();
      }

      @Override
      public void changedUpdate(DocumentEvent e) {
        checkDateChanged();
      }
    });
  }

  /**
   * Um locale null passa a ser o locale padrao.
   */
  @Override
  public void setLocale(Locale locale) {
    super.setLocale(locale == null ? Locale.getDefault() : locale);
  }

  private void checkDateChanged() {
    Long date = getDate();
    if (!Objects.equals(date, lastDate)) {
      lastDate = date;
      for (DateListener listener : listeners) {
        listener.dateChanged(date);
      }
    }
  }

  /**
   * @return a data em milisegundos, ou null se o texto nao e uma data valida
   */
  public Long getDate() {
    Date date = DateDocument.getDate(getText(), getLocale());
    return date == null ? null : date.getTime();
  }

  /**
   * @param date data em milisegundos
   */
  public void setDate(long date) {
    setText(DateDocument.toString(getLocale(), date));
  }

  /**
   * @return se o texto e uma data valida
   */
  public boolean isValidValue() {
    return getDate() != null;
  }

  public void addDateListener(DateListener listener) {
    listeners.add(listener);
  }

  public void removeDateListener(DateListener listener) {
    listeners.remove(listener);
  }
}
