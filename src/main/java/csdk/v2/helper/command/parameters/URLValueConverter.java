package csdk.v2.helper.command.parameters;

/**
 * Converter of a file value ({@link URL}) to its path.
 */
public class URLValueConverter implements ParameterValueConverter < URL > {

    /**
     * @see csdk.v2.helper.command.parameters.ParameterValueConverter#getValueAsString(java.lang.Object)
     */
    @Override
    public String getValueAsString(URL value) throws ParameterValueConvertionException {
        return ( value != null ) ? value.getPath() : null;
    }
}
