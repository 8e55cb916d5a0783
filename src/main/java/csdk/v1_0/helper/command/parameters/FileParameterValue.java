/*
 * Wraps one URL made from a path and a type, with null protocol and host, and converts it with
 * URLValueConverter.
 */
package csdk.v1_0.helper.command.parameters;

public class FileParameterValue extends AbstractParameterValue<URL> {

    public FileParameterValue(String path, String type) {
        super(new URL(path, type));
    }

    @Override
    protected ParameterValueConverter<URL> getValueConverter() {
        return new URLValueConverter();
    }
}
