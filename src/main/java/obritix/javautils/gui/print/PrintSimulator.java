package obritix.javautils.gui.print;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

/**
 * Classe responsavel por simular o processamento de impressao. Esta classe deve
 * ser utilizada somente para teste.
 * 
 */
public class PrintSimulator {

  private PagePanel pagePanel; // painel para exibir as paginas
  private JButton nextButton; // botao para avancar de pagina

  /**
   * Construtor.
   */
  public PrintSimulator() {
    pagePanel = new PagePanel(this);
  }

  /**
   * Construtor.
   * 
   * @param printable
   *          interface para impressao.
   */
  public PrintSimulator(Printable printable) {
    this();
    setPrintable(printable);
    // This opens the window immediately, so the printable has to be set before print() shows the
    // panel that draws it.
    print();
  }

  /**
   * Determina o objeto que sera impresso.
   * 
   * @param printable
   *          o objeto que sera impresso.
   */
  public void setPrintable(Printable printable) {
    if (printable == null) {
      throw new IllegalArgumentException("printable == null");
    }
    pagePanel.setPrintable(printable);
  }

  /**
   * Exibe o simulador de impressao.
   */
  public void print() {
    // Cria o frame principal do simulador
    JFrame window = new JFrame("P\u00e1gina de teste de impress\u00e3o");
    // Closing the window ends the whole JVM, so this fits only a standalone test run.
    window.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    window.setSize(650, 700);
    window.setLocationRelativeTo(null);

    window.add(new JScrollPane(pagePanel), BorderLayout.CENTER);
    window.add(getButtonBar(), BorderLayout.SOUTH);

    window.setVisible(true);
  }

  /**
   * Obtem o painel com o botao para avancar de pagina.
   * 
   * @return o painel com o botao para avancar de pagina.
   */
  private Component getButtonBar() {
    JPanel panel = new JPanel();
    nextButton = new JButton("Pr\u00f3xima p\u00e1gina >>");
    nextButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        pagePanel.nextPage();
      }
    });
    panel.add(nextButton);
    return panel;
  }
  
  /**
   * Chamada de volta a ser chamada quando nao existir a pagina solicitadda.
   */
  public void noSuchPageCallback() {
    // nextButton is created only when print() builds the button bar, so this must not run before
    // print().
    nextButton.setEnabled(false);
  }
}
