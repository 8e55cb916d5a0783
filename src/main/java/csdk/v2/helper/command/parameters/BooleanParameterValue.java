/*
 * Boolean value converted through the inherited default converter.
 */
package csdk.v2.helper.command.parameters;

public class BooleanParameterValue extends AbstractParameterValue < Boolean > {

    public BooleanParameterValue ( Boolean value ) {
        super( value );
    }
}
