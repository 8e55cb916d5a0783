package csdk.v2.helper.command.parameters;

import java.util.List;

/**
 * The value of a list enumerationItem parameter ({@link IParameter}).<br>
 * <br>
 * The values are enumeration item labels.
 */
public class EnumerationListParameterValue extends ListParameterValue < String > {

    /**
     * Empty constructor.
     */
    public EnumerationListParameterValue() {
    	super();
    }
    
    public EnumerationListParameterValue(List < String > enumerationItemLabels) {
        super(enumerationItemLabels);
    }

    public EnumerationListParameterValue(String[] enumerationItemLabels) {
        super(enumerationItemLabels);
    }
}
