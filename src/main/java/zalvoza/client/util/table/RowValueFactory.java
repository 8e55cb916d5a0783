package zalvoza.client.util.table;

/**
 * Interface para criar o valor que identifica uma linha da tabela, <code>R</code>
 * não possui nenhum método específico definido, apenas tem a obrigação de definir
 * <code>equals</code> para poder comparar duas linhas e <code>toString</code>
 * para ser exibida no display da aplicação.
 */
public interface RowValueFactory<R> {

	/**
	 * Obtém uma nova instância do objeto, <code>R</code>, que identifica uma
	 * linha da tabela.
	 */
	public R create(int rowIndex);
}
