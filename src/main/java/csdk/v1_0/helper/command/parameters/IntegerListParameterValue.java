/*
 * List of Integers, written by ListParameterValue's list converter. Each element uses the default
 * converter.
 */
package csdk.v1_0.helper.command.parameters;

import java.util.List;

public class IntegerListParameterValue extends ListParameterValue<Integer> {

    public IntegerListParameterValue() {
        super();
    }

    public IntegerListParameterValue(List<Integer> values) {
        super(values);
    }

    public IntegerListParameterValue(Integer[] values) {
        super(values);
    }
}
