/*
 * Describes one typed attribute of a parsed element: its name, its value class, whether it may be
 * left out, and a fallback given either as a fixed value or as another attribute. validate checks
 * that a parsed element supplies a required attribute one way or the other, and subclasses add
 * their own checks after it.
 */
package zalvoza.logic.algorithms.parsers.elements.attributes;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parsers.elements.ParsedElement;

public abstract class AbstractElementAttribute<T> implements IElementAttribute<T> {

	private final String name;
	private final Class<T> type;
	private final boolean optional;
	/**
	 * Not final, so setDefaultValueAttribute can swap the fallback attribute after construction,
	 * and that changes what validate accepts.
	 */
	private IElementAttribute<T> defaultValueAttribute;
	private T defaultValue;
	
	protected AbstractElementAttribute(String name, Class<T> type, boolean optional, T defaultValue, IElementAttribute<T> defaultValueAttribute) {
		this.name = name;
		this.type = type;
		this.optional = optional;
		this.defaultValue = defaultValue;
		this.defaultValueAttribute = defaultValueAttribute;
	}
	
	public void setDefaultValueAttribute(IElementAttribute<T> defaultValueAttribute) {
		this.defaultValueAttribute = defaultValueAttribute;
	}

	public IElementAttribute<T> getDefaultValueAttribute() {
		return this.defaultValueAttribute;
	}

	public String getName() {
		return this.name;
	}

	public Class<T> getType() {
		return this.type;
	}

	public boolean isOptional() {
		return optional;
	}

	public T getDefaultValue() {
		return this.defaultValue;
	}

	/**
	 * Returns true whenever it returns, because a refusal is reported only through the
	 * ParseException. Subclasses chaining further checks with && therefore never stop on a false
	 * from here.
	 */
	public boolean validate(ParsedElement definition) throws ParseException {
		Object attributeValue = definition.getAttributeValue(this.name);
		// An absent required attribute with no fixed default is refused, unless its default-value
		// attribute has a value. Every other case passes.
		if (attributeValue == null && !isOptional() && getDefaultValue() == null) {
			IElementAttribute<T> defaultValueParameter = getDefaultValueAttribute();
			if (defaultValueParameter == null)
				throw new ParseException("O atributo obrigatório {0} não foi encontrado.", name);
			Object value = definition.getAttributeValue(defaultValueParameter.getName());
			if (value == null)
				throw new ParseException("O atributo obrigatório {0} não foi encontrado.",
						name);
		}

		return true;
	}

}
