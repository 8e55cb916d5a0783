/*
 * Joins the converted URLs of a file list with '|' and no surrounding brackets.
 */
package csdk.v1_0.helper.command.parameters;

import java.util.List;

public class FileListValueConverter implements ParameterValueConverter<List<URL>> {

    private static final char ELEMENT_SEPARATOR_CHAR = '|';

    @Override
    public String getValueAsString(List<URL> values) throws ParameterValueConvertionException {

        // Null or empty input gives null, not an empty string.
        if (values == null || values.size() == 0) {
            return null;
        }

        URLValueConverter converter = new URLValueConverter();

        StringBuffer buffer = new StringBuffer();
        String separator = "";

        for (URL value : values) {

            buffer.append(separator);
            buffer.append(converter.getValueAsString(value));

            // Set only after the first element, so for two URLs a and b the result is a + "|" + b
            // with no leading separator.
            separator = Character.toString(ELEMENT_SEPARATOR_CHAR);
        }

        return buffer.toString();
    }
}
