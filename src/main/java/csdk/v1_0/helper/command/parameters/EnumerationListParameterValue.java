/*
 * List of enumeration labels or values held as strings and written by the inherited list
 * converter. The no-argument constructor starts with an empty list that addValue grows.
 */
package csdk.v1_0.helper.command.parameters;

import java.util.List;

public class EnumerationListParameterValue extends ListParameterValue<String> {

    public EnumerationListParameterValue() {
        super();
    }

    public EnumerationListParameterValue(List<String> enumerationItemLabelOrValues) {
        super(enumerationItemLabelOrValues);
    }

    public EnumerationListParameterValue(String[] enumerationItemLabelOrValues) {
        super(enumerationItemLabelOrValues);
    }

}
