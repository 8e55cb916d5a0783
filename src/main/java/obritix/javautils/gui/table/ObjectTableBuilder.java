package obritix.javautils.gui.table;

import java.awt.Component;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.SortOrder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Construtor de tabela que recebe uma lista de objetos e a transforma em uma
 * tabela. Os dados são definidos a partir de um array de colunas, sendo que
 * cada coluna é responsável por recuperar o valor de um objeto, para isso deve
 * ser definido o utilitário de renderização/edição de células (se neecssário) e
 * o cabeçalho da coluna.
 *
 * @param <R> O tipo de objeto que está contido na tabela.
 */
public class ObjectTableBuilder<R> {

  /** Possíveis modos de seleção de linhas. */
  public enum SelectionMode {
    /** Não permite seleções. */
    NO_SELECTION,
    /** Permite selecionar apenas uma única linha por vez. */
    SINGLE_SELECTION,
    /** Permite selecionar um intervalo de linhas. */
    SINGLE_INTERVAL_SELECTION,
    /** Permite selecionar um intervalo de linhas com seleções múltiplas. */
    MULTIPLE_INTERVAL_SELECTION;
  }

  /** Possíveis modos do comportamento da largura das colunas. */
  public enum ColumnsWidthPolicy {
    /** Não ajusta a largura. */
    NONE,
    /** Ajusta a largura somente pelo título da coluna. */
    ADJUST_BY_TITLE,
    /** Ajusta a largura pelo título da coluna e conteúdo. */
    ADJUST_BY_DATA,
    /** Ajusta a largura pelo título, conteúdo e alterações no modelo da tabela. */
    ADJUST_BY_DATA_DYNAMIC;
  }

  /** Colunas definidas. */
  private IColumn<R>[] columns;
  /** Policy para ajuste de largura das colunas. */
  private ColumnsWidthPolicy columnsWidthPolicy;
  /** Modo de seleção de linhas. */
  private SelectionMode selectionMode;
  /** Índice da coluna em que deve ser aplicada a ordenação. */
  private int sortColumnIndex;
  /** Ordenação que deve ser aplicada. */
  private SortOrder sortOrder;

  /**
   * Construtor.
   *
   * @param columns Descrição das colunas da tabela.
   */
  public ObjectTableBuilder(final IColumn<R>... columns) {
    // The array is stored as given and must hold at least one column; its length bounds the index
    // accepted by setSortOrder.
    if (null == columns) {
      throw new NullPointerException("columns can't be null");
    }
    if (columns.length == 0) {
      throw new IllegalArgumentException("columns.length == 0");
    }
    this.columns = columns;
    // Defaults: widths fitted to titles only, no row selection, and no sort column, which -1
    // together with UNSORTED stands for.
    this.columnsWidthPolicy = ColumnsWidthPolicy.ADJUST_BY_TITLE;
    this.selectionMode = SelectionMode.NO_SELECTION;
    this.sortColumnIndex = -1;
    this.sortOrder = SortOrder.UNSORTED;
  }

  /**
   * Defini a policy para ajuste de largura das colunas.
   *
   * @param policy
   *          Policy para ajuste das colunas.
   */
  public void setColumnsWidthPolicy(final ColumnsWidthPolicy policy) {
    if (null == policy) {
      throw new NullPointerException("policy can't be null");
    }
    this.columnsWidthPolicy = policy;
  }

  /**
   * Defini o modo de seleção das linhas da tabela.
   *
   * @param mode
   *          Modo de seleção das linhas da tabela.
   */
  public void setSelectionMode(final SelectionMode mode) {
    if (null == mode) {
      throw new NullPointerException("mode can't be null");
    }
    this.selectionMode = mode;
  }

  /**
   * Defini a ordenação que deve ser aplicada na tabela.
   *
   * @param columnIndex
   *          Índice da coluna na qual a ordenação será aplicada.
   * @param order
   *          Ordenação que deve ser aplicada.
   */
  public void setSortOrder(final int columnIndex, final SortOrder order) {
    // The index is checked against the columns given to the constructor, not against any table.
    // UNSORTED is accepted here as well.
    if (columnIndex < 0 || columnIndex >= columns.length) {
      throw new ArrayIndexOutOfBoundsException(columnIndex);
    }
    if (null == order) {
      throw new NullPointerException("order can't be null");
    }
    this.sortColumnIndex = columnIndex;
    this.sortOrder = order;
  }

  /**
   * Cria uma tabela a partir da lista de objetos passada por parâmetro.
   *
   * @param objs Lista de objetos.
   * @return Tabela criada.
   */
  public SortableTable build(final List<R> objs) {
    // Each call builds a new model and table. Renderers are installed before the widths are
    // adjusted because measuring data uses each column's cell renderer, and sorting runs last.
    TableModel model = new ColumnsObjectTableModel<>(objs, this.columns);
    final SortableTable table = this.createTable(model);
    this.setCellRendererAndEditor(table);
    this.setSelectionMode(table);
    this.setColumnsWidthPolicy(table);
    this.sortTable(table);
    return table;
  }

  /**
   * Cria a tabela.
   *
   * @param model
   *          Modelo da tabela.
   * @return Tabela criada.
   */
  protected SortableTable createTable(final TableModel model) {
    // Override point for returning a subclass; the result must use the given model, since the
    // later steps read it through the table.
    return new SortableTable(model);
  }

  /**
   * Defini o modo de ajustar as larguras das colunas, se for
   * {@link ColumnsWidthPolicy#ADJUST_BY_DATA_DYNAMIC}, um observador é
   * registrado no modelo da tabela para ajustar as colunas quando o modelo for
   * alterado (adicionando, editando ou removendo linhas).
   *
   * @param table
   *          Tabela.
   */
  private void setColumnsWidthPolicy(final SortableTable table) {
    // NONE matches no case, so the widths are left as JTable assigned them.
    switch (this.columnsWidthPolicy) {
      case ADJUST_BY_TITLE:
        this.adjustColumnsWidth(table, false);
        break;
      case ADJUST_BY_DATA_DYNAMIC:
        // registra um observador para ajustar a largura das colunas
        // sempre que o modelo for alterado
        table.getModel().addTableModelListener(new TableModelListener() {

          @Override
          public void tableChanged(final TableModelEvent e) {
            // Runs on every model event of any kind, re-measuring every row of every column each
            // time.
            ObjectTableBuilder.this.adjustColumnsWidth(table, true);
          }
        });

        // OBS: não colocar um break aqui, pois o ADJUST_BY_DATA_DYNAMIC também
        // deve chamar o ADJUST_BY_DATA
      case ADJUST_BY_DATA:
        this.adjustColumnsWidth(table, true);
        break;
    }
  }

  /**
   * Ajusta a largura das colunas da tabela.
   *
   * @param table
   *          Tabela.
   * @param adjustByData Se for <code>true</code> é levado em consideração os dados
   *     também.
   */
  private void adjustColumnsWidth(final SortableTable table, final boolean adjustByData) {
    TableColumnModel columnModel = table.getColumnModel();
    TableCellRenderer headerRenderer = table.getTableHeader().getDefaultRenderer();
    // para cada coluna
    for (int colInx = 0; colInx < table.getColumnCount(); colInx++) {
      // recupera a largura do header
      String columnName = table.getColumnName(colInx);
      // The title is measured with the header's default renderer as if in row 0, without selection
      // or focus.
      Component header = headerRenderer.getTableCellRendererComponent(table, columnName, false,
          false, 0, colInx);
      int prefWidth = header.getPreferredSize().width;
      if (adjustByData) {
        // ajusta a largura da coluna com o tamanho dos dados
        TableColumn column = columnModel.getColumn(colInx);
        TableCellRenderer columnRenderer = column.getCellRenderer();
        // A column without its own renderer is measured with the header renderer, so the width may
        // differ from what the table paints.
        if (null == columnRenderer) {
          // se não possui um renderer específico utiliza o do header, para tentar calcular
          // corretamente o tamanho
          columnRenderer = headerRenderer;
        }
        // para cada linha
        TableModel tableModel = table.getModel();
        for (int rowInx = 0; rowInx < tableModel.getRowCount(); rowInx++) {
          Object value = tableModel.getValueAt(rowInx, colInx);
          // Null cells are skipped, and a column never ends up narrower than its title.
          if (value != null) {
            Component component = columnRenderer.getTableCellRendererComponent(table, value, false, false,
                rowInx, colInx);
            int width = component.getPreferredSize().width;
            prefWidth = Math.max(prefWidth, width);
          }
        }
      }
      // ajusta o tamanho para ser igual a largura máxima encontrada
      TableColumn column = columnModel.getColumn(colInx);
      // incrementa a largura da coluna em um pixel, para evitar ficar imprimindo o texto
      // parcialmente no componente
      column.setPreferredWidth(prefWidth + 1);
    }
  }

  /**
   * Column i of the column model takes the renderer and editor of columns[i], so both must list
   * columns in the same order. A null renderer or editor keeps the table's default.
   */
  private void setCellRendererAndEditor(final SortableTable table) {
    TableColumnModel columnModel = table.getColumnModel();
    for (int inx = 0; inx < columnModel.getColumnCount(); inx++) {
      final TableColumn column = columnModel.getColumn(inx);

      TableCellRenderer renderer = this.columns[inx].createTableCellRenderer();
      if (null != renderer) {
        column.setCellRenderer(renderer);
      }

      TableCellEditor editor = this.columns[inx].createTableCellEditor();
      if (null != editor) {
        column.setCellEditor(editor);
      }
    }
  }

  /**
   * Defini o modo de seleção de linhas da tabela.
   *
   * @param table
   *          Tabela.
   */
  private void setSelectionMode(final SortableTable table) {
    switch (this.selectionMode) {
      case SINGLE_SELECTION:
        table.setRowSelectionAllowed(true);
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        break;
      case SINGLE_INTERVAL_SELECTION:
        table.setRowSelectionAllowed(true);
        table.getSelectionModel()
            .setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        break;
      case MULTIPLE_INTERVAL_SELECTION:
        table.setRowSelectionAllowed(true);
        table.getSelectionModel()
            .setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        break;
      // NO_SELECTION turns row selection off instead of choosing a selection mode.
      default:
        table.setRowSelectionAllowed(false);
        break;
    }
  }

  /**
   * Aplica a ordenação na tabela.
   *
   * @param table
   *          Tabela.
   */
  private void sortTable(final SortableTable table) {
    // Column 0 is passed when unsorted because sortColumnIndex is still -1 unless setSortOrder was
    // called.
    if (this.sortOrder == SortOrder.UNSORTED) {
      table.sort(0, this.sortOrder);
    } else {
      table.sort(this.sortColumnIndex, this.sortOrder);
    }
  }

}
