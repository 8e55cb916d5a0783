/*
 * Tests ComboUtil's refilling of a JComboBox. A selection that is still in the new items is kept;
 * otherwise the given index is used. An empty list empties and disables the combo and returns
 * false, and a later fill enables it again.
 */
package obritix.javautils.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class GuiCoreTest {

    @Test
    void comboKeepsSelectionFallsBackAndDisablesWhenEmpty() {
        JComboBox<Object> combo = new JComboBox<>();
        // Index 5 is beyond the three items, yet the test expects the first item to be selected.
        assertTrue(ComboUtil.updateFromList(combo, Arrays.asList("a", "b", "c"), 5));
        assertEquals("a", combo.getSelectedItem());
        combo.setSelectedItem("c");
        // "c" is still present, so it stays selected and index 0 is not applied.
        assertTrue(ComboUtil.updateFromList(combo, Arrays.asList("b", "c"), 0));
        assertEquals("c", combo.getSelectedItem());
        assertFalse(ComboUtil.updateFromList(combo, Collections.emptyList(), 0));
        assertFalse(combo.isEnabled());
        assertEquals(0, combo.getItemCount());
        assertTrue(ComboUtil.updateFromArray(combo, new Object[] { "x", "y" }, 1));
        assertEquals("y", combo.getSelectedItem());
        assertTrue(combo.isEnabled());
    }

}
