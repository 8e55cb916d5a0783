package csdk.v2.helper.command.parameters;

/**
 * Default converter of a value to its string representation: the value's text.<br>
 * <br>
 * A null value stays null.
 * @param <T>
 */
public class DefaultValueConverter < T > implements ParameterValueConverter < T > {

    /**
     * @see csdk.v2.helper.command.parameters.ParameterValueConverter#getValueAsString(java.lang.Object)
     */
    @Override
    public String getValueAsString(T value) throws ParameterValueConvertionException {
        return ( value != null ) ? value.toString() : null;
    }
}
