/*
 * Renders a list as "{" plus each element's converted string joined by "," plus "}". For example,
 * three elements x, y and z become "{" + c(x) + "," + c(y) + "," + c(z) + "}".
 */
package csdk.v1_0.helper.command.parameters;

import java.util.List;

public class ListValueConverter<T> implements ParameterValueConverter<List<T>> {

    private static final char START_LINE_CHAR     = '{';
    private static final char ELEMENT_SEPARATOR_CHAR = ',';
    private static final char END_LINE_CHAR       = '}';

    private final ParameterValueConverter<T> singleValueConverter;

    public ListValueConverter(ParameterValueConverter<T> singleValueConverter) {
        this.singleValueConverter = singleValueConverter;
    }

    @Override
    public String getValueAsString(List<T> values) throws ParameterValueConvertionException {

        // Null or empty input gives null rather than "{}".
        if (values == null || values.size() == 0) {
            return null;
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append(START_LINE_CHAR);

        String separator = "";

        for (T value : values) {

            buffer.append(separator);
            // Null elements are passed to the element converter as they are.
            buffer.append(singleValueConverter.getValueAsString(value));

            // Assigned after the first append, so no separator comes before the first element.
            separator = Character.toString(ELEMENT_SEPARATOR_CHAR);
        }

        buffer.append(END_LINE_CHAR);

        return buffer.toString();
    }
}
