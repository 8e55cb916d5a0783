package zalvoza.logic.algorithms.parsers.elements;

import java.util.Map;

/**
 * Um elemento como o parser o leu, com os valores dos atributos já
 * convertidos.
 */
public class ParsedElement {

	private final Map<String, Object> attributeValues;

	/**
	 * @param attributeValues valores dos atributos, por nome
	 */
	public ParsedElement(Map<String, Object> attributeValues) {
		this.attributeValues = attributeValues;
	}

	/**
	 * @param name nome do atributo
	 * @return o valor do atributo, ou null se ele não estiver presente
	 */
	public Object getAttributeValue(String name) {
		return this.attributeValues.get(name);
	}
}
