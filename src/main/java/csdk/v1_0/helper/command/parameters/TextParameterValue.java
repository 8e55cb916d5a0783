/*
 * Wraps a string, converted by the default converter.
 */
package csdk.v1_0.helper.command.parameters;

public class TextParameterValue extends AbstractParameterValue<String> {

    public TextParameterValue(String value) {
        super(value);
    }
}
