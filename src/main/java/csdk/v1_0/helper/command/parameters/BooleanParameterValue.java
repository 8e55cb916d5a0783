/*
 * Wraps a Boolean, converted by the inherited default converter.
 */
package csdk.v1_0.helper.command.parameters;

public class BooleanParameterValue extends AbstractParameterValue<Boolean> {

    public BooleanParameterValue(Boolean value) {
        super(value);
    }
}
