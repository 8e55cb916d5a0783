package obritix.javautils.gui.field;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formato das datas dos campos: o formato curto do locale com o ano em
 * quatro digitos, interpretado de forma estrita.
 */
public class DateDocument {

  private static SimpleDateFormat getFormat(Locale locale) {
    SimpleDateFormat format = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT,
      locale == null ? Locale.getDefault() : locale);
    format.applyPattern(format.toPattern().replaceAll("y+", "yyyy"));
    format.setLenient(false);
    return format;
  }

  /**
   * @param text texto da data
   * @param locale locale do formato
   * @return a data, ou null se o texto nao e uma data do locale ou se o ano
   *         tem menos de quatro digitos
   */
  public static Date getDate(String text, Locale locale) {
    if (text == null) {
      return null;
    }
    ParsePosition position = new ParsePosition(0);
    SimpleDateFormat format = getFormat(locale);
    Date date = format.parse(text, position);
    if (date == null || position.getIndex() != text.length()) {
      return null;
    }
    Calendar calendar = format.getCalendar();
    calendar.setTime(date);
    return calendar.get(Calendar.YEAR) < 1000 ? null : date;
  }

  /**
   * @param locale locale do formato
   * @param date data em milisegundos
   * @return o texto da data
   */
  public static String toString(Locale locale, long date) {
    return getFormat(locale).format(new Date(date));
  }
}
