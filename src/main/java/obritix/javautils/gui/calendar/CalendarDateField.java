package obritix.javautils.gui.calendar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import obritix.javautils.core.lng.LNG;
import obritix.javautils.gui.GUIResources;
import obritix.javautils.gui.GUIUtils;
import obritix.javautils.gui.field.DateDocument;
import obritix.javautils.gui.field.DateField;
import obritix.javautils.gui.field.DateListener;

/**
 * TextField utilizado para exibição e inserção de datas. Possui um botão para
 * seleção da data através de um calendário.
 */
public class CalendarDateField extends JPanel {

  private ArrayList<CalendarDateFieldListener> listeners;
  private CalendarPanel calendar;
  private JTextField field;
  /**
   * <code>true</code> se os botões OK e Cancel devem aparecer caso o calendário
   * seja mostrado.
   */
  private boolean buttonsInCalendarVisible;
  private JLabel calendarButton;

  /**
   * Cria o TextField.
   */
  public CalendarDateField() {
    this(null, null);
  }

  /**
   * Cria o TextField.
   *
   * @param locale
   *          Locale para escolha do formato, idioma e página de código. Caso
   *          seja informado um <tt>null</tt>, o sistema ira pegar o locale
   *          padrão do sistema operacional.
   */
  public CalendarDateField(Locale locale) {
    this(null, locale);
  }

  /**
   * Cria o DateField.
   * 
   * @param field
   *          {@link JTextField} a ser utilizado pelo componente(apenas para
   *          formatação). Se for <tt>null</tt>, será criado um {@link DateField}
   *          interno.
   */
  public CalendarDateField(JTextField field) {
    this(field, null);
  }

  /**
   * Cria o DateField.
   * 
   * @param field
   *          {@link JTextField} a ser utilizado pelo componente(apenas para
   *          formatação). Se for <tt>null</tt>, será criado um {@link DateField}
   *          interno.
   * @param locale
   *          Locale para escolha do formato, idioma e página de código. Caso
   *          seja informado um <tt>null</tt>, o sistema ira pegar o locale
   *          padrão do sistema operacional.
   */
  public CalendarDateField(JTextField field, Locale locale) {
    if (locale != null) {
      setLocale(locale);
    }
    this.calendar = new CalendarPanel(locale);
    // With no field given, an internal DateField sized for 10 columns is used.
    if (field == null) {
      field = new DateField(locale);
      field.setColumns(10);
    }
    else if (field instanceof DateField) {
      // A DateField passed in takes this locale, possibly null. Any other JTextField keeps its
      // own.
      field.setLocale(locale);
    }
    this.field = field;

    this.listeners = new ArrayList<CalendarDateFieldListener>();

    this.buttonsInCalendarVisible = false;
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    // The text field takes all extra width, and the button stays at its preferred size 3 pixels to
    // its right.
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1;
    gbc.insets = new Insets(0, 0, 0, 0);
    add(field, gbc);

    gbc.gridx = 1;
    gbc.weightx = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 3, 0, 0);
    add(getCalendarButton(), gbc);
  }

  /**
   * Retorna o {@link JTextField} utilizado pelo componente.
   *
   * @return {@link JTextField} utilizado pelo componente.
   */
  public JTextField getField() {
    return field;
  }

  /**
   * Retorna o CalendarPanel utilizado pelo componente.
   *
   * @return CalendarPanel utilizado pelo componente.
   */
  public CalendarPanel getCalendar() {
    return calendar;
  }

  /**
   * retorna o botão utilizado para exibir o calendário.
   *
   * @return o botão utilizado para exibir o calendário.
   */
  public JLabel getCalendarButton() {
    // Created lazily so setEnabled and setEditable can reach the label through this getter.
    if (calendarButton == null) {
      calendarButton = new JLabel();
      calendarButton.setIcon(GUIResources.BUTTON_CALENDAR_ICON);
      calendarButton.addMouseListener(new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent e) {
          // setEnabled and setEditable disable this label. The check keeps a disabled label from
          // opening the calendar.
          if (calendarButton.isEnabled()) {
            showCalendar(buttonsInCalendarVisible);
          }
        }
      });
    }
    return calendarButton;
  }

  /**
   * Verifica se o {@link JTextField} utilizado pelo componente é um
   * {@link DateField}.
   * 
   * @return <code>true</code> se o {@link JTextField} utilizado pelo componente
   *         é um {@link DateField}.
   */
  private boolean isDateField() {
    return this.field instanceof DateField;
  }

  /**
   * Retorna a data selecionada.
   * 
   * @return a data selecionada.
   */
  public Date getDate() {
    if (isDateField()) {
      // DateField gives null when it holds no valid date.
      Long date = ((DateField) field).getDate();
      if (date != null) {
        return new Date(date.longValue());
      }
      return null;
    }
    // A plain JTextField is parsed with this panel's own locale. It returns null when the text is
    // not a valid date.
    return DateDocument.getDate(field.getText(), getLocale());

  }

  /**
   * retorna data em milisegundos ou null se o campo não possuir uma data
   * válida.
   * 
   * @return Long em milisegundos ou null se o campo não possuir uma data
   *         válida.
   */
  public Long getDateInMillis() {
    Date date = getDate();
    return date != null ? new Long(date.getTime()) : null;
  }

  /**
   * Altera a data.
   *
   * @param date
   *          Date com a data.
   */
  public void setDate(Date date) {
    Date oldDate = getDate();
    if (date != null) {
      if (isDateField()) {
        ((DateField) field).setDate(date.getTime());
      }
      else {
        // A plain field gets the date formatted as text for this panel's locale.
        field.setText(DateDocument.toString(getLocale(), date.getTime()));
      }
    }
    else {
      // Null clears the text for both kinds of field.
      field.setText("");
    }

    // Listeners are notified only when both the old and the new date are non-null, so clearing the
    // field or filling an empty one fires nothing. Setting the same date again still fires.
    if (oldDate != null && date != null) {
      fireDateChanged(oldDate.getTime(), date.getTime());
    }
  }

  /**
   * Compares month and year in the default time zone, not the component locale. 2020-01-31 to
   * 2020-02-01 gives false, and 2019-12-05 to 2020-12-05 also gives false because the years
   * differ.
   */
  private void fireDateChanged(long oldDate, long newDate) {
    GregorianCalendar gc = new GregorianCalendar();
    gc.setTimeInMillis(oldDate);
    int actualMonth = gc.get(Calendar.MONTH);
    int actualYear = gc.get(Calendar.YEAR);

    gc.setTimeInMillis(newDate);
    boolean dateInSameMonth = gc.get(Calendar.MONTH) == actualMonth;
    boolean dateInSameYear = gc.get(Calendar.YEAR) == actualYear;
    boolean sameMonthAndYear = dateInSameMonth && dateInSameYear;

    CalendarEvent event = new CalendarEvent(newDate, sameMonthAndYear);
    for (CalendarDateFieldListener listener : listeners) {
      listener.dateChanged(event);
    }
  }

  /**
   * Retorna o texto inserido no campo de formatação.
   * 
   * @return o texto inserido no campo de formatação.
   */
  public String getText() {
    return field.getText();
  }

  /**
   * Retorna se existe uma data válida no campo de formatação.
   * 
   * @return <code>true</code> se existir uma data válida.
   */
  public boolean isValidDate() {
    if (isDateField()) {
      // Validity is delegated to DateField. For other fields, a date counts as valid when
      // DateDocument can parse the text.
      return ((DateField) field).isValidValue();
    }
    else {
      // Verifica se a data está no padrão.
      if (DateDocument.getDate(getText(), getLocale()) == null) {
        return false;
      }
      return true;
    }
  }

  public void setEditable(boolean editable) {
    field.setEditable(editable);
    // A read-only field also blocks selection through the calendar.
    getCalendarButton().setEnabled(editable);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    field.setEnabled(enabled);
    getCalendarButton().setEnabled(enabled);
  }

  /**
   * Mostra o calendário para seleção da data.
   * 
   * @param showButtons
   *          <code>true</code> se os botões OK e Cancel devem aparecer caso o
   *          calendário seja mostrado.
   */
  private void showCalendar(boolean showButtons) {
    // This is null when the field has no JFrame ancestor, for example inside a JDialog.
    JFrame frame = (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, this);
    Long value = getDateInMillis();
    if (value != null) {
      calendar.setSelectedDate(value);
    }
    else {
      // With an empty or unparsable field, the calendar opens on the current instant.
      calendar.setSelectedDate(System.currentTimeMillis());
    }

    String title = LNG.get("javautils.gui.calendar.title");
    if (showButtons) {
      String btOK = LNG.get("javautils.confirm");
      String btCancel = LNG.get("javautils.cancel");
      // A null result means nothing was chosen, and the field keeps its current date.
      value = calendar.showAsDialog(frame, title, btOK, btCancel, this);
    }
    else {
      value = calendar.showAsDialog(frame, title, this);
    }
    if (value != null) {
      setDate(new Date(value.longValue()));
    }
  }

  /**
   * Determina se os botões serão mostrados no calendário.
   * 
   * @return <code>true</code> se os botões serão mostrados no calendário.
   */
  public boolean isButtonsInCalendarVisible() {
    return this.buttonsInCalendarVisible;
  }

  /**
   * Adiciona um controle para mostrar o botão OK e Cancel com o calendário.
   * 
   * @param visible
   *          <code>true</code> se os botões serão mostrados no calendário.
   */
  public void setButtonsInCalendarVisible(boolean visible) {
    this.buttonsInCalendarVisible = visible;
  }

  /**
   * Adiciona um listener ao componente.
   * 
   * @param listener
   *          O listener a ser adicionado
   * 
   * @deprecated A seleção de data através do calendário é deprecada, use o
   *             {@link DateField}
   */
  @Deprecated
  public void addCalendarDateFieldListener(CalendarDateFieldListener listener) {
    // The list accepts duplicates, and each copy is notified once per change.
    this.listeners.add(listener);
  }

  /**
   * Remove um listener ao componente
   * 
   * @param listener
   *          O listener a ser removido.
   * 
   * @deprecated A seleção de data através do calendário é deprecada, use o
   *             {@link DateField}
   */
  @Deprecated
  public void removeCalendarDateFieldListener(CalendarDateFieldListener listener) {
    // Only the first matching entry is removed.
    this.listeners.remove(listener);
  }

  /**
   * Mostra o calendário embutido em um {@link JDialog}.
   *
   * @param owner
   *          Frame utilizado como proprietário do diálogo.
   * @param title
   *          Título do diálogo.
   * @param comp
   *          Componente proprietário(referência para posicionamento do diálogo)
   *          ou null se não houver.
   * @return Data selecionada ou null se nenhuma data for selecionada.
   */
  public Long showAsDialog(JFrame owner, String title, Component comp) {
    String btOK = LNG.get("javautils.confirm");
    String btCancel = LNG.get("javautils.cancel");

    final JDialog dialog = new JDialog(owner, title, true);
    dialog.setResizable(false);
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    dialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        // Closing the window counts as cancelling. Clearing the field makes showAsDialog return
        // null.
        setDate(null);
      }
    });

    // Painel com os botões.
    JPanel buttonsPanel = new JPanel();

    final JButton confirmButton = new JButton();
    confirmButton.setText(btOK);
    confirmButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dialog.dispose();
      }
    });
    buttonsPanel.add(confirmButton);

    final JButton cancelButton = new JButton();
    cancelButton.setText(btCancel);
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Clears the field so the caller gets null. Confirm leaves whatever the field holds.
        setDate(null);
        dialog.dispose();
      }
    });
    buttonsPanel.add(cancelButton);

    JButton[] buttons = { confirmButton, cancelButton };
    GUIUtils.matchPreferredSizes(buttons);

    JPanel bodyPanel = new JPanel();
    bodyPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    bodyPanel.setLayout(new BorderLayout(10, 0));
    bodyPanel.add(buttonsPanel, BorderLayout.SOUTH);
    bodyPanel.add(new JLabel(GUIResources.LABEL_QUESTION_LARGE_ICON), BorderLayout.WEST);
    // Swing removes a component from its previous parent when it is added elsewhere, so this field
    // leaves its current container while the dialog shows it and returns to its place afterwards.
    Container parent = getParent();
    int index = (parent == null) ? -1 : parent.getComponentZOrder(this);
    LayoutManager layout = (parent == null) ? null : parent.getLayout();
    Object constraints = (layout instanceof GridBagLayout) ? ((GridBagLayout) layout).getConstraints(this)
        : (layout instanceof BorderLayout) ? ((BorderLayout) layout).getConstraints(this) : null;
    bodyPanel.add(this, BorderLayout.CENTER);

    dialog.add(bodyPanel);

    dialog.pack();
    dialog.setLocationRelativeTo(comp);

    // The dialog is modal, so this call blocks until a button or the close box disposes it. The
    // date read afterwards is the outcome.
    dialog.setVisible(true);
    if (parent != null) {
      parent.add(this, constraints, index);
      parent.revalidate();
    }
    return getDateInMillis();
  }

  /**
   * @see obritix.javautils.gui.field.DateField#addDateListener(obritix.javautils.gui.field.DateListener)
   * 
   * @param listener
   */
  public void addDateListener(DateListener listener) {
    // This has no effect when the field is not a DateField.
    if (isDateField()) {
      ((DateField) field).addDateListener(listener);
    }
  }

  /**
   * @see obritix.javautils.gui.field.DateField#removeDateListener(obritix.javautils.gui.field.DateListener)
   * 
   * @param listener
   */
  public void removeDateListener(DateListener listener) {
    // This has no effect when the field is not a DateField.
    if (isDateField()) {
      ((DateField) field).removeDateListener(listener);
    }
  }

}
