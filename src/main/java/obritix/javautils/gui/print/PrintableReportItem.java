package obritix.javautils.gui.print;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

/**
 * Item que pode ser impresso no componente <code>PrintableReport</code>.
 * 
 */
public interface PrintableReportItem {

  /**
   * Despite the name, this is points per centimetre: 72 points per inch divided by 2.54
   * centimetres per inch gives 28.3465. Multiplying 2 cm by it gives about 56.7 points, the unit
   * getHeight and getWidth use.
   */
  public static final double CM_TO_INCH = 28.346456664;

  /**
   * Simula uma impressao do item atual.
   * 
   * @param g2
   *          instancia de <code>Graphics2D</code> utilizado para imprimir
   * @param pageFormat
   *          o formato da pagina atual.
   * @param pageIndex
   *          o indice da pagina atual, iniciando em 0.
   * @return se o objeto cabe na area imprimivel.
   */
  boolean simulatePrint(Graphics2D g2, PageFormat pageFormat, int pageIndex);

  /**
   * Imprime o item atual.
   * 
   * @param g2
   *          instancia de <code>Graphics2D</code> utilizado para imprimir
   * @param pageFormat
   *          o formato da pagina atual.
   * @param pageIndex
   *          o indice da pagina atual, iniciando em 0.
   * @return se o objeto cabe na area imprimivel.
   */
  boolean print(Graphics2D g2, PageFormat pageFormat, int pageIndex);

  /**
   * Obtem a altura real do item em pontos.
   * 
   * @return a altura real do item em pontos.
   */
  float getHeight();

  /**
   * Obtem a largura real do item em pontos.
   * 
   * @return a largura real do item em pontos.
   */
  float getWidth();
  
  /**
   * Inicia os parametros para compor um novo processo de impressao.
   * 
   * @param configuration
   *          as configuracoes do processo de impressao.
   */
  void initPrinting(PrintConfiguration configuration);
}
