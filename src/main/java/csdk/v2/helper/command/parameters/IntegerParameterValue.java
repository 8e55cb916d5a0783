/*
 * Integer value converted through the inherited default converter.
 */
package csdk.v2.helper.command.parameters;

public class IntegerParameterValue extends AbstractParameterValue < Integer > {

    public IntegerParameterValue ( Integer value ) {
        super( value );
    }
}
