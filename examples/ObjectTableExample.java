/*
 * Shows a list of cities in a JTable through an ObjectTableModel. The model's provider maps column
 * 0 to the name and every other column to the population, and writes edits back into the City
 * before printing it. A third city is added to the model, and the table gets a row header inside a
 * scroll pane. A combo of state codes sits below the table in a titled panel.
 */
import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

import obritix.javautils.gui.BorderUtil;
import obritix.javautils.gui.ComboUtil;
import obritix.javautils.gui.table.ModifiableObjectTableProvider;
import obritix.javautils.gui.table.ObjectTableModel;
import obritix.javautils.gui.table.RespectEnabledStateCellRenderer;
import obritix.javautils.gui.table.RowHeader;

/**
 * Uma tabela de objetos editável com cabeçalho de linhas, um combo preenchido
 * por lista e bordas; as edições são impressas.
 */
public class ObjectTableExample {

    /** Objeto da linha: uma cidade e sua população */
    static class City {
        String name;
        /**
         * Both fields are mutable because the provider's setValueAt writes edited cells straight
         * into them.
         */
        int population;

        City(String name, int population) {
            this.name = name;
            this.population = population;
        }
    }

    public static void main(String[] args) {
        // Arrays.asList alone gives a fixed-size list; copying it into an ArrayList gives a list
        // that can grow.
        List<City> cities = new ArrayList<>(Arrays.asList(new City("Rio", 6_700_000), new City("Niterói", 480_000)));
        ObjectTableModel<City> model = new ObjectTableModel<>(cities, new ModifiableObjectTableProvider<City>() {
            public String[] getColumnNames() {
                return new String[] { "Cidade", "População" };
            }

            public Class<?>[] getColumnClasses() {
                // Column 1 is declared Integer, matching the Integer cast in setValueAt.
                return new Class<?>[] { String.class, Integer.class };
            }

            public Object getCellValue(City city, int col) {
                // Any column other than 0 yields the population.
                return col == 0 ? city.name : city.population;
            }

            public void setValueAt(City city, Object value, int col) {
                // Any column other than 0 writes the population. A value there that is not an
                // Integer throws ClassCastException before anything is printed.
                if (col == 0)
                    city.name = (String) value;
                else
                    city.population = (Integer) value;
                System.out.println("editado: " + city.name + " " + city.population);
            }

            public boolean isCellEditable(int row, int col) {
                // Every cell is editable whatever its row or column.
                return true;
            }
        });
        // This makes three cities, matching the three labels given to the row header below.
        model.add(new City("Petrópolis", 280_000));

        SwingUtilities.invokeLater(() -> {
            JTable table = new JTable(model);
            table.setDefaultRenderer(Object.class, new RespectEnabledStateCellRenderer(new DefaultTableCellRenderer()));
            JScrollPane scroll = new JScrollPane(table);
            // One label per row, "1" to "3", with "Linha" as the header's title.
            RowHeader.setRowHeader(scroll, table, Arrays.asList("1", "2", "3"), "Linha");

            JComboBox<Object> combo = new JComboBox<>();
            ComboUtil.updateFromList(combo, Arrays.asList("RJ", "SP", "MG"), 0);
            // Prints the selected state on each action event from the combo.
            combo.addActionListener(e -> System.out.println("estado: " + combo.getSelectedItem()));

            JPanel panel = new JPanel(new BorderLayout());
            BorderUtil.setTitledBorder(panel, "Cidades");
            panel.add(scroll, BorderLayout.CENTER);
            panel.add(combo, BorderLayout.SOUTH);

            JFrame frame = new JFrame("Tabela de objetos");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(panel);
            frame.setSize(500, 250);
            frame.setVisible(true);
        });
    }
}
