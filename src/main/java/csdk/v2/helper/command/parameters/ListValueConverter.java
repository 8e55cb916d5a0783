package csdk.v2.helper.command.parameters;

import java.util.List;

/**
 * Converter of lists to be set to a parameter value.<br>
 * <br>
 * This converter calls a specified converter on each value of the list.
 * 
 */
public class ListValueConverter<T> implements ParameterValueConverter<List<T>> {

    private static final char START_LINE_CHAR = '{';
    private static final char ELEMENT_SEPARATOR_CHAR = ',';
    private static final char END_LINE_CHAR = '}';

    private final ParameterValueConverter<T> singleValueConverter;

    /**
     * Default constructor.
     * @param singleValueConverter 
     */
    public ListValueConverter(ParameterValueConverter<T> singleValueConverter) {
        this.singleValueConverter = singleValueConverter;
    }

    /**
     * @see csdk.v2.helper.command.parameters.ParameterValueConverter#getValueAsString(java.lang.Object)
     */
    @Override
    public String getValueAsString(List<T> values) throws ParameterValueConvertionException {
        if ((values == null) || (values.size() == 0)) {
            return null;
        }

        StringBuilder buffer = new StringBuilder();
        buffer.append(START_LINE_CHAR);
        String separator = "";
        for (T value : values) {
            buffer.append(separator);
            buffer.append(singleValueConverter.getValueAsString(value));
            separator = Character.toString(ELEMENT_SEPARATOR_CHAR);
        }
        buffer.append(END_LINE_CHAR);

        return buffer.toString();
    }
}
