package csdk.v2.helper.command.parameters;

/**
 * The value of a simple enumeration parameter ({@link IParameter}).<br>
 * <br>
 * The enumeration value is of type string.<br>
 * <br>
 */
public class EnumerationParameterValue extends AbstractParameterValue < String > {

    public EnumerationParameterValue(String enumerationItemId) {
        super(enumerationItemId);
    }
}
