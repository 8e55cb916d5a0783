/*
 * Wraps a formula string, converted by the default converter.
 */
package csdk.v1_0.helper.command.parameters;

public class FormulaParameterValue extends AbstractParameterValue<String> {

    public FormulaParameterValue(String value) {
        super(value);
    }
}
