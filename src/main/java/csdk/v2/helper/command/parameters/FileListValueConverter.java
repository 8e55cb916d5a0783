package csdk.v2.helper.command.parameters;

import java.util.List;

/**
 * Converter of a list of file values to their paths joined by '|'.<br>
 * <br>
 * An empty list gives null.
 */
public class FileListValueConverter implements ParameterValueConverter < List < URL > > {

    private static final char ELEMENT_SEPARATOR_CHAR = '|';

    /**
     * @see csdk.v2.helper.command.parameters.ParameterValueConverter#getValueAsString(java.lang.Object)
     */
    @Override
    public String getValueAsString(List < URL > values) throws ParameterValueConvertionException {
        if ( values == null || values.size() == 0 ) {
            return null;
        }
        URLValueConverter converter = new URLValueConverter();
        StringBuilder buffer = new StringBuilder();
        for ( int i = 0 ; i < values.size() ; i++ ) {
            if ( i > 0 ) {
                buffer.append(ELEMENT_SEPARATOR_CHAR);
            }
            buffer.append(converter.getValueAsString(values.get(i)));
        }
        return buffer.toString();
    }
}
