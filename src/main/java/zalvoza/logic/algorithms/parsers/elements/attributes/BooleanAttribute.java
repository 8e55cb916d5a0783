/*
 * Declares a Boolean attribute whose text is matched against fixed lists of Portuguese and English
 * words and single letters.
 */
package zalvoza.logic.algorithms.parsers.elements.attributes;

import zalvoza.exception.ParseException;

public class BooleanAttribute extends AbstractElementAttribute<Boolean> {

	/**
	 * Matched case-insensitively, so "NO" and "n" also give false.
	 */
	final static String[] FALSE_VALUES = { "falso", "false", "F", "nao", "não", "no", "N" };

	final static String[] TRUE_VALUES = { "verdadeiro", "true", "V", "T", "sim", "yes", "S", "Y" };

	BooleanAttribute(String name, boolean optional, Boolean defaultValue, BooleanAttribute defaultValueAttribute) {
		super(name, Boolean.class, optional, defaultValue, defaultValueAttribute);
	}

	/**
	 * Required, with no fixed default.
	 */
	public BooleanAttribute(String name) {
		this(name, false, null, null);
	}

	public BooleanAttribute(String name, Boolean defaultValue) {
		this(name, true, defaultValue, null);
	}

	public StringToValueConverter<Boolean> getValueConverter() {
		return new StringToBooleanConverter();
	}

	private class StringToBooleanConverter implements StringToValueConverter<Boolean> {

		/**
		 * True words are tried before false words. Anything else raises a ParseException naming
		 * the attribute and the raw text, and that includes null, since equalsIgnoreCase(null) is
		 * false.
		 */
		public Boolean valueOf(String value) throws ParseException {
			for (String trueValue : TRUE_VALUES) {
				if (trueValue.equalsIgnoreCase(value)) {
					return true;
				}
			}
			for (String falseValue : FALSE_VALUES) {
				if (falseValue.equalsIgnoreCase(value)) {
					return false;
				}
			}
			throw new ParseException("O valor {1} do atributo {0} não é do tipo booleano.", getName(), value);
		}

	}

}
