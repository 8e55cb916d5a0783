/*
 * Checks that a `ColorButton` opens a colour chooser and passes the colour confirmed there,
 * together with the button itself, to its choice listeners. The chooser dialog is driven through a
 * `whenShown` handler keyed on the button's tooltip text.
 */
package obritix.javautils.gui.colorbutton;

import static obritix.javautils.gui.GuiTestUtils.find;
import static obritix.javautils.gui.GuiTestUtils.whenShown;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class ColorButtonTest {

    @Test
    void theChosenColourReachesTheListener() {
        ColorButton button = new ColorButton(Color.RED);
        button.setToolTipText("cor");
        List<Object[]> chosen = new ArrayList<>();
        button.addColorButtonChoiceListener((source, color) -> chosen.add(new Object[] { source, color }));
        // The OK label is read from `UIManager`, so the match follows the look and feel's own
        // text.
        String ok = UIManager.getString("ColorChooser.okText");
        whenShown("cor", dialog -> {
            find(dialog, JColorChooser.class).get(0).setColor(Color.BLUE);
            for (JButton b : find(dialog, JButton.class)) {
                if (ok.equals(b.getText())) {
                    // Setting blue on the chooser first means the confirmed colour differs from
                    // the starting red.
                    b.doClick();
                }
            }
        });
        button.doClick();
        // Exactly one notification is expected, with the button as source.
        assertEquals(1, chosen.size());
        assertSame(button, chosen.get(0)[0]);
        assertEquals(Color.BLUE, chosen.get(0)[1]);
    }
}
