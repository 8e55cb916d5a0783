/*
 * Describes one named, typed attribute of a parsed element: its fallback, its text converter, and
 * a check run against the whole element.
 */
package zalvoza.logic.algorithms.parsers.elements.attributes;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parsers.elements.ParsedElement;

import java.io.Serializable;

public interface IElementAttribute<T> extends Serializable {

	String getName();
	
	Class<T> getType();
	
	boolean isOptional();
	
	T getDefaultValue();
	
	StringToValueConverter<T> getValueConverter();
	
	IElementAttribute<T> getDefaultValueAttribute();
	
	boolean validate(ParsedElement definition) throws ParseException;
	
}
