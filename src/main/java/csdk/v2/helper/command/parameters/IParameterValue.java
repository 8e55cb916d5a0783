package csdk.v2.helper.command.parameters;

/**
 * The value of a parameter.
 */
public interface IParameterValue < T extends Object > {

    /**
     * @return The value of the parameter as the corresponding java object type.
     */
    public T getValue();

    /**
     * @return The value as a standard string.
     * @throws ParameterValueConvertionException
     */
    public String getValueAsString() throws ParameterValueConvertionException;
}
