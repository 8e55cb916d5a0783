package csdk.v2.helper.command.parameters;

/**
 * The value of a simple text parameter ({@link IParameter}).<br>
 * <br>
 */
public class TextParameterValue extends AbstractParameterValue < String > {

    public TextParameterValue(String value) {
        super(value);
    }
}
