package csdk.v2.helper.command.parameters;

/**
 * The value of a simple file parameter ({@link IParameter}).<br>
 * <br>
 * The file value is of type file.<br>
 * <br>
 */
public class FileParameterValue extends AbstractParameterValue < URL > {

    public FileParameterValue(String path, String type) {
        super(new URL(path, type));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ParameterValueConverter < URL > getValueConverter() {
        return new URLValueConverter ( );
    }
}
