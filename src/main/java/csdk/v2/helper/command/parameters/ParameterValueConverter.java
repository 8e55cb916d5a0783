package csdk.v2.helper.command.parameters;

/**
 * Converts a value of a parameter to a string.<br>
 * <br>
 * This object is called internally by {@link IParameterValue#getValueAsString()} A specific
 * implementation allows to get a specific String representation of the value of the parameter.
 * @param <T> 
 */
public interface ParameterValueConverter<T> {

    /**
     * Allows to define a specific conversion string of a value.
     * @param value
     * @return The string representation of the parameter value.
     * @throws ParameterValueConvertionException 
     */
    public String getValueAsString(T value) throws ParameterValueConvertionException;
}
