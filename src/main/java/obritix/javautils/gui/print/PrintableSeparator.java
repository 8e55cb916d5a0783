package obritix.javautils.gui.print;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;

/**
 * Classe com implementacao do separador a partir da interface
 * <code>PrintableReportItem</code>.
 * 
 */
public class PrintableSeparator implements PrintableReportItem {

  private Font font;
  private float height;
  private boolean changeFont;

  /**
   * Construtor padrao.
   * 
   * @param font
   *          a fonte a ser utilizada.
   */
  public PrintableSeparator(Font font) {
    this.font = font;
  }

  /**
   * Construtor padrao.
   * 
   * @param font
   *          a fonte a ser utilizada.
   * @param changeFont
   *          verdadeiro, se pode alterar o tamanho da fonte pelo utilitario de
   *          impressao.
   */
  public PrintableSeparator(Font font, boolean changeFont) {
    this.font = font;
    this.changeFont = changeFont;
  }

  @Override
  public boolean simulatePrint(Graphics2D g2, PageFormat pageFormat,
      int pageIndex) {
    return printSeparator(g2, pageFormat);
  }

  @Override
  public boolean print(Graphics2D g2, PageFormat pageFormat, int pageIndex) {
    return printSeparator(g2, pageFormat);
  }

  /**
   * Imprime o separador a partir da interface <code>Graphics</code> de baixo
   * nivel.
   * 
   * @param g2
   *          instancia de <code>Graphics2D</code> utilizado para imprimir
   * @param pageFormat
   *          o formato da pagina atual.
   * @return se o separador cabe na area imprimivel.
   */
  private boolean printSeparator(Graphics2D g2, PageFormat pageFormat) {
    // The size is the font's line height, measured on each print or simulation; getHeight and
    // getWidth return 0 until one has run.
    FontMetrics fontMetrics = g2.getFontMetrics(font);
    height = fontMetrics.getHeight();
    return height <= pageFormat.getImageableHeight();
  }

  @Override
  public float getHeight() {
    return height;
  }

  @Override
  public float getWidth() {
    // The width is the same line height, so the gap is square whether the separator sits in a row
    // or a column.
    return height;
  }

  @Override
  public void initPrinting(PrintConfiguration configuration) {
    // The one-argument constructor leaves changeFont false, so its font is never scaled.
    if (!changeFont) {
      return;
    }
    // This scales the current font, so repeated calls compound: two runs at rate 0.5 turn 10
    // points into 2.5.
    font = font.deriveFont(font.getSize() * configuration.getFontRate());
  }

}
