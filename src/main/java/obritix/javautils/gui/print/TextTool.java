package obritix.javautils.gui.print;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Utilitario para medir e desenhar textos na impressao: uma linha posicionada
 * por uma ancora, ou um texto quebrado em linhas dentro de um retangulo.
 */
public class TextTool {

  private float maxWidth;

  /**
   * Obtem o retangulo de uma linha de texto posicionada pela ancora.
   * 
   * @param g2 contexto grafico, com a fonte do texto
   * @param text o texto
   * @param point o ponto de referencia
   * @param anchor a posicao do ponto no retangulo: "nw", "n", "ne", "w", "c",
   *          "e", "sw", "s" ou "se" ("nw": o ponto e o canto superior
   *          esquerdo)
   * @param rect recebe o retangulo do texto
   */
  public void getBBox(Graphics2D g2, String text, Point2D point, String anchor,
      Rectangle2D rect) {
    FontMetrics fm = g2.getFontMetrics();
    double width = fm.stringWidth(text);
    double height = fm.getHeight();
    double x = point.getX();
    double y = point.getY();
    if (anchor.endsWith("e")) {
      x -= width;
    } else if (!anchor.endsWith("w")) {
      x -= width / 2;
    }
    if (anchor.startsWith("s")) {
      y -= height;
    } else if (!anchor.startsWith("n")) {
      y -= height / 2;
    }
    rect.setRect(x, y, width, height);
  }

  /**
   * Desenha uma linha de texto posicionada pela ancora.
   * 
   * @param g2 contexto grafico, com a fonte do texto
   * @param text o texto
   * @param point o ponto de referencia
   * @param anchor a posicao do ponto no retangulo do texto (ver getBBox)
   * @param align o alinhamento ("left", "center" ou "right"); uma linha ocupa
   *          todo o seu retangulo
   */
  public void draw(Graphics2D g2, String text, Point2D point, String anchor,
      String align) {
    Rectangle2D rect = new Rectangle2D.Float();
    getBBox(g2, text, point, anchor, rect);
    g2.drawString(text, (float) rect.getX(),
        (float) rect.getY() + g2.getFontMetrics().getAscent());
  }

  /**
   * Desenha o texto a partir da posicao start dentro do retangulo, quebrando
   * as linhas entre as palavras.
   * 
   * @param g2 contexto grafico, com a fonte do texto
   * @param text o texto
   * @param start posicao do primeiro caractere
   * @param rect a area do texto; recebe a altura usada
   * @param wrap o modo de quebra ("word")
   * @param align o alinhamento ("left", "center" ou "right")
   * @return a posicao seguinte ao ultimo caractere que coube
   */
  public int draw(Graphics2D g2, String text, int start, Rectangle2D rect,
      String wrap, String align) {
    return layout(g2, text, start, rect, align, true);
  }

  /**
   * Mede o texto como {@link #draw(Graphics2D, String, int, Rectangle2D, String, String)},
   * sem desenhar.
   */
  public int getBBox(Graphics2D g2, String text, int start, Rectangle2D rect,
      String wrap, String align) {
    return layout(g2, text, start, rect, align, false);
  }

  /**
   * @return a largura da linha mais larga do ultimo texto medido ou desenhado
   */
  public float getMaxWidth() {
    return maxWidth;
  }

  private int layout(Graphics2D g2, String text, int start, Rectangle2D rect,
      String align, boolean draw) {
    FontMetrics fm = g2.getFontMetrics();
    float lineHeight = fm.getHeight();
    float used = 0;
    maxWidth = 0;
    int pos = start;
    while (pos < text.length() && used + lineHeight <= rect.getHeight()) {
      int end = lineEnd(fm, text, pos, rect.getWidth());
      String line = text.substring(pos, end).stripTrailing();
      int lineWidth = fm.stringWidth(line);
      maxWidth = Math.max(maxWidth, lineWidth);
      if (draw) {
        double x = rect.getX();
        if (PrintableText.ALIGN_CENTER.equals(align)) {
          x += (rect.getWidth() - lineWidth) / 2;
        } else if ("right".equals(align)) {
          x += rect.getWidth() - lineWidth;
        }
        g2.drawString(line, (float) x,
            (float) rect.getY() + used + fm.getAscent());
      }
      used += lineHeight;
      pos = end;
      while (pos < text.length() && text.charAt(pos) == ' ') {
        pos++;
      }
      if (pos < text.length() && text.charAt(pos) == '\n') {
        pos++;
      }
    }
    rect.setRect(rect.getX(), rect.getY(), rect.getWidth(), used);
    return pos;
  }

  /**
   * Fim da linha que comeca em pos: o ultimo espaco antes de exceder a largura,
   * ou, para uma palavra maior que a largura, o ultimo caractere que cabe.
   */
  private int lineEnd(FontMetrics fm, String text, int pos, double width) {
    int newline = text.indexOf('\n', pos);
    int limit = newline < 0 ? text.length() : newline;
    int end = pos;
    int lastBreak = -1;
    while (end < limit
        && fm.stringWidth(text.substring(pos, end + 1)) <= width) {
      end++;
      if (text.charAt(end - 1) == ' ') {
        lastBreak = end;
      }
    }
    if (end < limit && lastBreak > pos) {
      return lastBreak;
    }
    if (end == pos && pos < limit) {
      return pos + 1;
    }
    return end;
  }
}
