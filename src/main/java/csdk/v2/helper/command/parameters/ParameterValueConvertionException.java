package csdk.v2.helper.command.parameters;

/**
 * Exception related to a {@link ParameterValueConverter}.<br>
 * <br>
 */
@SuppressWarnings("serial")
public class ParameterValueConvertionException extends Exception {

    /**
     * @param msg
     *            The exception message.
     */
    public ParameterValueConvertionException ( String msg ) {
        super( msg );
    }

    /**
     * @param msg
     *            The exception message.
     * @param cause
     *            The cause of the exception.
     */
    public ParameterValueConvertionException ( String msg , Throwable cause ) {
        super( msg , cause );
    }
}
