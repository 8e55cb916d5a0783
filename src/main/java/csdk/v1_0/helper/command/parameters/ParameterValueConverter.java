package csdk.v1_0.helper.command.parameters;

/**
 * Turns a typed value into its string form, or signals failure with a checked exception.
 */
public interface ParameterValueConverter<T> {

    String getValueAsString(T value) throws ParameterValueConvertionException;

}
