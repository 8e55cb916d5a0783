package zalvoza.client.facilities.configurabletable.column;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import obritix.javautils.gui.table.IColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;

/**
 * Coluna de uma tabela configurável: identificada por um id, com os textos de
 * um {@link IStringProvider} e o alinhamento das células.
 */
public abstract class AbstractConfigurableColumn<T> implements IColumn<T> {

	/** Texto mostrado onde um valor não existe */
	public static final String NO_VALUE = "-";

	private final String id;

	private final IStringProvider stringProvider;

	/** Alinhamento horizontal das células (SwingConstants) */
	private final Integer align;

	/**
	 * @param visible se a coluna começa visível; quem decide é a tabela configurável
	 */
	public AbstractConfigurableColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
		this.id = id;
		this.stringProvider = stringProvider;
		this.align = align;
	}

	public String getId() {
		return id;
	}

	/**
	 * @param key chave do texto
	 * @return o texto do provedor de textos
	 */
	protected String getString(String key) {
		return stringProvider.getString(key);
	}

	/**
	 * Renderizador padrão, com as células alinhadas por align.
	 */
	@Override
	public TableCellRenderer createTableCellRenderer() {
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(align);
		return renderer;
	}

	/**
	 * As colunas não são editáveis.
	 */
	@Override
	public TableCellEditor createTableCellEditor() {
		return null;
	}
}
