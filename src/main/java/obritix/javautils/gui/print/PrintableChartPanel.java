package obritix.javautils.gui.print;

import java.awt.Graphics;
import java.awt.Paint;
import java.awt.print.PageFormat;

/**
 * Interface para que um chartPanel possa ser impresso no componente
 * <code>PrintableReport</code>.
 * 
 */
public interface PrintableChartPanel {

  /**
   * Imprime o chartPanel utilizando a interface Graphics de baixo nivel.
   * 
   * @param g
   *          o GraphicsI de baixo nivel
   * @param pageFormat
   *          o formato da pagina atual.
   */
  int print(Graphics g, PageFormat pageFormat);
  
  /**
   * Determina a cor de fundo da area onde o componente sera exibido..
   * 
   * @param paint
   *          a cor de fundo.
   */
  void setBackgroundPaint(Paint paint);

  /**
   * Retorna a cor de fundo da area onde o componente sera exibido..
   * 
   * @return a cor de fundo.
   */
  Paint getBackgroundPaint();
  
}
