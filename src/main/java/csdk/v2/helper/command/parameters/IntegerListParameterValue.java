/*
 * Integer list converted by ListValueConverter to "{1,2,3}", each item through the default
 * converter, or null when empty.
 */
package csdk.v2.helper.command.parameters;

import java.util.List;

public class IntegerListParameterValue extends ListParameterValue < Integer > {

    /**
     * Empty constructor.
     */
    public IntegerListParameterValue() {
    	super();
    }
    
    public IntegerListParameterValue(List < Integer > value) {
        super(value);
    }

    public IntegerListParameterValue(Integer[] value) {
        super(value);
    }
}
