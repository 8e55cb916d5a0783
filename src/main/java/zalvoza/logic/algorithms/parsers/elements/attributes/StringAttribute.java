/*
 * Declares a text attribute that is also its own converter, returning the text unchanged.
 */
package zalvoza.logic.algorithms.parsers.elements.attributes;

import zalvoza.exception.ParseException;

public class StringAttribute extends AbstractElementAttribute<String>
		implements StringToValueConverter<String> {

	/**
	 * Package-private; the public constructors make it optional with a default or required without
	 * one.
	 */
	StringAttribute(String name, boolean optional, String defaultValue, StringAttribute defaultValueParameter) {
		super(name, String.class, optional, defaultValue, defaultValueParameter);
	}

	public StringAttribute(String name, String defaultValue) {
		this(name, true, defaultValue, null);
	}
	
	public StringAttribute(String name) {
		this(name, false, null, null);
	}

	/**
	 * Returns this instance itself, and valueOf passes the text through, null included.
	 */
	public StringToValueConverter<String> getValueConverter() {
		return this;
	}

	public String valueOf(String string) throws ParseException {
		return string;
	}
}
