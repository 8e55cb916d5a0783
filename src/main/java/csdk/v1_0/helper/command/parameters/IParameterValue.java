/*
 * Typed parameter value that can also be rendered as a string.
 */
package csdk.v1_0.helper.command.parameters;

public interface IParameterValue<T> {

    T getValue();

    String getValueAsString() throws ParameterValueConvertionException;

}
