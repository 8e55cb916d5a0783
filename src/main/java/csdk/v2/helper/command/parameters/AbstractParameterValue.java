package csdk.v2.helper.command.parameters;

/**
 * The value of a simple parameter ({@link IParameter}).<br>
 * <br>
 * The type of the custom value should override the
 * <code>getValueConverter</code> method.<br>
 * <br>
 */
public abstract class AbstractParameterValue<T> implements IParameterValue<T> {

    /**
     * The value of the parameter.
     */
    private T value;

    /**
     * Defined the value.
     * 
     * @param value
     */
    public AbstractParameterValue(T value) {
        this.value = value;
    }

    /**
     * @see csdk.v2.helper.command.parameters.IParameterValue#getValue()
     */
    @Override
    public T getValue() {
        return value;
    }

    /**
     * @see csdk.v2.helper.command.parameters.IParameterValue#getValueAsString()
     */
    @Override
    public String getValueAsString() throws ParameterValueConvertionException {
        ParameterValueConverter<T> valueConverter = getValueConverter();
        return (valueConverter != null) ? valueConverter.getValueAsString(value) : null;
    }

    /**
     * @return the {@link ParameterValueConverter} to use to convert the
     *         specified value.<br>
     *         The default method returns a {@link DefaultValueConverter}.
     */
    protected ParameterValueConverter<T> getValueConverter() {
        return new DefaultValueConverter<T>();
    }

    /**
     * Allows to modify the value.
     * 
     * @param value
     */
    protected void setValue(T value) {
        this.value = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
