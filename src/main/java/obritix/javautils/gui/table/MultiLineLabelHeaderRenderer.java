package obritix.javautils.gui.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Renderizador de cabeçalho que mostra o título em tantas linhas quantas ele
 * tiver, com a aparência do cabeçalho da tabela.
 */
public class MultiLineLabelHeaderRenderer extends JTextArea implements TableCellRenderer {

  public MultiLineLabelHeaderRenderer() {
    setEditable(false);
    setOpaque(true);
  }

  /**
   * Mostra o título com a fonte, as cores e a borda do cabeçalho da tabela.
   *
   * @param table tabela
   * @param title título; cada "\n" começa uma nova linha
   */
  public void setTitle(JTable table, String title) {
    JTableHeader header = table.getTableHeader();
    setFont(header.getFont());
    setForeground(header.getForeground());
    setBackground(header.getBackground());
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    setText(title == null ? "" : title);
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column) {
    setTitle(table, value == null ? null : value.toString());
    return this;
  }
}
