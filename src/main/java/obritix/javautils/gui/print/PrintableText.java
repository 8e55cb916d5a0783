package obritix.javautils.gui.print;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;

/**
 * Classe com implementacao de texto a partir da interface
 * <code>PrintableReportItem</code>.
 * 
 */
public class PrintableText implements PrintableReportItem {

  public static final String ALIGN_CENTER = "center";

  private String title;
  private Font titleFont;
  private String text;
  private Font textFont;
  private float height;
  private int currentPage;
  /**
   * Separate flags let a simulation pass and a real print pass each restart from the start of the
   * text once per run; initPrinting clears both.
   */
  private boolean printing;
  private boolean simulating;
  private String alignment;
  protected TextTool textTool;
  protected Rectangle2D rect;
  protected Point2D pt;
  /**
   * textPos is the character index where the next page continues; oldTextPos is where the current
   * page began.
   */
  private int textPos;
  private int oldTextPos;
  private float leftInset;
  private boolean changeFont;
  private float width;

  /**
   * Construtor padrao.
   * 
   * @param text
   *          o texto a ser impresso.
   * @param textFont
   *          a fonte a ser utilizada.
   */
  public PrintableText(String text, Font textFont) {
    this(null, null, text, textFont, true);
  }

  /**
   * Construtor padrao.
   * 
   * @param text
   *          o texto a ser impresso.
   * @param textFont
   *          a fonte a ser utilizada.
   * @param changeFont
   *          verdadeiro, se pode alterar o tamanho da fonte pelo utilitario de
   *          impressao.
   */
  public PrintableText(String text, Font textFont, boolean changeFont) {
    this(null, null, text, textFont, changeFont);
  }

  /**
   * Construtor padrao.
   * 
   * @param title
   *          o titulo a ser impresso.
   * @param titleFont
   *          a fonte do titulo a ser utilizada.
   * @param text
   *          o texto a ser impresso.
   * @param textFont
   *          a fonte a ser utilizada.
   */
  public PrintableText(String title, Font titleFont, String text, Font textFont) {
    this(title, titleFont, text, textFont, true);
  }

  /**
   * Construtor padrao.
   * 
   * @param title
   *          o titulo a ser impresso.
   * @param titleFont
   *          a fonte do titulo a ser utilizada.
   * @param text
   *          o texto a ser impresso.
   * @param textFont
   *          a fonte a ser utilizada.
   * @param changeFont
   *          verdadeiro, se pode alterar o tamanho da fonte pelo utilitario de
   *          impressao.
   */
  public PrintableText(String title, Font titleFont, String text,
      Font textFont, boolean changeFont) {
    this.title = title;
    this.titleFont = titleFont;
    this.text = text;
    this.alignment = "left";
    this.textFont = textFont;
    this.changeFont = changeFont;

    textTool = new TextTool();
    rect = new Rectangle2D.Float();
    pt = new Point2D.Float();
    leftInset = 0;
  }

  @Override
  public boolean simulatePrint(Graphics2D g2, PageFormat pageFormat,
      int pageIndex) {

    if (!simulating) {
      init(pageFormat);
      simulating = true;
    }
    return print(g2, pageFormat, pageIndex, false);
  }

  @Override
  public boolean print(Graphics2D g2, PageFormat pageFormat, int pageIndex) {

    if (!printing) {
      init(pageFormat);
      printing = true;
    }
    return print(g2, pageFormat, pageIndex, true);
  }

  /**
   * Inicia a classe antes de imprimir o objeto.
   * 
   * @param pageFormat
   *          o formato da pagina que sera impresso.
   */
  private void init(PageFormat pageFormat) {
    currentPage = 0;
    textPos = 0;
    oldTextPos = 0;
  }

  /**
   * Imprime o texto a partir da interface <code>Graphics</code> de baixo nivel.
   * 
   * @param g2
   *          instancia de <code>Graphics2D</code> utilizado para imprimir
   * @param pageFormat
   *          o formato da pagina atual.
   * @param pageIndex
   *          o indice da pagina atual, iniciando em 0.
   * @param draw
   *          verdadeiro, se o texto deve ser desenhado.
   * @return se o texto foi impresso por completo.
   */
  private boolean print(Graphics2D g2, PageFormat pageFormat, int pageIndex,
      boolean draw) {

    // Printable may be asked for the same page more than once. Rewinding to where this page began
    // makes every such call lay out the same text.
    if (pageIndex == currentPage) {
      textPos = oldTextPos;
    }
    currentPage = pageIndex;
    oldTextPos = textPos;

    float titleWidth = 0;
    if (title != null) {
      g2.setFont(titleFont);
      pt.setLocation(pageFormat.getImageableX() + leftInset,
          pageFormat.getImageableY());
      // The title is anchored at the top-left of the imageable area; if the title alone is taller
      // than that area, the item does not fit.
      textTool.getBBox(g2, title, pt, "nw", rect);

      if (rect.getHeight() > pageFormat.getImageableHeight()) {
        return false;
      }
      
      if (draw) {
        textTool.draw(g2, title, pt, "nw", "left");
      }
      // The text starts 5 points right of the title: a title 40 points wide moves the text right
      // by 45 and narrows it by 45.
      titleWidth = (float) rect.getWidth() + 5;
    }
    return printText(g2, pageFormat, titleWidth, draw);
  }

  private boolean printText(Graphics2D g2, PageFormat pageFormat,
      float titleWidth, boolean draw) {
    g2.setFont(textFont);
    float x = (float) pageFormat.getImageableX() + titleWidth + leftInset;
    float y = (float) pageFormat.getImageableY();
    float pageWidth = (float) pageFormat.getImageableWidth() - titleWidth - leftInset;
    float pageHeight = (float) pageFormat.getImageableHeight();

    rect.setRect(x, y, pageWidth, pageHeight);
    if (draw) {
      // Both paths advance textPos by what fits in the rectangle with word wrapping, so a
      // simulation consumes text exactly as a print does.
      textPos = textTool.draw(g2, text, textPos, rect, "word", alignment);
    } else {
      textPos = textTool.getBBox(g2, text, textPos, rect, "word", alignment);
    }

    height = (float) rect.getHeight();
    width = textTool.getMaxWidth();

    // text must not be null. Once all of it is consumed, textPos goes back to 0 so a later run
    // starts from the beginning.
    boolean fullPrinted = (textPos >= text.length());
    if (fullPrinted) {
      textPos = 0;
    }
    return fullPrinted;
  }

  @Override
  public float getHeight() {
    return height;
  }

  /**
   * Retorna o texto a ser impresso.
   * 
   * @return o texto a ser impresso.
   */
  public String getText() {
    return text;
  }

  /**
   * Retorna o titulo a ser impresso.
   * 
   * @return o titulo a ser impresso.
   */
  public String getTitle() {
    return title;
  }

  /**
   * Determina o alinhamento do texto, que por default eh "left".
   * 
   * @param alignment
   *          o alinhamento do texto.
   */
  public void setAlignment(String alignment) {
    this.alignment = alignment;
  }

  /**
   * Espaco a esquerda do texto.
   * 
   * @param leftInset
   *          o tamanho do espaco (em cm).
   */
  public void setLeftInset(float leftInset) {
    // The value is kept in points: 1 cm becomes about 28.35 points.
    this.leftInset = (float) (leftInset * CM_TO_INCH);
  }

  @Override
  public void initPrinting(PrintConfiguration configuration) {
    // Clearing the flags makes the next simulatePrint or print reset the page and text position.
    printing = false;
    simulating = false;
    if (!changeFont) {
      return;
    }
    // The derived font replaces the original, so sizes compound across runs. titleFont may be null
    // when there is no title; textFont may not.
    textFont = textFont.deriveFont(textFont.getSize()
        * configuration.getFontRate());
    if (titleFont != null) {
      titleFont = titleFont.deriveFont(titleFont.getSize()
          * configuration.getFontRate());
    }
  }

  @Override
  public float getWidth() {
    return width;
  }
}
