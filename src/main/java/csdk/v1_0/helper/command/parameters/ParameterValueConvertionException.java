/*
 * Checked exception raised when a parameter value cannot be turned into a string.
 */
package csdk.v1_0.helper.command.parameters;

@SuppressWarnings("serial")
public class ParameterValueConvertionException extends Exception {

    public ParameterValueConvertionException(String msg) {
        super(msg);
    }

    public ParameterValueConvertionException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
