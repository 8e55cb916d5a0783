package csdk.v2.helper.command.parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The parameter value of a list of type file parameter ({@link IParameter}).
 */
public class FileListParameterValue extends AbstractParameterValue < List < URL > > {

    public FileListParameterValue() {
        super(new ArrayList < URL >());
    }
    
    public FileListParameterValue(List < FileParameterValue > values) {
        super(convertToFileValue(values));
    }

    public FileListParameterValue(FileParameterValue[] values) {
        super(convertToFileValue(Arrays.asList(values)));
    }

    /**
     * Convert a list of {@link FileParameterValue} to a list of {@link URL}.
     * 
     * @param fileParameterValues
     * @return The converted list.
     */
    private static List < URL > convertToFileValue(List < FileParameterValue > fileParameterValues) {
        List < URL > values = new ArrayList < URL >();
        for ( FileParameterValue fileParameterValue : fileParameterValues ) {
            URL value = null;
            if ( fileParameterValue != null ) {
                value = fileParameterValue.getValue();
            }
            values.add(value);
        }
        return values;
    }

    /**
     * Add the specified path value to the list.
     * 
     * @param path
     * @param type
     */
    public void addValue(String path, String type) {
        getValue().add(new URL(path, type));
    }

    /**
     * Add a copy of the path and type of the specified file to the list.
     * 
     * @param file
     */
    public void addValue(FileParameterValue file) {
        if ( file != null ) {
            URL value = file.getValue();
            getValue().add(new URL(value.getPath(), value.getType()));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ParameterValueConverter < List < URL > > getValueConverter() {
        return new FileListValueConverter ( );
	}
}
