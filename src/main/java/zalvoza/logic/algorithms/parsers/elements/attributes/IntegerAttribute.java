/*
 * Declares an int-valued attribute that parses its text with Integer and checks the parsed value
 * against lower and upper bounds during validation. Each bound is a fixed number or another
 * Integer attribute of the same element, looked up when validate runs. Constructors taking a
 * default make it optional, and those without one make it required.
 */
package zalvoza.logic.algorithms.parsers.elements.attributes;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parsers.elements.ParsedElement;

public class IntegerAttribute extends AbstractElementAttribute<Integer> {

	/**
	 * When set, the lower bound is read from this attribute's value in the element at validation
	 * time and replaces minimumValue.
	 */
	private IntegerAttribute minimumValueAttribute;
	
	private IntegerAttribute maximumValueAttribute;
	
	private Integer minimumValue;
	
	private Integer maximumValue;
	
	protected IntegerAttribute(
		String name, boolean isOptional, Integer defaultValue, IntegerAttribute defaultValueAttribute,
		Integer minimumValue, IntegerAttribute minimumValueAttribute,
		Integer maximumValue, IntegerAttribute maximumValueAttribute) {
		super(name, Integer.class, isOptional, defaultValue, defaultValueAttribute);
		this.minimumValue = minimumValue;
		this.maximumValue = maximumValue;
		this.minimumValueAttribute = minimumValueAttribute;
		this.maximumValueAttribute = maximumValueAttribute;
	}
	
	public IntegerAttribute(String name, Integer defaultValue, Integer minimumValue, Integer maximumValue) {
		this(name, true, defaultValue, null, minimumValue, null, maximumValue, null);
	}
	
	public IntegerAttribute(String name, Integer defaultValue) {
		this(name, defaultValue, null, null);
	}
	
	/**
	 * Required, with optional fixed bounds.
	 */
	public IntegerAttribute(String name, Integer minimumValue, Integer maximumValue) {
		this(name, false, null, null, minimumValue, null, maximumValue, null);
	}
	
	public IntegerAttribute(String name) {
		this(name, null, null);
	}
	
	public void setMinimumValue(Integer minimumValue) {
		this.minimumValue = minimumValue;
	}
	
	public void setMaximumValue(Integer maximumValue) {
		this.maximumValue = maximumValue;
	}
	
	public void setMaximumValueAttribute(IntegerAttribute maximumValueAttribute) {
		this.maximumValueAttribute = maximumValueAttribute;
	}
	
	public void setMinimumValueAttribute(IntegerAttribute minimumValueAttribute) {
		this.minimumValueAttribute = minimumValueAttribute;
	}
	
	/**
	 * Presence check first, then the maximum, then the minimum. Each step throws on failure, so
	 * only the first broken rule is reported.
	 */
	@Override
	public boolean validate(ParsedElement definition) throws ParseException {
		return super.validate(definition) && validateMaximum(definition) && validateMinimum(definition);
	}

	private boolean validateMinimum(ParsedElement definition)
			throws ParseException {
		// Expects the element to hold an already converted Integer, and an absent value skips the
		// check.
		Integer integerValue = (Integer) definition.getAttributeValue(getName());
		if (integerValue != null) {
			if (minimumValueAttribute != null) {
				// Replaces the stored minimum, so this value persists on the instance, and an
				// element lacking the bound attribute leaves it null with no minimum. For example,
				// value 3 with the bound attribute holding 10 throws, and value 12 passes.
				minimumValue = (Integer) definition.getAttributeValue(minimumValueAttribute.getName());
			}
			if (minimumValue != null && integerValue < minimumValue) {
				throw new ParseException("O valor do atributo {0} está abaixo do valor mínimo permitido.\n" 
					+ "Valor encontrado: ({1}).\n" + "Valor mínimo: {2}.\n", getName(), integerValue, minimumValue);
			}
		}
		return true;
	}

	private boolean validateMaximum(ParsedElement definition)
			throws ParseException {
		Integer integerValue = (Integer) definition.getAttributeValue(getName());
		if (integerValue != null) {
			if (maximumValueAttribute != null) {
				// Same replacement of the stored field as in validateMinimum, here for the upper
				// bound.
				maximumValue = (Integer) definition.getAttributeValue(maximumValueAttribute.getName());
			}
			if (maximumValue != null && integerValue > maximumValue) {
				throw new ParseException("O valor do atributo {0} está acima do valor máximo permitido.\n" 
					+ "Valor encontrado: ({1}).\n" + "Valor máximo: {2}.\n", getName(), integerValue, maximumValue);
			}
		}
		return true;
	}
		
	@Override
	public StringToValueConverter<Integer> getValueConverter() {
		return new StringToIntegerConverter();
	}
		
	private class StringToIntegerConverter implements StringToValueConverter<Integer> {
		
		public Integer valueOf(String value) throws ParseException {
			if (value == null) return null;
			try {
				// Accepts only optionally signed decimal integers within int range. Text such as
				// "1.5", " 7" or "3000000000" raises the ParseException, which wraps the original
				// error.
				return new Integer(value);
			} catch (NumberFormatException e) {
				throw new ParseException(e, "O valor do atributo {0}" + 
						" deveria ser um número inteiro.\n" + "Valor encontrado: ({1}).",
						getName(), value);
			}
		}
	}
}
