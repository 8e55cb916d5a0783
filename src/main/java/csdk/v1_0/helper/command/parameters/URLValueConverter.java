/*
 * Converts a URL parameter value to the text its getPath returns, and a null value stays null.
 */
package csdk.v1_0.helper.command.parameters;

public class URLValueConverter implements ParameterValueConverter<URL> {

    @Override
    public String getValueAsString(URL value) throws ParameterValueConvertionException {

        if (value == null) {
            return null;
        }

        return value.getPath();
    }
}
