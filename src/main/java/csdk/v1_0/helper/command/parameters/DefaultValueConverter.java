/*
 * Converts a parameter value to text through its toString, and a null value stays null.
 */
package csdk.v1_0.helper.command.parameters;

public class DefaultValueConverter<T> implements ParameterValueConverter<T> {

    @Override
    public String getValueAsString(T value) throws ParameterValueConvertionException {

        if (value == null) {
            return null;
        }

        return value.toString();
    }
}
