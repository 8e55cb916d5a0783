/*
 * Turns an attribute's raw text into its typed value and reports bad text as a ParseException.
 */
package zalvoza.logic.algorithms.parsers.elements.attributes;

import zalvoza.exception.ParseException;

import java.io.Serializable;

public interface StringToValueConverter<V> extends Serializable {
	
	V valueOf(String string) throws ParseException;

}
