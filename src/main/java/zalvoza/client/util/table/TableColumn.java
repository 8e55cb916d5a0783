package zalvoza.client.util.table;

import java.util.ArrayList;
import java.util.List;

/**
 * Coluna de células de texto de uma tabela: possui um título e um modelo e um
 * visual de célula por linha.
 *
 * @param <R>
 *          Representa um identificador de uma linha na tabela.
 */
public class TableColumn<R> {

	/**
	 * Título da coluna.
	 */
	private String title;

	/**
	 * Indica se as células da coluna podem ser editadas.
	 */
	private boolean isEditable;

	/**
	 * Modelos das células, um por linha.
	 */
	private List<CellModel> cellModels = new ArrayList<CellModel>();

	/**
	 * Visuais das células, um por linha.
	 */
	private List<CellView> cellViews = new ArrayList<CellView>();

	/**
	 * Cria uma coluna.
	 *
	 * @param title
	 *          Título da coluna.
	 * @param isEditable
	 *          Indica se as células da coluna podem ser editadas.
	 */
	public TableColumn(String title, boolean isEditable) {
		this.title = title;
		this.isEditable = isEditable;
	}

	/**
	 * Cria a célula da linha <code>rowIndex</code>, que começa com o valor da
	 * linha.
	 */
	public void createCell(int rowIndex, R rowValue) {
		this.cellModels.add(rowIndex, new CellModel(rowValue));
		this.cellViews.add(rowIndex, createCellView());
	}

	/**
	 * Cria o visual de uma célula da coluna.
	 */
	protected CellView createCellView() {
		return new CellView();
	}

	/**
	 * Remove a célula da linha <code>rowIndex</code>.
	 */
	public void removeCell(int rowIndex) {
		this.cellModels.remove(rowIndex);
		this.cellViews.remove(rowIndex);
	}

	public CellModel getCellModel(int rowIndex) {
		return this.cellModels.get(rowIndex);
	}

	public CellView getCellView(int rowIndex) {
		return this.cellViews.get(rowIndex);
	}

	public String getTitle() {
		return this.title;
	}

	public boolean isEditable() {
		return this.isEditable;
	}
}
