/*
 * Implements RowModel over an ArrayList that notifies its listeners after each add or remove, and
 * gives it to a Table with two text columns. The Table creates row values through a lambda that
 * numbers wells by index. A TableListener prints the table's row values after every added or
 * removed row. The table's view is placed in a frame built on the event thread.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import zalvoza.client.util.table.RowModel;
import zalvoza.client.util.table.RowModelListener;
import zalvoza.client.util.table.Table;
import zalvoza.client.util.table.TableColumn;
import zalvoza.client.util.table.TableListener;

/**
 * Uma tabela de duas colunas de texto sobre um modelo de linhas em lista, com
 * no mínimo uma e no máximo cinco linhas; as linhas são impressas a cada
 * mudança.
 */
public class TableExample {

    /** Modelo de linhas guardado numa lista. */
    static class ListRowModel implements RowModel<String> {
        private final List<String> rows = new ArrayList<>();
        /**
         * Listeners are called in registration order after each change to rows.
         */
        private final List<RowModelListener<String>> listeners = new ArrayList<>();

        public void addRow(String rowValue) {
            rows.add(rowValue);
            // The index passed is that of the new last row; a third row, for example, is reported
            // at index 2.
            listeners.forEach(l -> l.rowWasAdded(rowValue, rows.size() - 1));
        }

        public boolean removeRow(int rowIndex) {
            // A negative or too-large index changes nothing, tells no listener, and returns false.
            if (rowIndex < 0 || rowIndex >= rows.size()) {
                return false;
            }
            String old = rows.remove(rowIndex);
            // Listeners get both the removed value and the index it occupied before removal.
            listeners.forEach(l -> l.rowWasRemoved(old, rowIndex));
            return true;
        }

        public void addRowModelListener(RowModelListener<String> listener) { listeners.add(listener); }
        /**
         * Returns false when the listener was not registered.
         */
        public boolean removeRowModelListener(RowModelListener<String> listener) { return listeners.remove(listener); }
        public String getRow(int rowIndex) { return rows.get(rowIndex); }
        public int getRowCount() { return rows.size(); }
        /**
         * Returns the backing list itself, so changes made through it reach the model without any
         * listener being told.
         */
        public List<String> getRows() { return rows; }
        public boolean isEmpty() { return rows.isEmpty(); }
        public Iterator<String> iterator() { return rows.iterator(); }
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            ListRowModel model = new ListRowModel();
            List<TableColumn<String>> columns = Arrays.asList(new TableColumn<>("Poço", true),
                    new TableColumn<>("Observação", true));
            // New row values come from this lambda: index 0 gives "poço 1" and index 1 gives "poço
            // 2".
            Table<String> table = new Table<>(rowIndex -> "poço " + (rowIndex + 1), model, columns, 5, 1, 5);
            table.addTableListener(new TableListener<String>() {
                public void rowWasAdded(String row) {
                    // The current row values are printed after the new row is reported.
                    System.out.println("linha adicionada: " + row + "; linhas: " + table.getRowValues());
                }

                public void rowWasRemoved(int rowIndex) {
                    System.out.println("linha " + rowIndex + " removida; linhas: " + table.getRowValues());
                }
            });
            JFrame frame = new JFrame("Tabela");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(table.getView());
            frame.pack();
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
    }
}
