import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Aplicação baixada pelo launcher de exemplo: mostra os seus argumentos numa
 * janela e avisa o launcher, com APP-VISIBLE, que está visível.
 */
public class HelloApp {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Aplicação de exemplo");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(new JLabel("<html>Argumentos:<br>" + String.join("<br>", args) + "</html>"));
            frame.setSize(400, 150);
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
            System.out.println("APP-VISIBLE");
        });
    }
}
