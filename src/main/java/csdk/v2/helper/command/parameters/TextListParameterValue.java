package csdk.v2.helper.command.parameters;

import java.util.List;

/**
 * The value of a list Text parameter ({@link IParameter}).<br>
 * <br>
 * The values are strings.
 */
public class TextListParameterValue extends ListParameterValue < String > {

    /**
     * Empty constructor.
     */
    public TextListParameterValue() {
    	super();
    }
    
    public TextListParameterValue(List < String > values) {
        super(values);
    }

    public TextListParameterValue(String[] values) {
        super(values);
    }

}
