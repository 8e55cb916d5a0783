package zalvoza.client.util.table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import obritix.javautils.core.lng.LNG;
import obritix.javautils.gui.GBC;
import obritix.javautils.gui.GUIUtils;

/**
 * Gerenciador de uma tabela.
 * <p>
 * Uma tabela é formada basicamente por um título, células, e um corpo que
 * possui linhas e colunas com áreas destinadas a conter objetos (células). A
 * tabela possui um modo de edição em que o usuário tem acesso as células dessa
 * tabela através de edição (modificar seu a aparência e conteúdo, como por
 * exemplo uma célula de TEXTO possibilita ao usuário modificar seu conteúdo)
 * que está se aplicando a célula.
 * <p>
 * Características:
 * <ul>
 * <li>Cabeçalho da tabela formado pelos títulos de cada coluna.</li>
 * <li>Cada coluna pode ser de um tipo de célula, por exemplo, SELECTION,
 * TEXT.</li>
 * <li>Permite um conjunto de listeners típico de tabela (linha criada, linha
 * removida, seleção, etc).</li>
 * </ul>
 * 
 * @param <R>
 *          Representa um identificador de uma linha na tabela.
 */
public final class Table<R> {

	/**
	 * Modelo de dados do display, usado para traduzir os dados do
	 * modelo da aplicação para o modelo de dados de um display de uma tabela.
	 */
	private AbstractTableModel abstractTableModel;

	/**
	 * Botão de inclusão.
	 */
	private JButton addButton;

	/**
	 * Lista de colunas da tabela.
	 */
	private List<TableColumn<R>> columns;

	/**
	 * Valor do estado de habilitado da tabela.
	 */
	private boolean isEnabled;

	/**
	 * Tabela do Swing.
	 */
	private JTable jtable;

	/**
	 * Lista de listeners de eventos do modelo de linhas da tabela.
	 */
	private List<TableListener<R>> listeners = new LinkedList<TableListener<R>>();

	/**
	 * Botão de remoção de todas as linhas.
	 */
	private JButton removeAllButton;

	/**
	 * Botão de remoção de linhas selecionadas.
	 */
	private JButton removeButton;

	/**
	 * Modelo de linhas da tabela (valores de tipo <code>R</code>).
	 */
	private RowModel<R> rowModel;

	/**
	 * Referência para criação de um objeto do tipo <code>R</code> para cada
	 * linha da tabela.
	 */
	private RowValueFactory<R> rowValueFactory;

	/**
	 * View.
	 */
	private JPanel view;

	/**
	 * Quantidade de linhas visíveis na tabela.
	 */
	private Integer visibleRowCount;

	/**
	 * Quantidade mínima de linhas da tabela.
	 */
	private Integer minRowCount;

	/**
	 * Quantidade máxima de linhas da tabela.
	 */
	private Integer maxRowCount;


	/**
	 * Cria uma tabela.
	 *
	 * @param rowModel
	 *          Modelo de linhas da tabela.
	 * @param columns
	 *          Lista de colunas da tabela.
	 */
	public Table(RowModel<R> rowModel, List<TableColumn<R>> columns) {
		this(null, rowModel, columns, null, null, null);
	}

	/**
	 * Cria uma tabela.
	 *
	 * @param rowValueFactory
	 *          Criador de uma objeto do tipo <code>R</code> para cada linha da
	 *          tabela. Se este objeto não for passado, tabela será read-only.
	 * @param rowModel
	 *          Modelo de linhas da tabela. Armazenará uma objeto do tipo
	 *          <code>R</code> para cada linha da tabela.
	 * @param columns
	 *          Lista de colunas da tabela.
	 * @param visibleRowCount
	 *          Quantidade de linhas visíveis da tabela.
	 * @param minRowCount
	 *          Quantidade mínima de linhas da tabela.
	 * @param maxRowCount
	 *          Quantidade máxima de linhas da tabela.
	 */
	public Table(RowValueFactory<R> rowValueFactory, RowModel<R> rowModel,
			List<TableColumn<R>> columns, Integer visibleRowCount,
			Integer minRowCount, Integer maxRowCount) {
		this.rowValueFactory = rowValueFactory;
		this.visibleRowCount = visibleRowCount;
		this.minRowCount = minRowCount;
		this.maxRowCount = maxRowCount;
		// Order matters here. The row model listener is registered first but relies on
		// abstractTableModel and jtable. Both are built before the minRowCount loop, whose addRow
		// calls run that listener.
		setRowModel(rowModel);
		setColumns(columns);
		createAbstractTableModel();
		createCells();
		createCellModelListeners();
		createJTable();
		if (minRowCount != null) {
			// The count is re-read after each addRow, because the model listener grows the table.
			// Example: minRowCount 3 with 1 existing row creates rows with create(1) and
			// create(2).
			for (int lastRow = getRowCount(); lastRow < minRowCount;
					lastRow = getRowCount()) {
				// A non-null rowValueFactory is required whenever minRowCount exceeds the rows
				// already in the model.
				addRow(rowValueFactory.create(lastRow));
			}
		}
		view = new JPanel(new BorderLayout());
		view.add(new JScrollPane(jtable), BorderLayout.CENTER);
		if (rowValueFactory != null) {
			JPanel buttonPanel = createButtonPanel();
			view.add(buttonPanel, BorderLayout.EAST);
			addTableListener(new TableListener<R>() {

				public void rowWasAdded(R newRowValue) {
					updateAddButton();
					updateRemoveButton();
					updateRemoveAllButton();
				}

				public void rowWasRemoved(int rowIndex) {
					updateAddButton();
					updateRemoveButton();
					updateRemoveAllButton();
				}

			});
		}
		// This also sets the first button states. The TableListener above is registered after the
		// minRowCount rows were added, so those additions never updated the buttons. isEnabled is
		// still false while the buttons are created, so they start disabled until this call.
		setEnabled(true);
	}

	/**
	 * Adiciona uma linha na tabela.
	 *
	 * @param rowValue
	 *          Valor da linha a ser adicionado na tabela.
	 */
	public void addRow(R rowValue) {
		this.rowModel.addRow(rowValue);
	}

	/**
	 * Adiciona um listener de tabela.
	 *
	 * @param listener
	 *          Listener para ser adicionado na tabela que irá receber os
	 *          eventos de linhas adicionadas e removidas da tabela.
	 */
	public void addTableListener(TableListener<R> listener) {
		if (listener == null) {
			throw new IllegalArgumentException("O parâmetro listener está nulo.");
		}
		this.listeners.add(listener);
	}

	/**
	 * @return quantidade de colunas da tabela
	 */
	public int getColumnCount() {
		return this.columns.size();
	}

	/**
	 * @return quantidade de linhas da tabela
	 */
	public int getRowCount() {
		return this.rowModel.getRowCount();
	}

	/**
	 * @return lista de valores de linha da tabela
	 */
	public List<R> getRowValues() {
		return this.rowModel.getRows();
	}

	public String getToolTipText() {
		return this.jtable.getToolTipText();
	}

	/**
	 * @return visual de montagem da tabela
	 */
	public JComponent getView() {
		return this.view;
	}
	
	/**
	 * @return <code>true</code> se a tabela possui pelo menos uma linha, caso
	 *         contrário, retorna <code>false</code>
	 */
	public boolean hasRows() {
		return (getRowCount() != 0);
	}

	/**
	 * @return <code>true</code> se a tabela estiver habilitada
	 */
	public boolean isEnabled() {
		return this.isEnabled;
	}

	/**
	 * Remove uma linha da tabela.
	 *
	 * @param rowIndex
	 *          Índice da linha a ser removida.
	 */
	public void removeRow(int rowIndex) {
		// Indices are checked here, so the model's false return for an invalid index is never
		// reached through this method.
		assertRowIndex(rowIndex);
		this.rowModel.removeRow(rowIndex);
	}

	/**
	 * Remove o listener de tabela.
	 *
	 * @param listener
	 *          Listener a ser removido da tabela.
	 *
	 * @return <code>true</code> caso o listener tenha sido removido, caso não,
	 *         retorna <code>false</code>.
	 */
	public boolean removeTableListener(TableListener<R> listener) {
		if (listener == null) {
			throw new IllegalArgumentException("O parâmetro listener está nulo.");
		}
		return this.listeners.remove(listener);
	}

	/**
	 * Força mudança de seleção da célula de índice (rowIndex, columnIndex).
	 *
	 * @param rowIndex
	 *        Índice da linha da célula a ser selecionada.
	 * @param columnIndex
	 *        Índice da coluna da célula a ser selecionada.
	 */
	public void selectCell(int rowIndex, int columnIndex) {
		if (rowIndex < 0 || rowIndex >= this.getRowCount()) {
			String message =
				String.format("Índice da linha (%d) fora da faixa esperada (0 a %d).",
					rowIndex, this.getRowCount());
			throw new IllegalArgumentException(message);
		}
		if (columnIndex < 0 || columnIndex >= this.getColumnCount()) {
			String message = String.format(
				"Índice da linha (%d) fora da faixa esperada (0 a %d).",
				columnIndex, this.getColumnCount()-1);
			throw new IllegalArgumentException(message);
		}
		// With toggle and extend false, this replaces the current selection with this one cell.
		this.jtable.changeSelection(rowIndex, columnIndex, false, false);
	}

	/**
	 * Informa se a tabela está habilitada. Se estiver desabilitada, não poderá
	 * ser selecionada uma linha, nem célula e as linhas não poderão ser
	 * adicionadas e/ou removidas.
	 *
	 * @param isEnabled
	 *          Habilita/desabilita a tabela.
	 */
	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
		this.jtable.setEnabled(isEnabled);
		this.view.setEnabled(isEnabled);
		updateAddButton();
		updateRemoveButton();
		updateRemoveAllButton();
	}

	public void setToolTipText(String toolTipText) {
		this.jtable.setToolTipText(toolTipText);
	}

	/**
	 * Otimiza as alturas das linhas da tabela.
	 */
	private void adjustRowHeight() {
		// All rows share one height: the largest preferred height of any cell. Example: cells of
		// 18 and 24 pixels give 24 for every row.
		int rowHeight = 0;
		// ajusta a altura da linha com o tamanho da célula de maior altura
		for (int columnIndex = 0; columnIndex < this.getColumnCount(); columnIndex++) {
			TableColumn<R> column = getColumn(columnIndex);
			for (int rowIndex = 0; rowIndex < this.getRowCount(); rowIndex++) {
				CellView cell = column.getCellView(rowIndex);
				JComponent cellView = cell.getView();
				int cellHeight = (int) cellView.getPreferredSize().getHeight();
				rowHeight = Math.max(rowHeight, cellHeight);
			}
		}
		this.jtable.setRowHeight(rowHeight);
	}

	private void assertRowIndex(int rowIndex) {
		if (rowIndex < 0 || getRowCount() <= rowIndex) {
			throw new IllegalArgumentException(String.format(
				"Índice de linha fora da faixa esperada.\nFaixa esperada 0 a %d.",
				getRowCount() - 1));
		}
	}

	private void createAbstractTableModel() {
		this.abstractTableModel = new AbstractTableModel() {

			/** {@inheritDoc} */
			@Override
			public Class<?> getColumnClass(int columnIndex) {
				// Every column reports Object.class, so the renderer and editor registered for
				// Object.class serve all columns.
				return Object.class;
			}

			/** {@inheritDoc} */
			@Override
			public int getColumnCount() {
				return columns.size();
			}

			/** {@inheritDoc} */
			@Override
			public String getColumnName(int columnIndex) {
				TableColumn<R> column = getColumn(columnIndex);
				return column.getTitle();
			}

			/** {@inheritDoc} */
			@Override
			public int getRowCount() {
				return rowModel.getRowCount();
			}

			/** {@inheritDoc} */
			@Override
			public Object getValueAt(int rowIndex, int columnIndex) {
				TableColumn<R> column = getColumn(columnIndex);
				CellModel cellModel = column.getCellModel(rowIndex);
				return cellModel.getValue();
			}

			/** {@inheritDoc} */
			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				TableColumn<R> column = getColumn(columnIndex);
				// Editability is per column; every row of a column behaves the same.
				return column.isEditable();
			}

			/** {@inheritDoc} */
			@Override
			public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
				TableColumn<R> column = getColumn(columnIndex);
				CellModel cellModel = column.getCellModel(rowIndex);
				cellModel.setValue(aValue);
			}
		};
	}

	private JPanel createButtonPanel() {
		JPanel buttonPanel = new JPanel(new GridBagLayout());
		createAddButton();
		createRemoveButton();
		createRemoveAllButton();
		int buttonInset = 3;
		buttonPanel.add(this.addButton, new GBC(0, 0).center().insets(buttonInset));
		buttonPanel.add(this.removeButton, new GBC(0, 1).center().insets(buttonInset));
		buttonPanel.add(this.removeAllButton, new GBC(0, 2).center().insets(buttonInset));
		// The three buttons get the same preferred size.
		GUIUtils.matchPreferredSizes(this.addButton, this.removeButton, this.removeAllButton);
		int borderGap = 5;
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(borderGap, borderGap, borderGap, borderGap));
		return buttonPanel;
	}

	private void createCell(int rowIndex, R rowValue) {
		for (TableColumn<R> column : columns) {
			column.createCell(rowIndex, rowValue);
		}
	}

	private void createCellModelListener(int rowIndex) {
		for (TableColumn<R> column : columns) {
			CellModel cellModel = column.getCellModel(rowIndex);
			cellModel.addCellModelListener(new CellModelListener() {

				/** {@inheritDoc} */
				public void valueWasChanged(CellModel cm) {
					// Any cell value change refreshes the whole table, not just that cell.
					abstractTableModel.fireTableDataChanged();
				}

			});
		}
	}

	private void createCellModelListeners() {
		for (int i = 0; i < getRowCount(); i++) {
			createCellModelListener(i);
		}
	}

	private void createCells() {
		for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
			R rowValue = rowModel.getRow(rowIndex);
			createCell(rowIndex, rowValue);
		}
	}

	private void createJTable() {
		this.jtable = new JTable(abstractTableModel) {

			@Override
			public void editingCanceled(ChangeEvent e) {
				// Cancelling drops the editor without writing the edited value.
				super.removeEditor();
			}

			@Override
			public void editingStopped(ChangeEvent e) {
				TableCellEditor editor = this.getCellEditor();
				if (editor != null) {
					Object value = editor.getCellEditorValue();
					// This JTable.setValueAt maps view to model indices and ends in the column's
					// CellModel.setValue.
					this.setValueAt(value, this.editingRow, this.editingColumn);
					super.removeEditor();
				}
			}

			@Override
			public void removeEditor() {
				// A pending edit is committed first. stopCellEditing leads to editingStopped,
				// which writes the value through setValueAt. If validation fails, the editor is
				// still removed and the value is not written.
				if (isEditing()) {
					this.getCellEditor().stopCellEditing();
				}
				super.removeEditor();
			}
		};
		this.jtable.setDefaultRenderer(Object.class, createTableCellRenderer());
		this.jtable.setDefaultEditor(Object.class, createTableCellEditor());
		// This Swing client property ends editing when the table loses focus.
		this.jtable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		this.jtable.setColumnSelectionAllowed(false);
		// Editable tables select whole rows, which removeSelectedRows relies on. Read-only tables
		// select single cells.
		if (rowValueFactory != null) {
			this.jtable.setCellSelectionEnabled(false);
			this.jtable.setRowSelectionAllowed(true);
		}
		else {
			this.jtable.setRowSelectionAllowed(false);
			this.jtable.setCellSelectionEnabled(true);
		}
		ListSelectionModel selectionModel = this.jtable.getSelectionModel();
		// The remove button follows the selection, enabled only while some row is selected.
		selectionModel.addListSelectionListener(new ListSelectionListener() {

			/** {@inheritDoc} */
			public void valueChanged(ListSelectionEvent e) {
				updateRemoveButton();
			}
		});
		// With no rows, adjustRowHeight would compute 0, and JTable.setRowHeight rejects values
		// below 1. Later rows adjust the height through the row model listener.
		if (!this.rowModel.isEmpty()) {
			adjustRowHeight();
		}
		// A read-only table shrinks its viewport to the table's preferred height, so a few rows
		// leave no empty space below them.
		if (rowValueFactory == null) {
			// Limita a altura da viewport à altura preferida da tabela.
			Dimension tableSize = jtable.getPreferredSize();
			Dimension viewPortSize = jtable.getPreferredScrollableViewportSize();
			double height = Math.min(tableSize.getHeight(), viewPortSize.getHeight());
			Dimension dimension = new Dimension();
			dimension.setSize(viewPortSize.getWidth(), height);
			jtable.setPreferredScrollableViewportSize(dimension);
		}
		else {
			int rowHeight = this.jtable.getRowHeight();
			int visibleRows;
			if (this.visibleRowCount != null) {
				visibleRows = this.visibleRowCount;
			}
			else {
				// Five rows are shown when visibleRowCount is null.
				visibleRows = 5;
			}
			// Example: 5 visible rows of height 20 give a viewport 95 pixels high.
			int height = (visibleRows * rowHeight) - visibleRows;
			int width = (int) jtable.getPreferredSize().getWidth();
			this.jtable.setPreferredScrollableViewportSize(new Dimension(width, height));
		}
	}

	private void createRemoveAllButton() {
		String label = LNG.get("Table.remove.all.button");
		Action removeAllAction = new AbstractAction(label) {

			/** {@inheritDoc} */
			public void actionPerformed(ActionEvent e) {
				removeAllRows();
			}
		};
		this.removeAllButton = new JButton(removeAllAction);
		updateRemoveAllButton();
	}

	private void createRemoveButton() {
		String label = LNG.get("Table.remove.button");
		Action removeAction = new AbstractAction(label) {

			/** {@inheritDoc} */
			public void actionPerformed(ActionEvent e) {
				removeSelectedRows();
			}
		};
		this.removeButton = new JButton(removeAction);
		updateRemoveButton();
	}

	private void createAddButton() {
		String label = LNG.get("Table.add.button");
		Action addAction = new AbstractAction(label) {

			/** {@inheritDoc} */
			public void actionPerformed(ActionEvent e) {
				// The new row value is created with the index it will take at the end of the
				// table.
				addRow(rowValueFactory.create(getRowCount()));
			}
		};
		this.addButton = new JButton(addAction);
		updateAddButton();
	}

	private TableCellEditor createTableCellEditor() {
		return new TableCellEditor() {

			// setColumns rejects an empty list, so column 0 always exists at construction.
			private TableColumn<R> currentColumn = getColumn(0);

			private CellView currentCellView;

			private List<CellEditorListener> editListeners =
					new ArrayList<CellEditorListener>();

			/** {@inheritDoc} */
			public void addCellEditorListener(CellEditorListener l) {
				this.editListeners.add(l);
			}

			/** {@inheritDoc} */
			public void cancelCellEditing() {
				// An indexed loop, not for-each. JTable.removeEditor, reached from editingCanceled
				// or editingStopped, calls removeCellEditorListener while this list is being
				// walked, and an iterator would throw ConcurrentModificationException.
				for (int i = 0; i < this.editListeners.size(); i++) {
					CellEditorListener listener = this.editListeners.get(i);
					ChangeEvent event = new ChangeEvent(this);
					listener.editingCanceled(event);
				}
			}

			/** {@inheritDoc} */
			public Object getCellEditorValue() {
				// This is only meaningful after getTableCellEditorComponent has set
				// currentCellView.
				return this.currentCellView.getValue();
			}

			/** {@inheritDoc} */
			public Component getTableCellEditorComponent(JTable table,
					Object value, boolean isSelected, int rowIndex, int columnIndex) {
				this.currentColumn = getColumn(columnIndex);
				this.currentCellView = this.currentColumn.getCellView(rowIndex);
				// The editor always paints its cell as unselected.
				updateCellViewColors(this.currentCellView, false,
					this.currentColumn.isEditable());
				this.currentCellView.setFocus(true);
				this.currentCellView.startEditing();
				JComponent cellView = this.currentCellView.getView();
				// An existing tooltip is kept when the cell has no tip.
				if (this.currentCellView.getTip() != null) {
					cellView.setToolTipText(this.currentCellView.getTip());
				}
				return cellView;
			}

			/** {@inheritDoc} */
			public boolean isCellEditable(EventObject anEvent) {
				return true;
			}

			/** {@inheritDoc} */
			public void removeCellEditorListener(CellEditorListener l) {
				this.editListeners.remove(l);
			}

			/** {@inheritDoc} */
			public boolean shouldSelectCell(EventObject anEvent) {
				return true;
			}

			/** {@inheritDoc} */
			public boolean stopCellEditing() {
				// If validation fails, the cell stays in edit mode and no listener is notified.
				if (!this.currentCellView.validate()) {
					return false;
				}
				this.currentCellView.stopEditing();
				// Same indexed loop as in cancelCellEditing, because the notified JTable removes
				// itself from editListeners.
				for (int i = 0; i < this.editListeners.size(); i++) {
					CellEditorListener listener = this.editListeners.get(i);
					ChangeEvent event = new ChangeEvent(this);
					listener.editingStopped(event);
				}
				return true;
			}
		};
	}

	private TableCellRenderer createTableCellRenderer() {
		return new TableCellRenderer() {

			/** {@inheritDoc} */
			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus, int rowIndex,
					int columnIndex) {
				TableColumn<R> column = getColumn(columnIndex);
				CellView cellView = column.getCellView(rowIndex);
				boolean isEditable = column.isEditable();
				updateCellViewColors(cellView, isSelected, isEditable);
				cellView.setFocus(hasFocus);
				// A cell under edit keeps its view's value, so repaints do not overwrite what the
				// user is typing.
				if (!cellView.isEditing()) {
					cellView.setValue(value);
				}
				return cellView.getView();
			}
		};
	}

	private TableColumn<R> getColumn(int columnIndex) {
		return (this.columns.get(columnIndex));
	}

	private boolean hasSelectedRows() {
		return this.jtable.getSelectedRowCount() != 0;
	}

	/**
	 * Remove todas as linhas da tabela.
	 */
	private void removeAllRows() {
		// Always removing index 0 works for any row count and stops on an empty model.
		while (!this.rowModel.isEmpty()) {
			removeRow(0);
		}
	}

	/**
	 * Remove as linhas da tabela que estão selecionadas.
	 */
	private void removeSelectedRows() {
		// The index advances only when the row stays. A removal shifts the following rows and
		// their selection up one place, so the same index is checked again. Example: rows 1 and 2
		// selected out of 0..3 are both removed at index 1. Removal stops once canRemove is false,
		// so the count never drops below minRowCount.
		for (int rowIndex = 0; rowIndex < getRowCount() && canRemove();) {
			if (this.jtable.isRowSelected(rowIndex)) {
				removeRow(rowIndex);
			}
			else {
				rowIndex++;
			}
		}
	}

	private void selectRow(int rowIndex) {
		ListSelectionModel selectionModel = this.jtable.getSelectionModel();
		selectionModel.setSelectionInterval(rowIndex, rowIndex);
	}

	private void setColumns(List<TableColumn<R>> columns) {
		if (columns == null) {
			throw new IllegalArgumentException("O parâmetro columns está nulo.");
		}
		if (columns.isEmpty()) {
			throw new IllegalArgumentException("O parâmetro columns está vazio.");
		}
		// The list is copied, so later changes to the caller's list do not affect the table.
		this.columns = new ArrayList<TableColumn<R>>(columns);
	}

	private void setRowModel(RowModel<R> rowModel) {
		if (rowModel == null) {
			throw new IllegalArgumentException("O parâmetro rowModel está nulo.");
		}
		this.rowModel = rowModel;
		rowModel.addRowModelListener(new RowModelListener<R>() {

			/** {@inheritDoc} */
			public void rowWasAdded(R newRowValue, int newRowIndex) {
				// Cells and their listeners must exist before JTable is told of the insert, since
				// it may render the new row at once. selectRow comes after the insert event so the
				// index is valid in JTable.
				createCell(newRowIndex, newRowValue);
				createCellModelListener(newRowIndex);
				abstractTableModel.fireTableRowsInserted(newRowIndex, newRowIndex);
				adjustRowHeight();
				selectRow(newRowIndex);
				for (TableListener<R> listener : listeners) {
					listener.rowWasAdded(newRowValue);
				}
			}

			/** {@inheritDoc} */
			public void rowWasRemoved(R oldRowValue, int oldRowIndex) {
				// Every column drops its cell before JTable learns of the deletion.
				for (TableColumn<R> column : columns) {
					column.removeCell(oldRowIndex);
				}
				abstractTableModel.fireTableRowsDeleted(oldRowIndex, oldRowIndex);
				for (TableListener<R> listener : listeners) {
					listener.rowWasRemoved(oldRowIndex);
				}
			}
		});
	}

	private void updateCellViewColors(CellView cellView,
			boolean isSelected, boolean isEditable) {
		// Atualiza a cor da célula de acordo com a seleção
		Color background;
		if (isSelected) {
			// Altera a cor da fonte
			cellView.setForegroundColor(this.jtable.getSelectionForeground());
			// Altera a cor de fundo da célula (realça seleção)
			cellView.setBackgroundColor(this.jtable.getSelectionBackground());
		}
		else if (isEditable) {
			// Altera a cor da fonte
			cellView.setForegroundColor(this.jtable.getForeground());
			// Altera a cor de fundo da célula
			background = this.jtable.getBackground();
			cellView.setBackgroundColor(background);
		}
		else {
			// Altera a cor da fonte
			cellView.setForegroundColor(this.jtable.getForeground());
			// Usa a cor de fundo do componente pai para células não editáveis
			Component component = this.jtable.getParent();
			if (component == null) {
				component = this.jtable;
			}
			background = component.getBackground();
			cellView.setBackgroundColor(background);
		}
	}

	/**
	 * Atualiza o estado do botão de remoção de todas as linhas.
	 */
	private void updateRemoveAllButton() {
		// Buttons exist only when a rowValueFactory is given. During createButtonPanel the later
		// buttons are still null when earlier ones update.
		if (this.removeAllButton != null) {
			boolean canRemoveAll = canRemoveAll();
			this.removeAllButton.setEnabled(canRemoveAll);
		}
	}

	private boolean canRemoveAll() {
		if (!isEnabled()) {
			return false;
		}
		else if (!hasRows()) {
			return false;
		}
		else if ((this.minRowCount != null) && (this.minRowCount > 0)) {
			return false;
		}
		return true;
	}

	private boolean canRemove() {
		if (!isEnabled()) {
			return false;
		}
		else if (!hasSelectedRows()) {
			return false;
		}
		int nRows = getRowCount();
		// Removing is blocked once the count equals minRowCount.
		if ((this.minRowCount != null) && (nRows == this.minRowCount)) {
			return false;
		}
		return true;
	}

	private boolean canAdd() {
		if (!isEnabled()) {
			return false;
		}
		int nRows = getRowCount();
		// Adding is blocked once the count equals maxRowCount.
		if ((this.maxRowCount != null) && (nRows == this.maxRowCount)) {
			return false;
		}
		return true;
	}

	/**
	 * Atualiza o estado do botão de remoção.
	 */
	private void updateRemoveButton() {
		if (this.removeButton != null) {
			boolean canRemove = canRemove();
			this.removeButton.setEnabled(canRemove);
		}
	}

	/**
	 * Atualiza o estado do botão de inclusão.
	 */
	private void updateAddButton() {
		if (this.addButton != null) {
			boolean canAdd = canAdd();
			this.addButton.setEnabled(canAdd);
		}
	}

}
