package obritix.javautils.gui.table;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;

/**
 * Componente de cabeçalho que mostra um título em tantas linhas quantas ele
 * tiver, com a aparência do cabeçalho da tabela.
 */
public class MultiLineLabelHeaderRenderer extends JTextArea {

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
}
