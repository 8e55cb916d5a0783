package obritix.javautils.gui.calendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import obritix.javautils.core.lng.LNG;
import obritix.javautils.gui.GUIUtils;

/**
 * Painel que exibe um calendario do mes atual.
 */
@SuppressWarnings("serial")
public class CalendarPanel extends JPanel {

  /**
   * Listeners de eventos de data.
   */
  private ArrayList<CalendarListener> listeners;
  /**
   * Painel que contera os botoes de navegacao e o titulo do calendario.
   */
  private JPanel northPanel;
  /**
   * Label que mostrara o mes e ano da data atual.
   */
  private JLabel monthYearLabel;
  /**
   * Painel que ira conter os nomes dos dias e os dias do mes.
   */
  private JPanel bodyPanel;
  /**
   * Botao de navegacao que ira para o proximo ano.
   */
  private Button nextYear;
  /**
   * Botao de navegacao que ira para o ano anterior.
   */
  private Button previewYear;
  /**
   * Botao de navegacao que ira para o proximo mes.
   */
  private Button nextMonth;
  /**
   * Botao de navegacao que ira para o mes anterior.
   */
  private Button previewMonth;
  /**
   * Lista com os paineis desenhados para os dias do mes.
   */
  private ArrayList<DayOfMonth> days;
  /**
   * Lista com os paineis desenhados para os dias da semana.
   */
  private ArrayList<DayOfWeek> daysOfWeeks;
  /**
   * Data selecionada.
   */
  private long selectedDate;
  /**
   * Indica se devem ser exibidos apenas dias do mes atual.
   */
  private boolean currentMonthOnly;

  /*
   * Cores do painel *********************************
   */

  /**
   * Cor de fundo do titulo do calendario.
   */
  private Color titleBackground = new Color(53, 74, 124);
  /**
   * Cor da escrita do titulo do calendario.
   */
  private Color titleForeground = Color.WHITE;

  /**
   * Cor de escrita dos dias do mes atual.
   */
  private Color actualMonthForeground = Color.BLACK;

  /**
   * Cor de escrita dos dias anteriores do mes passado e dos dias posteriores do proximo mes. Serao
   * exibidos na cor de fundo dos dias caso esteja habilitado para exibir apenas o mes atual.
   */
  private Color otherMonthForeground = Color.LIGHT_GRAY;

  /**
   * Cor de fundo dos dias.
   */
  private Color calendarBackground = Color.WHITE;

  /**
   * Dialogo que pode ser exibido como popup para selecao de uma data.
   */
  private JDialog dialog;

  /**
   * Valor passado como retorno pela funcao "showAsDialog de {@link CalendarPanel}".
   */
  private Long dialogValue;

  /**
   * Cria um painel que representa um calendario do mes atual em relacao ao Locale do LNG.
   */
  public CalendarPanel() {
    this(null);
  }

  public CalendarPanel(Locale locale) {
    super(new BorderLayout());
    this.listeners = new ArrayList<CalendarListener>();
    // A null locale falls back to the LNG locale. It drives both the weekday and the month names.
    if (locale == null) {
      locale = LNG.getLocale();
    }
    setLocale(locale);
    this.currentMonthOnly = false;
    days = new ArrayList<DayOfMonth>();
    daysOfWeeks = new ArrayList<DayOfWeek>();
    updateBorder(titleBackground);
    add(getNorthPanel(), BorderLayout.NORTH);
    add(getBodyPanel(), BorderLayout.CENTER);

    DateFormatSymbols dfs = new DateFormatSymbols(getLocale());
    String[] weekdays = dfs.getShortWeekdays();
    // Cria os paineis representando os dias da semana.
    DayOfWeek dow = new DayOfWeek(weekdays[Calendar.SUNDAY]);
    daysOfWeeks.add(dow);
    dow = new DayOfWeek(weekdays[Calendar.MONDAY]);
    daysOfWeeks.add(dow);
    dow = new DayOfWeek(weekdays[Calendar.TUESDAY]);
    daysOfWeeks.add(dow);
    dow = new DayOfWeek(weekdays[Calendar.WEDNESDAY]);
    daysOfWeeks.add(dow);
    dow = new DayOfWeek(weekdays[Calendar.THURSDAY]);
    daysOfWeeks.add(dow);
    dow = new DayOfWeek(weekdays[Calendar.FRIDAY]);
    daysOfWeeks.add(dow);
    dow = new DayOfWeek(weekdays[Calendar.SATURDAY]);
    daysOfWeeks.add(dow);
    for (DayOfWeek d : daysOfWeeks) {
      getBodyPanel().add(d);
    }

    // Cria os paineis representando os dias do mes.
    for (int i = 0; i < 42; i++) {
      DayOfMonth day = new DayOfMonth();
      days.add(day);
      getBodyPanel().add(day);
    }

    // Fills the grid and the title; until this call the day cells hold no date.
    setSelectedDate(System.currentTimeMillis());
  }

  private void updateBorder(Color color) {
    // A 1 px frame around the whole calendar in the title background color.
    setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, color));
  }

  private JPanel getNorthPanel() {
    if (northPanel == null) {
      northPanel = new JPanel();
      updateNorthPanelBorder(titleForeground);
      northPanel.setBackground(titleBackground);
      northPanel.setLayout(new GridBagLayout());

      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridy = 0;
      gbc.gridx = 0;
      gbc.weightx = 1;
      gbc.insets = new Insets(3, 3, 3, 3);
      gbc.anchor = GridBagConstraints.WEST;
      northPanel.add(getPreviewYear(), gbc);

      gbc.gridx = 1;
      gbc.weightx = 1;
      northPanel.add(getPreviewMonth(), gbc);

      // The label takes nearly all extra width, which pushes the arrow buttons to the edges.
      gbc.weightx = 1000;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.gridx = 2;
      northPanel.add(getMonthYearLabel(), gbc);

      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx = 1;
      gbc.anchor = GridBagConstraints.EAST;
      gbc.gridx = 3;
      northPanel.add(getNextMonth(), gbc);

      gbc.gridx = 4;
      gbc.weightx = 1;
      northPanel.add(getNextYear(), gbc);
    }
    return northPanel;
  }

  private void updateNorthPanelBorder(Color color) {
    Border out = BorderFactory.createMatteBorder(0, 0, 1, 0, color);
    Border in = BorderFactory.createEmptyBorder(3, 3, 2, 3);
    northPanel.setBorder(BorderFactory.createCompoundBorder(out, in));
  }

  private JLabel getMonthYearLabel() {
    if (monthYearLabel == null) {
      monthYearLabel = new JLabel();
      monthYearLabel.setForeground(titleForeground);
      monthYearLabel.setHorizontalAlignment(JLabel.CENTER);
    }
    return monthYearLabel;
  }

  private JPanel getBodyPanel() {
    if (bodyPanel == null) {
      bodyPanel = new JPanel();
      // Seven rows: one row of weekday names, then the six rows of 42 day cells. GridLayout fills
      // in insertion order, so the names must be added first.
      bodyPanel.setLayout(new GridLayout(7, 7));
    }
    return bodyPanel;
  }

  private Button getNextMonth() {
    if (nextMonth == null) {
      nextMonth = new Button(ButtonsType.NEXTMONTH);
      nextMonth.addMouseListener(new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent e) {
          // Navigation runs on mouse press, not on click or release.
          nextMonth();
        }
      });
    }
    return nextMonth;
  }

  private Button getNextYear() {
    if (nextYear == null) {
      nextYear = new Button(ButtonsType.NEXTYEAR);
      nextYear.addMouseListener(new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent e) {
          nextYear();
        }
      });
    }
    return nextYear;
  }

  private Button getPreviewMonth() {
    if (previewMonth == null) {
      previewMonth = new Button(ButtonsType.PREVIEWMONTH);
      previewMonth.addMouseListener(new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent e) {
          previewMonth();
        }
      });
    }
    return previewMonth;
  }

  private Button getPreviewYear() {
    if (previewYear == null) {
      previewYear = new Button(ButtonsType.PREVIEWYEAR);
      previewYear.addMouseListener(new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent e) {
          previewYear();
        }
      });
    }
    return previewYear;
  }

  /**
   * Seleciona o ano anterior da data atual no calendario.
   */
  public void previewYear() {
    GregorianCalendar gc = new GregorianCalendar();
    gc.setTimeInMillis(selectedDate);
    // In a leap year, Feb 29 - 1 year becomes Feb 28 by the same clamping.
    gc.add(Calendar.YEAR, -1);
    setSelectedDate(gc.getTimeInMillis());
  }

  /**
   * Seleciona o proximo ano da data atual no calendario.
   */
  public void nextYear() {
    GregorianCalendar gc = new GregorianCalendar();
    gc.setTimeInMillis(selectedDate);
    gc.add(Calendar.YEAR, 1);
    setSelectedDate(gc.getTimeInMillis());
  }

  /**
   * Seleciona o mes seguinte a data atual no calendario.
   */
  public void nextMonth() {
    GregorianCalendar gc = new GregorianCalendar();
    gc.setTimeInMillis(selectedDate);
    // Calendar.add clamps the day to the target month's length, so Jan 31 + 1 month gives the last
    // day of February.
    gc.add(Calendar.MONTH, +1);
    setSelectedDate(gc.getTimeInMillis());
  }

  /**
   * Seleciona o mes anterior a data atual no calendario.
   */
  public void previewMonth() {
    GregorianCalendar gc = new GregorianCalendar();
    gc.setTimeInMillis(selectedDate);
    gc.add(Calendar.MONTH, -1);
    setSelectedDate(gc.getTimeInMillis());
  }

  /**
   * Define se os botoes de navegacao serao exibidos.
   */
  public void setButtonsVisible(boolean visible) {
    getPreviewMonth().setVisible(visible);
    getPreviewYear().setVisible(visible);
    getNextMonth().setVisible(visible);
    getNextYear().setVisible(visible);
  }

  /**
   * Indica se os botoes de navegacao serao exibidos.
   */
  public boolean isButtonsVisible() {
    // Only one button is checked; setButtonsVisible always changes all four together.
    return getPreviewMonth().isVisible();
  }

  /**
   * Indica se devem ser exibidos apenas dias do mes atual.
   */
  public boolean isCurrentMonthOnly() {
    return currentMonthOnly;
  }

  /**
   * Retorna a data selecionada no componente.
   */
  public long getSelectedDate() {
    return selectedDate;
  }

  private void repaintTitle() {
    getNorthPanel().repaint();
    for (DayOfWeek dow : daysOfWeeks) {
      dow.update();
    }
  }

  /**
   * Indica se deve mostrar apenas mes atual ou mostrar os outros meses quando um dia de um ou mais
   * outros meses for mostrado na tabela.
   */
  public void setCurrentMonthOnly(boolean currentMonthOnly) {
    this.currentMonthOnly = currentMonthOnly;
    updateCalendar();
  }

  /**
   * Indica a cor do plano de fundo do titulo.
   */
  public Color getTitleBackground() {
    return titleBackground;
  }

  /**
   * Define a cor do plano de fundo do titulo.
   */
  public void setTitleBackground(Color titleBackground) {
    // The title color is also the outer border and the selected-day frame, so the day cells are
    // redrawn too.
    this.titleBackground = titleBackground;
    getNorthPanel().setBackground(titleBackground);
    updateBorder(titleBackground);
    repaintTitle();
    updateCalendar();
  }

  /**
   * Indica a cor do texto do titulo.
   */
  public Color getTitleForeground() {
    return titleForeground;
  }

  /**
   * Define a cor do texto do titulo.
   */
  public void setTitleForeground(Color titleForeground) {
    this.titleForeground = titleForeground;
    updateNorthPanelBorder(titleForeground);
    getMonthYearLabel().setForeground(titleForeground);
    repaintTitle();
  }

  /**
   * Indica a cor do texto dos dias do mes atual.
   */
  public Color getActualMonthForeground() {
    return actualMonthForeground;
  }

  /**
   * Define a cor do texto dos dias do mes atual.
   */
  public void setActualMonthForeground(Color actualMonthForeground) {
    this.actualMonthForeground = actualMonthForeground;
    updateCalendar();
  }

  /**
   * Indica a cor do texto dos dias dos outros meses.
   */
  public Color getOtherMonthForeground() {
    return otherMonthForeground;
  }

  /**
   * Define a cor do texto dos dias dos outros meses. Essa cor sera ignorada se
   * {@link CalendarPanel#isCurrentMonthOnly()} retornar <code>true</code>.
   */
  public void setOtherMonthForeground(Color otherMonthForeground) {
    this.otherMonthForeground = otherMonthForeground;
    updateCalendar();
  }

  /**
   * Indica a cor de fundo do corpo do calendario.
   */
  public Color getCalendarBackground() {
    return calendarBackground;
  }

  /**
   * Define a cor de fundo do corpo do calendario.
   */
  public void setCalendarBackground(Color calendarBackground) {
    // OFF days use this color for their text, so every cell must be refreshed.
    this.calendarBackground = calendarBackground;
    updateCalendar();
  }

  /**
   * Define a data selecionada.
   */
  public void setSelectedDate(long date) {
    // The previous month and year are read before the field is overwritten. On the first call from
    // the constructor, selectedDate is still 0, so the comparison is against that instant.
    GregorianCalendar gc = new GregorianCalendar();
    gc.setTimeInMillis(this.selectedDate);
    int actualMonth = gc.get(Calendar.MONTH);
    int actualYear = gc.get(Calendar.YEAR);

    gc.setTimeInMillis(date);
    boolean dateInSameMonth = gc.get(Calendar.MONTH) == actualMonth;
    boolean dateInSameYear = gc.get(Calendar.YEAR) == actualYear;

    this.selectedDate = date;
    // The grid is rebuilt before listeners run, so a listener already sees the new layout.
    updateCalendar();

    boolean sameMonthAndYear = dateInSameMonth && dateInSameYear;

    // The event carries the value passed in, not the midnight value now stored in selectedDate.
    CalendarEvent event = new CalendarEvent(date, sameMonthAndYear);
    fireCalendarListeners(event);
  }

  private void updateCalendar() {
    GregorianCalendar gc = new GregorianCalendar();
    gc.setTimeInMillis(this.selectedDate);

    // Truncates to midnight in the default time zone and writes the result back. After any update,
    // getSelectedDate returns the start of the day.
    gc.set(Calendar.HOUR_OF_DAY, 0);
    gc.set(Calendar.MINUTE, 0);
    gc.set(Calendar.SECOND, 0);
    gc.set(Calendar.MILLISECOND, 0);
    long time = gc.getTimeInMillis();
    selectedDate = gc.getTimeInMillis();

    // From here on gc is the 1st of the displayed month; the weekday and month below are read from
    // it.
    gc.set(Calendar.DAY_OF_MONTH, 1);
    int dayofweek = gc.get(Calendar.DAY_OF_WEEK);
    int less = 0;
    // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so less is always dayofweek - 1, in the
    // range 0..6.
    switch (dayofweek) {
      case Calendar.SUNDAY:
        less = 0;
        break;
      case Calendar.MONDAY:
        less = 1;
        break;
      case Calendar.TUESDAY:
        less = 2;
        break;
      case Calendar.WEDNESDAY:
        less = 3;
        break;
      case Calendar.THURSDAY:
        less = 4;
        break;
      case Calendar.FRIDAY:
        less = 5;
        break;
      case Calendar.SATURDAY:
        less = 6;
        break;
    }

    int currentMonth = gc.get(Calendar.MONTH);
    DateFormatSymbols dfs = new DateFormatSymbols(getLocale());
    // MONTH is zero-based, so it indexes getMonths() directly.
    String monthYear = dfs.getMonths()[currentMonth];
    monthYear = monthYear + " - " + gc.get(Calendar.YEAR);

    getMonthYearLabel().setText(monthYear);

    // Step back to the Sunday on or before the 1st so the first grid cell falls in the Sunday
    // column. For a month whose 1st is a Wednesday, less = 3 and the grid starts three days
    // earlier.
    gc.add(Calendar.DAY_OF_MONTH, -1 * less);
    // 42 cells are six full weeks. This covers the longest case: a 31-day month whose 1st is a
    // Saturday uses 6 + 31 = 37 cells, more than five rows.
    for (int i = 0; i < 42; i++) {
      DayVisible dayVisible = DayVisible.ACTUALMONTH;
      // Days outside the displayed month are marked OFF or OTHERMONTH. OFF days are drawn in the
      // background color and ignore clicks.
      if (currentMonthOnly) {
        if (gc.get(Calendar.MONTH) != currentMonth) {
          dayVisible = DayVisible.OFF;
        }
      } else {
        if (gc.get(Calendar.MONTH) != currentMonth) {
          dayVisible = DayVisible.OTHERMONTH;
        }
      }

      DayOfMonth day = this.days.get(i);
      day.setDate(gc.getTimeInMillis(), dayVisible);
      // Matches on day, month and year only, so the time of day stored in a cell does not matter.
      if (compare(time, gc.getTimeInMillis())) {
        day.setSelected(true);
      } else {
        day.setSelected(false);
      }
      gc.add(Calendar.DAY_OF_MONTH, 1);
    }
  }

  private boolean compare(long time1, long time2) {
    GregorianCalendar gc1 = new GregorianCalendar();
    GregorianCalendar gc2 = new GregorianCalendar();
    gc1.setTimeInMillis(time1);
    gc2.setTimeInMillis(time2);

    boolean day = gc1.get(Calendar.DAY_OF_MONTH) == gc2.get(Calendar.DAY_OF_MONTH);
    boolean month = gc1.get(Calendar.MONTH) == gc2.get(Calendar.MONTH);
    boolean year = gc1.get(Calendar.YEAR) == gc2.get(Calendar.YEAR);
    return day && month && year;
  }

  enum ButtonsType {
    PREVIEWMONTH, PREVIEWYEAR, NEXTYEAR, NEXTMONTH
  }

  class Button extends JPanel {

    private ButtonsType buttonsType;

    public Button(ButtonsType buttonsType) {
      this.buttonsType = buttonsType;
    }

    @Override
    public Dimension getPreferredSize() {
      return new Dimension(20, 20);
    }

    @Override
    public void paint(Graphics g) {
      g.setColor(titleBackground);
      Dimension dim = getSize();
      g.fillRect(0, 0, dim.width, dim.height);
      g.setColor(titleForeground);

      // Arrows span 20% to 80% of the height. Horizontally they use 2/16, 8/16 and 14/16 of the
      // width. For the 20x20 preferred size: heights 4..16, x = 2, 10 and 17.
      int minHeight = 2 * dim.height / 10;
      int maxHeight = 8 * dim.height / 10;

      int leftX = 2 * dim.width / 16;
      int middleX = 8 * dim.width / 16;
      int centerX = 8 * dim.width / 16;
      int rightX = 14 * dim.width / 16;

      // Triangulos para os buttons de previewMonth e previewYear
      if (buttonsType == ButtonsType.PREVIEWMONTH || buttonsType == ButtonsType.PREVIEWYEAR) {
        Polygon pol = new Polygon();
        pol.addPoint(leftX, dim.height / 2);
        pol.addPoint(centerX, minHeight);
        pol.addPoint(centerX, maxHeight);
        g.fillPolygon(pol);
      }

      // The year buttons add a second triangle beside the month arrow, giving a double arrow.
      if (buttonsType == ButtonsType.PREVIEWYEAR) {
        Polygon pol = new Polygon();
        pol.addPoint(middleX, dim.height / 2);
        pol.addPoint(rightX, minHeight);
        pol.addPoint(rightX, maxHeight);
        g.fillPolygon(pol);
      }

      if (buttonsType == ButtonsType.NEXTMONTH || buttonsType == ButtonsType.NEXTYEAR) {
        Polygon pol = new Polygon();
        pol.addPoint(centerX, dim.height / 2);
        pol.addPoint(leftX, minHeight);
        pol.addPoint(leftX, maxHeight);
        g.fillPolygon(pol);
      }

      if (buttonsType == ButtonsType.NEXTYEAR) {
        Polygon pol = new Polygon();
        pol.addPoint(rightX, dim.height / 2);
        pol.addPoint(middleX, minHeight);
        pol.addPoint(middleX, maxHeight);
        g.fillPolygon(pol);
      }
    }
  }

  enum DayVisible {
    ACTUALMONTH, OTHERMONTH, OFF
  }

  class DayOfWeek extends JPanel {
    private JLabel label;

    public DayOfWeek(String name) {
      super(new BorderLayout());
      setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
      label = new JLabel();
      label.setText(name);
      label.setHorizontalAlignment(JLabel.CENTER);
      add(label, BorderLayout.CENTER);
      update();
    }

    public void update() {
      setBackground(titleBackground);
      label.setForeground(titleForeground);
    }
  }

  class DayOfMonth extends JPanel {

    private JLabel label;
    private long time;
    private boolean selected;
    private DayVisible dayVisible;

    public DayOfMonth() {
      super(new BorderLayout());
      this.label = new JLabel();
      add(label);

      MouseAdapter dayMouseAdapter = new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent e) {
          // OFF cells never change the selection.
          if (dayVisible != DayVisible.OFF) {
            setSelectedDate(getTime());
          }
        }
      };

      // Registered on both the label and the panel, so a press on the number or on the padding
      // around it selects the day.
      label.addMouseListener(dayMouseAdapter);
      addMouseListener(dayMouseAdapter);
    }

    public void setDate(long time, DayVisible dayVisible) {
      this.time = time;
      this.dayVisible = dayVisible;
      update();
    }

    private void update() {
      setBackground(calendarBackground);

      GregorianCalendar gc = new GregorianCalendar();
      gc.setTimeInMillis(time);
      int day = gc.get(Calendar.DAY_OF_MONTH);
      label.setText(Integer.toString(day));
      label.setHorizontalAlignment(JLabel.CENTER);

      if (dayVisible == DayVisible.ACTUALMONTH) {
        label.setForeground(actualMonthForeground);
      } else if (dayVisible == DayVisible.OTHERMONTH) {
        label.setForeground(otherMonthForeground);
      } else {
        // OFF days keep their number but paint it in the background color, which hides it.
        label.setForeground(calendarBackground);
      }

      Border border = null;
      if (selected) {
        // 2 px empty + 2 px matte + 2 px empty = 6 px per side. This equals the unselected 6 px
        // empty border, so the number does not shift when selection changes.
        Border out = BorderFactory.createEmptyBorder(2, 2, 2, 2);
        Border in = BorderFactory.createMatteBorder(2, 2, 2, 2, titleBackground);
        border = BorderFactory.createCompoundBorder(out, in);
        border = BorderFactory.createCompoundBorder(out, border);
      } else {
        border = BorderFactory.createEmptyBorder(6, 6, 6, 6);
      }

      setBorder(border);
    }

    public long getTime() {
      return time;
    }

    public boolean isSelected() {
      return selected;
    }

    public void setSelected(boolean selected) {
      this.selected = selected;
      update();
    }
  }

  /**
   * Mostra o painel num dialogo de popup. Se o usuario clicar no botao de confirmacao, o dialogo
   * retornara a data selecionada. Se clicar no botao de cancelamento retornara null.
   * 
   * @param owner janela dona do dialogo
   * @param title titulo do dialogo
   * @param confirmButtonTitle texto do botao de confirmacao
   * @param cancelButtonTitle texto do botao de cancelamento. Se for <code>null</code>, nao
   *          sera criado o botao de cancelamento.
   * @param comp componente em relacao ao qual o dialogo sera posicionado.
   */
  public Long showAsDialog(JFrame owner, String title, String confirmButtonTitle,
    String cancelButtonTitle, Component comp) {
    // Reset so a result from an earlier showing is not returned.
    dialogValue = null;
    JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

    JPanel buttonPanel = new JPanel();
    JButton confirmButton = new JButton();
    confirmButton.setText(confirmButtonTitle);
    confirmButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        dialogValue = selectedDate;
        dialog.dispose();
      }
    });
    buttonPanel.add(confirmButton);

    JButton cancelButton = null;
    if (cancelButtonTitle != null) {
      cancelButton = new JButton();
      cancelButton.setText(cancelButtonTitle);
      cancelButton.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          dialog.dispose();
        }
      });
      buttonPanel.add(cancelButton);
    }

    // Sizes are matched only when both buttons exist.
    if (cancelButton != null) {
      JButton[] buttons = new JButton[] { confirmButton, cancelButton };
      GUIUtils.matchPreferredSizes(buttons);
    }

    dialog = new JDialog(owner, title, true);
    dialog.setResizable(false);
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

    // The panel is moved into the dialog. A Swing component has a single parent, so this removes
    // it from any previous container.
    panel.add(CalendarPanel.this, BorderLayout.CENTER);
    panel.add(buttonPanel, BorderLayout.SOUTH);
    dialog.add(panel);
    dialog.pack();
    dialog.setLocationRelativeTo(comp);
    // The dialog is modal, so this blocks until dispose() runs. dialogValue is read only after the
    // dialog closes.
    dialog.setVisible(true);
    return this.dialogValue;
  }

  /**
   * Mostra o painel num dialogo de popup. Se o usuario clicar em algum dia, o dialogo retornara a
   * data selecionada. Se fechar apenas o dialogo, clicando no [X], ira retornar null.
   * 
   * @param owner janela dona do dialogo
   * @param title titulo do dialogo
   * @param comp componente em relacao ao qual o dialogo sera posicionado
   */
  public Long showAsDialog(JFrame owner, String title, Component comp) {
    dialogValue = null;
    JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

    dialog = new JDialog(owner, title, true);
    dialog.setResizable(false);
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

    panel.add(CalendarPanel.this, BorderLayout.CENTER);
    dialog.add(panel);
    dialog.pack();
    dialog.setLocationRelativeTo(comp);
    dialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        dialogValue = null;
      }
    });

    // The dialog closes and returns the date only for events reporting isMonthChanged(). Other
    // selection events leave it open.
    CalendarListener listener = new CalendarListener() {
      @Override
      public void dateSelected(CalendarEvent calendarEvent) {
        if (calendarEvent.isMonthChanged()) {
          dialogValue = calendarEvent.getDate();
          dialog.dispose();
        }
      }
    };

    // The listener is added just for this modal session and removed after setVisible returns, so
    // later selections don't touch a disposed dialog.
    addCalendarListener(listener);
    dialog.setVisible(true);
    removeCalendarListener(listener);
    return this.dialogValue;
  }

  private void fireCalendarListeners(CalendarEvent event) {
    // Listeners are called in the order they were added. Adding the same listener twice makes it
    // run twice.
    for (CalendarListener listener : listeners) {
      listener.dateSelected(event);
    }
  }

  public void addCalendarListener(CalendarListener listener) {
    listeners.add(listener);
  }

  public void removeCalendarListener(CalendarListener listener) {
    listeners.remove(listener);
  }
}
