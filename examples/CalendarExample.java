/*
 * Builds a frame on the Swing event thread with two date fields and an orange color button. One
 * field shows buttons inside its calendar and the other is created for the Brazilian Portuguese
 * locale. Each registered listener prints the field's text or the chosen color to standard output.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import obritix.javautils.gui.calendar.CalendarDateField;
import obritix.javautils.gui.colorbutton.ColorButton;

/**
 * Uma janela com dois campos de data (um com OK/Cancelar no calendário, outro
 * em pt_BR) e um botão de cor; o que é escolhido é impresso.
 */
public class CalendarExample {

    public static void main(String[] args) {
        // Every component is created and shown inside invokeLater, so all Swing work runs on the
        // event dispatch thread instead of the main thread.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Calendário");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setLayout(new FlowLayout());

            CalendarDateField withButtons = new CalendarDateField();
            withButtons.setButtonsInCalendarVisible(true);
            // The listener ignores the date argument and prints the field's current text instead.
            withButtons.addDateListener(date -> System.out.println("data: " + withButtons.getText()));

            CalendarDateField brazilian = new CalendarDateField(new Locale("pt", "BR"));
            brazilian.addDateListener(date -> System.out.println("data pt_BR: " + brazilian.getText()));

            ColorButton color = new ColorButton(Color.ORANGE);
            color.setToolTipText("Cor");
            // The listener receives both the source and the chosen color, and only the color is
            // printed.
            color.addColorButtonChoiceListener((source, chosen) -> System.out.println("cor: " + chosen));

            frame.add(new JLabel("Data:"));
            frame.add(withButtons);
            frame.add(new JLabel("Data (pt_BR):"));
            frame.add(brazilian);
            frame.add(color);
            // pack sizes the frame to the preferred sizes of its five components. The frame is
            // then centered on screen and shown.
            frame.pack();
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
    }
}
