/*
 * Base for parameter values: holds a typed value and turns it into a string through a converter
 * that subclasses choose by overriding getValueConverter.
 */
package csdk.v1_0.helper.command.parameters;

public abstract class AbstractParameterValue<T> implements IParameterValue<T> {

    private T value;

    public AbstractParameterValue(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public String getValueAsString() throws ParameterValueConvertionException {
        // A fresh converter is fetched on every call; a subclass returning null makes the result
        // null.
        ParameterValueConverter<T> valueConverter = getValueConverter();
        if (valueConverter != null) {
            return valueConverter.getValueAsString(value);
        }
        return null;
    }

    protected ParameterValueConverter<T> getValueConverter() {

        return new DefaultValueConverter<>();
    }

    protected void setValue(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // String.valueOf yields "null" when no value is set.
        return String.valueOf(value);
    }
}
