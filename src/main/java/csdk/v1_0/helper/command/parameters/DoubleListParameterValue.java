/*
 * List of Doubles, written by ListParameterValue's bracketed list converter using the default
 * per-element converter.
 */
package csdk.v1_0.helper.command.parameters;

import java.util.List;

public class DoubleListParameterValue extends ListParameterValue<Double> {

    public DoubleListParameterValue() {
        super();
    }

    public DoubleListParameterValue(List<Double> values) {
        super(values);
    }

    public DoubleListParameterValue(Double[] values) {
        super(values);
    }
}
