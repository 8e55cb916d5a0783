package csdk.v2.helper.command.parameters;

/**
 * The value of a simple formula parameter ({@link IParameter}).<br>
 * <br>
 * The formula value is of type string.<br>
 * <br>
 */
public class FormulaParameterValue extends AbstractParameterValue < String > {

    public FormulaParameterValue( String value ) {
        super( value );
    }
}
