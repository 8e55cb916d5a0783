/*
 * Base for list parameters. The list is rendered by ListValueConverter, and each element uses the
 * converter that getSingleValueConverter returns.
 */
package csdk.v1_0.helper.command.parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ListParameterValue<T> extends AbstractParameterValue<List<T>> {

    public ListParameterValue() {
        super(new ArrayList<T>());
    }

    /**
     * Keeps the caller's list itself, so addValue fails if that list is fixed-size or read-only.
     */
    public ListParameterValue(List<T> values) {
        super(values);
    }

    public ListParameterValue(T[] values) {
        // Copies into an ArrayList because Arrays.asList is fixed-size, which would make addValue
        // throw.
        super(new ArrayList<T>(Arrays.asList(values)));
    }

    public void addValue(T value) {
        getValue().add(value);
    }

    @Override
    protected ParameterValueConverter<List<T>> getValueConverter() {
        return new ListValueConverter<>(getSingleValueConverter());
    }

    /**
     * Override point for element formatting; the list brackets and separators stay unchanged.
     */
    protected ParameterValueConverter<T> getSingleValueConverter() {

        return new DefaultValueConverter<>();
    }
}
