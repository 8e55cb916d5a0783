package obritix.javautils.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class GuiCoreTest {

    @Test
    void guiResourcesLoadWithConfig() {
        assertNotNull(GUIResources.BUTTON_CALENDAR_ICON);
        assertEquals(16, GUIResources.BUTTON_CALENDAR_ICON.getIconWidth());
        assertNull(GUIResources.BUTTON_HELP_ICON);
        assertEquals(2, Config.IMAGE_BUTTON_MARGIN);
    }

    @Test
    void comboKeepsSelectionFallsBackAndDisablesWhenEmpty() {
        JComboBox<Object> combo = new JComboBox<>();
        assertTrue(ComboUtil.updateFromList(combo, Arrays.asList("a", "b", "c"), 5));
        assertEquals("a", combo.getSelectedItem());
        combo.setSelectedItem("c");
        assertTrue(ComboUtil.updateFromList(combo, Arrays.asList("b", "c"), 0));
        assertEquals("c", combo.getSelectedItem());
        assertFalse(ComboUtil.updateFromList(combo, Collections.emptyList(), 0));
        assertFalse(combo.isEnabled());
        assertEquals(0, combo.getItemCount());
        assertTrue(ComboUtil.updateFromArray(combo, new Object[] { "x", "y" }, 1));
        assertEquals("y", combo.getSelectedItem());
        assertTrue(combo.isEnabled());
    }

    @Test
    void matchedComponentsTakeTheLargestPreferredSize() {
        JButton small = new JButton("a");
        JLabel wide = new JLabel("a much wider label");
        JButton tall = new JButton("b");
        tall.setPreferredSize(new Dimension(10, 80));
        GUIUtils.matchPreferredSizes(small, wide, tall);
        Dimension expected = new Dimension(wide.getPreferredSize().width, 80);
        assertEquals(expected, small.getPreferredSize());
        assertEquals(expected, tall.getPreferredSize());
    }
}
