/*
 * Shared fonts and one colour for printed output: plain and bold pairs in the logical SansSerif
 * family at 7 to 10 points, a 12-point bold title font, and a 13-point bold font with a named
 * family.
 */
package obritix.javautils.gui.print;

import java.awt.Color;
import java.awt.Font;

/**
 * Classe que agrupa algumas das propriedades da interface que podem ser
 * utilizadas em impressoes.
 * 
 */
public class PrintableUI {

  public static final Font PRINT_FONT = new Font("SansSerif", Font.PLAIN, 9);
  public static final Font BOLD_PRINT_FONT = new Font("SansSerif", Font.BOLD,
      9);
  public static final Font TABLE_HEADER_PRINT_FONT = new Font("SansSerif",
      Font.PLAIN, 10);
  public static final Font BOLD_TABLE_HEADER_PRINT_FONT = new Font("SansSerif",
      Font.BOLD, 10);
  public static final Font SMALL_PRINT_FONT = new Font("SansSerif",
      Font.PLAIN, 8);
  public static final Font BOLD_SMALL_PRINT_FONT = new Font("SansSerif",
      Font.BOLD, 8);
  public static final Font SMALLEST_PRINT_FONT = new Font("SansSerif",
      Font.PLAIN, 7);
  public static final Font BOLD_SMALLEST_PRINT_FONT = new Font("SansSerif",
      Font.BOLD, 7);
  public static final Font TITLE_PRINT_FONT = new Font("SansSerif", Font.BOLD,
      12);
  /**
   * If the named family is not available, AWT substitutes a default family.
   */
  public static final Font PRIVATE_PRINT_FONT = new Font("Arial Bold",
      Font.BOLD, 13);

  /**
   * Colour given as RGB components, each in the range 0 to 255.
   */
  public static final Color PRIVATE_COLOR_FONT = new Color(190, 29, 36);

}
