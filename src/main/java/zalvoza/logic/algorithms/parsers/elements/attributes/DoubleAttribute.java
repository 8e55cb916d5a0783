/*
 * Declares a real-valued attribute that parses its text with Double and checks the parsed value
 * against lower and upper bounds during validation. Each bound is either a fixed number or another
 * Double attribute of the same element, read at validation time. Constructors taking a default
 * make the attribute optional, and those without one make it required.
 */
package zalvoza.logic.algorithms.parsers.elements.attributes;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parsers.elements.ParsedElement;

public class DoubleAttribute extends AbstractElementAttribute<Double> {

	/**
	 * When set, the lower bound comes from this attribute's value in the element being validated
	 * and replaces minimumValue.
	 */
	private DoubleAttribute minimumValueAttribute;
	
	private DoubleAttribute maximumValueAttribute;
	
	private Double minimumValue;
	
	private Double maximumValue;
	
	protected DoubleAttribute(
		String name, boolean isOptional, Double defaultValue, DoubleAttribute defaultValueAttribute,
		Double minimumValue, DoubleAttribute minimumValueAttribute,
		Double maximumValue, DoubleAttribute maximumValueAttribute) {
		super(name, Double.class, isOptional, defaultValue, defaultValueAttribute);
		this.minimumValue = minimumValue;
		this.maximumValue = maximumValue;
		this.minimumValueAttribute = minimumValueAttribute;
		this.maximumValueAttribute = maximumValueAttribute;
	}
		
	public DoubleAttribute(String name, Double defaultValue, Double minimumValue, Double maximumValue) {
		this(name, true, defaultValue, null, minimumValue, null, maximumValue, null);
	}
	
	public DoubleAttribute(String name, Double defaultValue) {
		this(name, defaultValue, null, null);
	}
	
	public DoubleAttribute(String name, Double minimumValue, Double maximumValue) {
		this(name, false, null, null, minimumValue, null, maximumValue, null);
	}
	
	public DoubleAttribute(String name) {
		this(name, null, null);
	}
	
	public void setMinimumValue(Double minimumValue) {
		this.minimumValue = minimumValue;
	}
	
	public void setMaximumValue(Double maximumValue) {
		this.maximumValue = maximumValue;
	}
	
	public void setMaximumValueAttribute(DoubleAttribute maximumValueAttribute) {
		this.maximumValueAttribute = maximumValueAttribute;
	}
	
	public void setMinimumValueAttribute(DoubleAttribute minimumValueAttribute) {
		this.minimumValueAttribute = minimumValueAttribute;
	}
	
	/**
	 * Runs the base presence check, then the maximum, then the minimum. The first failing step
	 * throws, so a value breaking both bounds reports only the maximum.
	 */
	@Override
	public boolean validate(ParsedElement definition) throws ParseException {
		return super.validate(definition) && validateMaximum(definition) && validateMinimum(definition);
	}

	private boolean validateMinimum(ParsedElement definition)
			throws ParseException {
		// The cast expects the element to hold an already converted Double, and an absent value
		// skips the check.
		Double doubleValue = (Double) definition.getAttributeValue(getName());
		if (doubleValue != null) {
			if (minimumValueAttribute != null) {
				// Overwrites the stored field, so this bound stays on the instance after the call,
				// and a missing bound attribute sets it to null, which removes the minimum. For
				// example, value 2.0 with a bound attribute holding 5.0 throws, and passes if the
				// bound is absent.
				minimumValue = (Double) definition.getAttributeValue(minimumValueAttribute.getName());
			}
			if (minimumValue != null && doubleValue < minimumValue) {
				throw new ParseException("O valor do atributo {0} está abaixo do valor mínimo permitido.\n" 
					+ "Valor encontrado: ({1}).\n" + "Valor mínimo: {2}.\n", getName(), doubleValue, minimumValue);
			}
		}
		return true;
	}

	private boolean validateMaximum(ParsedElement definition)
			throws ParseException {
		Double doubleValue = (Double) definition.getAttributeValue(getName());
		if (doubleValue != null) {
			if (maximumValueAttribute != null) {
				// Same replacement of the stored field as in validateMinimum, here for the upper
				// bound.
				maximumValue = (Double) definition.getAttributeValue(maximumValueAttribute.getName());
			}
			if (maximumValue != null && doubleValue > maximumValue) {
				throw new ParseException("O valor do atributo {0} está acima do valor máximo permitido.\n" 
					+ "Valor encontrado: ({1}).\n" + "Valor máximo: {2}.\n", getName(), doubleValue, maximumValue);
			}
		}
		return true;
	}
		
	@Override
	public StringToValueConverter<Double> getValueConverter() {
		return new StringToDoubleConverter();
	}
		
	private class StringToDoubleConverter implements StringToValueConverter<Double> {
		
		@Override
		public Double valueOf(String attributeValue) throws ParseException {
			if (attributeValue == null) return null;
			try {
				// Accepts forms such as "1e3" and ignores surrounding whitespace. A NaN result
				// compares false with both bounds and so passes them.
				return new Double(attributeValue);
			} catch (NumberFormatException e) {
				throw new ParseException(e, "O valor do atributo {0}" +
						" deveria ser um número real .\n" + "Valor encontrado: ({1}).",
						getName(), attributeValue);
			}
		}
	}
}
