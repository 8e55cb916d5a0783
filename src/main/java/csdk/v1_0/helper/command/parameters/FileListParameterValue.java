/*
 * List of file URLs, written as one string by FileListValueConverter. Values can come from
 * FileParameterValue objects, from path and type pairs, or be added afterwards.
 */
package csdk.v1_0.helper.command.parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileListParameterValue extends AbstractParameterValue<List<URL>> {

    public FileListParameterValue() {
        // Starts with an empty, growable list so that addValue works.
        super(new ArrayList<URL>());
    }

    public FileListParameterValue(List<FileParameterValue> fileParameterValues) {
        super(convertToFileValue(fileParameterValues));
    }

    public FileListParameterValue(FileParameterValue[] fileParameterValues) {
        super(convertToFileValue(Arrays.asList(fileParameterValues)));
    }

    /**
     * Builds a new ArrayList, so addValue works later; a null FileParameterValue becomes a null
     * entry rather than being skipped.
     */
    private static List<URL> convertToFileValue(List<FileParameterValue> fileParameterValues) {

        List<URL> values = new ArrayList<>();

        for (FileParameterValue fileParameterValue : fileParameterValues) {

            URL value = null;

            if (fileParameterValue != null) {
                value = fileParameterValue.getValue();
            }

            values.add(value);
        }

        return values;
    }

    public void addValue(String path, String type) {
        getValue().add(new URL(path, type));
    }

    /**
     * A null file is ignored; otherwise a new URL is made from only its path and type, so protocol
     * and host end up null.
     */
    public void addValue(FileParameterValue file) {
        if (file != null) {
            URL value = file.getValue();
            getValue().add(new URL(value.getPath(), value.getType()));
        }
    }

    @Override
    protected ParameterValueConverter<List<URL>> getValueConverter() {
        return new FileListValueConverter();
    }
}
