/*
 * Covers the table helpers: `ObjectTableBuilder` building a sortable table from column
 * descriptions, `ObjectTableModel` showing a list of objects through a provider, and `RowHeader`
 * naming rows beside a table. Builder tests check sorting, selection and column-width policies.
 * Model tests check editing through a modifiable provider, add-or-replace of equal rows, removal
 * by object or index, and a row sorter staying consistent after removals. The row-header test
 * checks names, sizes and the corner title.
 */
package obritix.javautils.gui.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SortOrder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.junit.jupiter.api.Test;

class ObjectTableTest {

    /** A column over strings: the text itself, or its length. */
    private static IColumn<String> column(String name, boolean length) {
        return new IColumn<String>() {
            public String getColumnName() {
                return name;
            }

            // The length column reports `Integer` so that the table sorts it numerically.
            public Class<?> getColumnClass() {
                return length ? Integer.class : String.class;
            }

            public Object getValue(String obj) {
                return length ? (Object) obj.length() : obj;
            }

            public TableCellRenderer createTableCellRenderer() {
                return null;
            }

            public TableCellEditor createTableCellEditor() {
                return null;
            }
        };
    }

    /** Rows are two-element arrays; only the second column is editable. */
    private static class ArrayProvider implements ModifiableObjectTableProvider<String[]> {
        public String[] getColumnNames() {
            return new String[] { "a", "b" };
        }

        public Class<?>[] getColumnClasses() {
            // With no column classes given, the model falls back to `Object` for every column.
            return null;
        }

        public Object getCellValue(String[] obj, int colIndex) {
            return obj[colIndex];
        }

        public void setValueAt(String[] row, Object newValue, int colIndex) {
            row[colIndex] = (String) newValue;
        }

        public boolean isCellEditable(int rowIndex, int colIndex) {
            return colIndex == 1;
        }
    }

    @SuppressWarnings("unchecked")
    private static ObjectTableBuilder<String> builder() {
        // The second column's title is much longer than the first's, which the width tests rely
        // on.
        return new ObjectTableBuilder<String>(column("text", false), column("a much longer length title", true));
    }

    @Test
    void aBuiltTableSortsSelectsAndSizesItsColumns() {
        ObjectTableBuilder<String> builder = builder();
        // Descending by length puts "ccc" (3) first, "bb" (2) second and "a" (1) last.
        builder.setSortOrder(1, SortOrder.DESCENDING);
        builder.setSelectionMode(ObjectTableBuilder.SelectionMode.SINGLE_SELECTION);
        SortableTable table = builder.build(Arrays.asList("ccc", "a", "bb"));
        assertEquals("ccc", table.getValueAt(0, 0));
        assertEquals("a", table.getValueAt(2, 0));
        assertEquals(Integer.class, table.getColumnClass(1));
        assertTrue(table.getRowSelectionAllowed());
        table.changeSelection(0, 0, false, false);
        // Extending the selection in single-selection mode still leaves one row selected.
        table.changeSelection(1, 0, true, false);
        assertEquals(1, table.getSelectedRowCount());
        assertTrue(table.getColumnModel().getColumn(1).getPreferredWidth()
                > table.getColumnModel().getColumn(0).getPreferredWidth());

        // By default rows keep the input order and row selection is off.
        SortableTable unsorted = builder().build(Arrays.asList("ccc", "a"));
        assertEquals("ccc", unsorted.getValueAt(0, 0));
        assertFalse(unsorted.getRowSelectionAllowed());
        // Only columns 0 and 1 exist, so index 2 is rejected with an index exception.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> builder().setSortOrder(2, SortOrder.ASCENDING));
    }

    @Test
    void widthsFollowTitlesDataOrModelChanges() {
        String wide = "a text far wider than the title of its column";
        ObjectTableBuilder<String> byTitle = builder();
        // The default policy sizes the column by its title, ignoring the wide cell text.
        int titleWidth = byTitle.build(Arrays.asList(wide)).getColumnModel().getColumn(0).getPreferredWidth();

        ObjectTableBuilder<String> byData = builder();
        byData.setColumnsWidthPolicy(ObjectTableBuilder.ColumnsWidthPolicy.ADJUST_BY_DATA);
        int dataWidth = byData.build(Arrays.asList(wide)).getColumnModel().getColumn(0).getPreferredWidth();
        assertTrue(dataWidth > titleWidth);

        ObjectTableBuilder<String> dynamic = builder();
        dynamic.setColumnsWidthPolicy(ObjectTableBuilder.ColumnsWidthPolicy.ADJUST_BY_DATA_DYNAMIC);
        List<String> rows = new ArrayList<>(Arrays.asList("x"));
        SortableTable table = dynamic.build(rows);
        // The dynamic policy starts at the title width for the short row "x". After the wide row
        // is added and the model fires a data change, it matches the data width.
        assertEquals(titleWidth, table.getColumnModel().getColumn(0).getPreferredWidth());
        rows.add(wide);
        ((javax.swing.table.AbstractTableModel) table.getModel()).fireTableDataChanged();
        assertEquals(dataWidth, table.getColumnModel().getColumn(0).getPreferredWidth());

        ObjectTableBuilder<String> none = builder();
        none.setColumnsWidthPolicy(ObjectTableBuilder.ColumnsWidthPolicy.NONE);
        // With no width policy the column keeps 75, the default preferred width of a Swing
        // `TableColumn`.
        assertEquals(75, none.build(Arrays.asList(wide)).getColumnModel().getColumn(0).getPreferredWidth());
    }

    @Test
    void modelEditsThroughAModifiableProviderOnly() {
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[] { "x", "1" });
        ObjectTableModel<String[]> model = new ObjectTableModel<>(rows, new ArrayProvider());
        JTable table = new JTable(model);
        assertFalse(table.isCellEditable(0, 0));
        assertTrue(table.isCellEditable(0, 1));
        // Writing column 1 goes through the provider into the row's own array.
        table.setValueAt("2", 0, 1);
        assertEquals("2", rows.get(0)[1]);
        // An out-of-range row index yields null rather than an exception.
        assertNull(model.getValueAt(-1, 0));
        assertEquals(Object.class, model.getColumnClass(0));

        ObjectTableProvider<String[]> readOnly = new ObjectTableProvider<String[]>() {
            public String[] getColumnNames() {
                return new String[] { "a" };
            }

            public Class<?>[] getColumnClasses() {
                return new Class<?>[] { String.class };
            }

            public Object getCellValue(String[] obj, int colIndex) {
                return obj[colIndex];
            }
        };
        ObjectTableModel<String[]> fixed = new ObjectTableModel<>(rows, readOnly);
        assertFalse(fixed.isCellEditable(0, 0));
        // A provider without editing support makes cells read-only, and `setValueAt` leaves the
        // row unchanged.
        fixed.setValueAt("y", 0, 0);
        assertEquals("x", rows.get(0)[0]);
    }

    @Test
    void modelAddsOrReplacesAndRemoves() {
        List<String> rows = new ArrayList<>();
        ObjectTableModel<String> model = new ObjectTableModel<>(rows, new ObjectTableProvider<String>() {
            public String[] getColumnNames() {
                return new String[] { "v" };
            }

            public Class<?>[] getColumnClasses() {
                return null;
            }

            public Object getCellValue(String obj, int colIndex) {
                return obj;
            }
        });
        String a = new String("a");
        model.add(a);
        model.add("b");
        String a2 = new String("a");
        // `a2` equals `a` but is a distinct object. Adding it replaces `a` at row 0 instead of
        // appending, so the count stays 2.
        model.add(a2);
        assertEquals(2, model.getRowCount());
        assertSame(a2, model.getRow(0));
        // "b" replaces its equal and "c" and "d" are appended, giving a, b, c, d.
        model.addAll(Arrays.asList("b", "c", "d"));
        assertEquals(Arrays.asList("a", "b", "c", "d"), rows);
        assertTrue(model.remove("b"));
        assertFalse(model.remove("z"));
        // From [a, c, d], indexes 2 and 0 remove "d" then "a", returned in the order the indexes
        // were given, leaving [c].
        assertEquals(Arrays.asList("d", "a"), model.removeAll(new int[] { 2, 0 }));
        assertEquals(Arrays.asList("c"), rows);
        assertEquals(Arrays.asList("c"), model.removeAll());
        assertEquals(0, model.getRowCount());
        // Null rows are refused.
        assertThrows(IllegalArgumentException.class, () -> model.add(null));

        for (char c = 'a'; c < 'u'; c++) {
            model.add(String.valueOf(c));
        }
        JTable sorted = new JTable(model);
        sorted.setAutoCreateRowSorter(true);
        sorted.getRowSorter().toggleSortOrder(0);
        // After sorting, removing model rows 2 and 0 from the 20 letters a–t must leave the sorted
        // view consistent at 18 rows.
        model.removeAll(new int[] { 2, 0 });
        assertEquals(18, sorted.getRowCount());
    }

    @Test
    void rowHeaderShowsTheNamesAndItsTitleInTheCorner() {
        JTable table = new JTable(3, 1);
        JScrollPane pane = new JScrollPane(table);
        RowHeader.setRowHeader(pane, table, Arrays.asList("first", "second", "a much longer row name"), "T");
        RowHeader header = (RowHeader) pane.getRowHeader().getView();
        assertEquals(3, header.getModel().getSize());
        assertEquals("second", header.getModel().getElementAt(1));
        int wide = header.getFixedCellWidth();
        // Header cells are as tall as the table's rows so that names line up with them.
        assertEquals(table.getRowHeight(), header.getFixedCellHeight());
        header.setRowNames(Arrays.asList("a", "b"));
        assertEquals(2, header.getModel().getSize());
        // Shorter names give a narrower fixed cell width, so the width is recomputed when names
        // change.
        assertTrue(header.getFixedCellWidth() < wide);
        MultiLineLabelHeaderRenderer corner =
                (MultiLineLabelHeaderRenderer) pane.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER);
        // The upper-left corner holds a header renderer showing the given title.
        assertEquals("T", corner.getText());
    }
}
