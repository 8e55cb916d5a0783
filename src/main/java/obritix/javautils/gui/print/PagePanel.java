package obritix.javautils.gui.print;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.JPanel;

/**
 * Painel do tamanho de uma pagina que mostra a pagina atual do
 * <code>Printable</code> sobre fundo branco.
 * 
 */
class PagePanel extends JPanel {

  private final PrintSimulator simulator;
  private final PageFormat pageFormat = new PageFormat();
  private Printable printable;
  private int pageIndex;
  private BufferedImage page;

  /**
   * Construtor.
   * 
   * @param simulator o simulador avisado quando nao houver a pagina seguinte.
   */
  PagePanel(PrintSimulator simulator) {
    this.simulator = simulator;
    setPreferredSize(new Dimension((int) pageFormat.getWidth(),
        (int) pageFormat.getHeight()));
  }

  /**
   * Determina o objeto impresso e mostra a sua primeira pagina.
   * 
   * @param printable o objeto que sera impresso.
   */
  void setPrintable(Printable printable) {
    this.printable = printable;
    pageIndex = 0;
    page = render(0);
    repaint();
  }

  /**
   * Avanca para a pagina seguinte; se ela nao existir, avisa o simulador.
   */
  void nextPage() {
    BufferedImage next = render(pageIndex + 1);
    if (next == null) {
      simulator.noSuchPageCallback();
      return;
    }
    pageIndex++;
    page = next;
    repaint();
  }

  /**
   * Imprime uma pagina numa imagem.
   * 
   * @return a imagem, ou null se a pagina nao existe.
   */
  private BufferedImage render(int index) {
    BufferedImage image = new BufferedImage((int) pageFormat.getWidth(),
        (int) pageFormat.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g2 = image.createGraphics();
    try {
      g2.setColor(Color.WHITE);
      g2.fillRect(0, 0, image.getWidth(), image.getHeight());
      g2.setColor(Color.BLACK);
      g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
          RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      int result = printable.print(g2, (PageFormat) pageFormat.clone(), index);
      return result == Printable.NO_SUCH_PAGE ? null : image;
    } catch (PrinterException e) {
      throw new IllegalStateException(e);
    } finally {
      g2.dispose();
    }
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (page != null) {
      g.drawImage(page, 0, 0, null);
    }
  }
}
