/*
 * Checks RespectEnabledStateCellRenderer, which wraps a parent Swing renderer and returns the
 * parent's component for a cell. By default that component takes the JTable's enabled flag, while
 * a false second constructor argument leaves the parent's own flag alone. An overridable
 * convertValue rewrites the value before the parent renders it, and an overridable
 * validateRenderer can refuse the parent. Every case asks for the component of cell 0,0.
 */
package obritix.javautils.gui.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.junit.jupiter.api.Test;

class TableCoreTest {

    /**
     * Three rows of one column; the tests only render cell 0,0, so the row values themselves are
     * never checked.
     */
    private static DefaultTableModel model() {
        return new DefaultTableModel(new Object[][] { { "b" }, { "c" }, { "a" } }, new Object[] { "x" });
    }

    @Test
    void rendererFollowsTheTableEnabledStateOnlyWhenAsked() {
        JTable table = new JTable(model());
        table.setEnabled(false);
        // A new wrapper built with only the parent copies the table's enabled flag onto the
        // returned component: false here, and true once the table is enabled again.
        Component shown = new RespectEnabledStateCellRenderer(new DefaultTableCellRenderer())
                .getTableCellRendererComponent(table, "v", false, false, 0, 0);
        assertFalse(shown.isEnabled());
        table.setEnabled(true);
        shown = new RespectEnabledStateCellRenderer(new DefaultTableCellRenderer())
                .getTableCellRendererComponent(table, "v", false, false, 0, 0);
        assertTrue(shown.isEnabled());

        // With false as the second argument the parent's own enabled flag is kept, so the
        // component stays enabled even though the table is disabled.
        DefaultTableCellRenderer parent = new DefaultTableCellRenderer();
        parent.setEnabled(true);
        table.setEnabled(false);
        assertTrue(new RespectEnabledStateCellRenderer(parent, false)
                .getTableCellRendererComponent(table, "v", false, false, 0, 0).isEnabled());
    }

    @Test
    void convertedValueReachesTheParentAndAnInvalidParentIsRefused() {
        // The override receives the raw value and its result is what the parent renders, so "v"
        // reaches the label as "V"; the cast works because the wrapper hands back the parent's own
        // component.
        TableCellRenderer upper = new RespectEnabledStateCellRenderer(new DefaultTableCellRenderer()) {
            @Override
            protected Object convertValue(Object value, int row, int column) {
                return value.toString().toUpperCase();
            }
        };
        DefaultTableCellRenderer label = (DefaultTableCellRenderer) upper
                .getTableCellRendererComponent(new JTable(model()), "v", false, false, 0, 0);
        assertEquals("V", label.getText());
        // validateRenderer runs while the wrapper is being constructed, so a false result makes
        // the constructor itself throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new RespectEnabledStateCellRenderer(new DefaultTableCellRenderer()) {
                    @Override
                    protected boolean validateRenderer(TableCellRenderer parentRenderer) {
                        return false;
                    }
                });
    }
}
