/*
 * String value converted through the inherited default converter.
 */
package csdk.v2.helper.command.parameters;

public class RawParameterValue extends AbstractParameterValue < String > {

    public RawParameterValue(String value) {
        super( value );
    }
}
