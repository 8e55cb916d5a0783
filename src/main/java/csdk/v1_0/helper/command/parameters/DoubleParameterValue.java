/*
 * Holds a Double parameter value by handing it to the AbstractParameterValue constructor.
 */
package csdk.v1_0.helper.command.parameters;

public class DoubleParameterValue extends AbstractParameterValue<Double> {

    public DoubleParameterValue(Double value) {
        super(value);
    }
}
