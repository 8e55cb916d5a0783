package csdk.v2.helper.command;

import csdk.v2.helper.command.parameters.IParameterValue;
import csdk.v2.helper.command.parameters.ParameterValueConvertionException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TemplateHelper {

    /**
     * Parameter values as strings, by parameter id.
     */
    private final Map<String, String> values = new HashMap<String, String>();

    /**
     * @param parameterId
     * @param parameter
     * @throws ParameterValueConvertionException
     */
    public void addParameterValue(String parameterId, IParameterValue<?> parameter) throws ParameterValueConvertionException {
        values.put(parameterId, parameter.getValueAsString());
    }

    /**
     * @return an unmodifiable view of the parameter values, by parameter id.
     */
    public Map<String, String> generateParameterValuesMap() {
        return Collections.unmodifiableMap(values);
    }

}
