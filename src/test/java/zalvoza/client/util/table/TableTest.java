/*
 * Drives Table, an editable Swing table over a RowModel, through the buttons and JTable of its
 * view. ListRowModel keeps rows in a list and notifies its listeners on each add and remove, and
 * that is how the Table learns of changes. The helper builds a table from a row factory that names
 * row n "row" plus n, the model, and two columns of which only the first is editable. It also
 * passes optional minimum and maximum row counts. Tests click the add, remove and remove-all
 * buttons, found by their localized labels, and check rows, button enabling, events and cell
 * values.
 */
package zalvoza.client.util.table;

import static obritix.javautils.gui.GuiTestUtils.button;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import obritix.javautils.core.lng.LNG;
import obritix.javautils.gui.GuiTestUtils;

class TableTest {

    /** A row model kept in a list, as a caller hands in. */
    static class ListRowModel implements RowModel<String> {
        /**
         * Public so tests can read the rows directly; getRows hands out this same list.
         */
        final List<String> rows = new ArrayList<>();
        private final List<RowModelListener<String>> listeners = new ArrayList<>();

        public void addRow(String rowValue) {
            rows.add(rowValue);
            // Listeners hear of a new row together with its index, which is always the last one.
            listeners.forEach(l -> l.rowWasAdded(rowValue, rows.size() - 1));
        }

        public boolean removeRow(int rowIndex) {
            // The removed value and its old index go to the listeners, and the result is always
            // true.
            String old = rows.remove(rowIndex);
            listeners.forEach(l -> l.rowWasRemoved(old, rowIndex));
            return true;
        }

        public void addRowModelListener(RowModelListener<String> listener) {
            listeners.add(listener);
        }

        public boolean removeRowModelListener(RowModelListener<String> listener) {
            return listeners.remove(listener);
        }

        public String getRow(int rowIndex) {
            return rows.get(rowIndex);
        }

        public int getRowCount() {
            return rows.size();
        }

        public List<String> getRows() {
            return rows;
        }

        public boolean isEmpty() {
            return rows.isEmpty();
        }

        public Iterator<String> iterator() {
            return rows.iterator();
        }
    }

    /**
     * JUnit makes a fresh instance for each test, so every test starts with an empty model and new
     * columns.
     */
    private final ListRowModel model = new ListRowModel();
    private final TableColumn<String> first = new TableColumn<>("A", true);
    private final TableColumn<String> second = new TableColumn<>("B", false);

    private Table<String> table(Integer min, Integer max) {
        // Row n is created as row plus n; min and max bound the row count, and null leaves that
        // side open.
        return new Table<>(rowIndex -> "row" + rowIndex, model, Arrays.asList(first, second), 3, min, max);
    }

    private AbstractButton add(Table<String> table) {
        return button(table.getView(), LNG.get("Table.add.button"));
    }

    private AbstractButton remove(Table<String> table) {
        return button(table.getView(), LNG.get("Table.remove.button"));
    }

    private AbstractButton removeAll(Table<String> table) {
        return button(table.getView(), LNG.get("Table.remove.all.button"));
    }

    private JTable jtable(Table<String> table) {
        return GuiTestUtils.find(table.getView(), JTable.class).get(0);
    }

    @Test
    void rowsAreAddedRemovedAndEditedWithinTheCounts() {
        Table<String> table = table(1, 3);
        List<String> events = new ArrayList<>();
        table.addTableListener(new TableListener<String>() {
            public void rowWasAdded(String row) {
                events.add("+" + row);
            }

            public void rowWasRemoved(int rowIndex) {
                events.add("-" + rowIndex);
            }
        });
        // With a minimum of one the table creates row0 at once, before the listener is added, so
        // no event is recorded for it.
        assertEquals(List.of("row0"), table.getRowValues());
        add(table).doClick();
        add(table).doClick();
        assertEquals(List.of("row0", "row1", "row2"), model.rows);
        // Two clicks reach the maximum of three, and the add button turns off.
        assertFalse(add(table).isEnabled());

        JTable jtable = jtable(table);
        jtable.changeSelection(1, 0, false, false);
        assertTrue(jtable.editCellAt(1, 0));
        ((JTextField) jtable.getEditorComponent()).setText("row1");
        assertTrue(jtable.getCellEditor().stopCellEditing());
        // Row 1 is selected, so remove takes it, giving the event -1 and leaving row2 at index 1.
        remove(table).doClick();
        assertEquals(List.of("row0", "row2"), model.rows);
        assertEquals(List.of("+row1", "+row2", "-1"), events);
        // Removing all rows would go below the minimum, so that button is off.
        assertFalse(removeAll(table).isEnabled());

        assertEquals("row2", jtable.getValueAt(1, 0));
        assertTrue(jtable.editCellAt(1, 0));
        ((JTextField) jtable.getEditorComponent()).setText("typed");
        assertTrue(jtable.getCellEditor().stopCellEditing());
        // Edited text lands both in the first column's cell model for that row and in the table,
        // while the second column, built as not editable, refuses editing.
        assertEquals("typed", first.getCellModel(1).getValue());
        assertEquals("typed", jtable.getValueAt(1, 0));
        assertFalse(jtable.isCellEditable(1, 1));

        jtable.selectAll();
        remove(table).doClick();
        // Removing every selected row stops at the minimum of one, after which remove is off.
        assertEquals(1, model.rows.size());
        assertFalse(remove(table).isEnabled());
    }

    @Test
    void buttonsFollowMinimumMaximumSelectionAndEnabling() {
        Table<String> table = table(null, null);
        // Without a minimum the table starts empty, and remove all stays off until rows exist.
        assertEquals(0, table.getRowCount());
        assertFalse(removeAll(table).isEnabled());
        add(table).doClick();
        add(table).doClick();
        assertTrue(removeAll(table).isEnabled());
        // remove is on after the adds and off once nothing is selected, so it needs a selection.
        assertTrue(remove(table).isEnabled());
        jtable(table).clearSelection();
        assertFalse(remove(table).isEnabled());

        // A disabled table turns off both add and remove all.
        table.setEnabled(false);
        assertFalse(add(table).isEnabled());
        assertFalse(removeAll(table).isEnabled());
        table.setEnabled(true);
        removeAll(table).doClick();
        assertFalse(table.hasRows());

        ListRowModel other = new ListRowModel();
        // A table built from only a model and columns offers no add button.
        Table<String> readOnly = new Table<>(other, Arrays.asList(new TableColumn<String>("X", false)));
        assertTrue(GuiTestUtils.find(readOnly.getView(), AbstractButton.class).stream()
                .noneMatch(b -> LNG.get("Table.add.button").equals(b.getText())));
    }

    @Test
    void aFailedValidationKeepsTheEditorAndACancelWritesNothing() {
        TableColumn<String> checked = new TableColumn<String>("C", true) {
            @Override
            protected CellView createCellView() {
                // The view accepts a value only when its text is not empty.
                return new CellView() {
                    @Override
                    public boolean validate() {
                        return !getValue().toString().isEmpty();
                    }
                };
            }
        };
        model.addRow("x");
        // A row that exists before the table is built supplies the cell's starting value x.
        Table<String> table = new Table<>(rowIndex -> "r", model, Arrays.asList(checked), null, null, null);
        JTable jtable = jtable(table);
        jtable.editCellAt(0, 0);
        ((JTextField) jtable.getEditorComponent()).setText("");
        // A failed validation makes stopCellEditing return false and the editor stays open;
        // cancelling then discards other, leaving x in the cell model.
        assertFalse(jtable.getCellEditor().stopCellEditing());
        assertTrue(jtable.isEditing());
        ((JTextField) jtable.getEditorComponent()).setText("other");
        jtable.getCellEditor().cancelCellEditing();
        assertFalse(jtable.isEditing());
        assertEquals("x", checked.getCellModel(0).getValue());
    }

    @Test
    void aCellModelChangeRefreshesTheTableAndRowsTakeTheTallestCell() {
        model.addRow("x");
        Table<String> table = table(null, null);
        JTable jtable = jtable(table);
        int[] changes = { 0 };
        jtable.getModel().addTableModelListener(e -> changes[0]++);
        // Setting a cell model value fires exactly one table model event, and the table shows the
        // new value.
        second.getCellModel(0).setValue("new");
        assertEquals(1, changes[0]);
        assertEquals("new", jtable.getValueAt(0, 1));

        int height = new JTextField().getPreferredSize().height;
        // Rows default to the preferred height of a JTextField with its default font.
        assertEquals(height, jtable.getRowHeight());
        TableColumn<String> tall = new TableColumn<String>("T", false) {
            @Override
            protected CellView createCellView() {
                CellView view = new CellView();
                view.getView().setFont(view.getView().getFont().deriveFont(40f));
                return view;
            }
        };
        // A column whose view uses a 40 point font makes the rows taller; the row factory may be
        // null here.
        Table<String> tallTable = new Table<>(null, model, Arrays.asList(first, tall), null, null, null);
        assertTrue(jtable(tallTable).getRowHeight() > height);
    }
}
