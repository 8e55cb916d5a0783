package zalvoza.client.facilities.configurabletable.stringprovider;

/**
 * Fornece os textos de uma tabela configurável.
 */
public interface IStringProvider {

	/**
	 * @param key chave do texto
	 * @return o texto da chave
	 */
	String getString(String key);
}
