/*
 * Collects parameter values as strings keyed by parameter id, converting each IParameterValue at
 * the moment it is added.
 */
package csdk.v1_0.helper.command;

import csdk.v1_0.helper.command.parameters.IParameterValue;
import csdk.v1_0.helper.command.parameters.ParameterValueConvertionException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TemplateHelper {

    private final Map<String, String> values = new HashMap<>();

    public void addParameterValue(String parameterId, IParameterValue<?> parameter)
            throws ParameterValueConvertionException {
        // If conversion throws, nothing is stored; a null result is stored as a null value, and a
        // repeated id replaces the earlier entry.
        values.put(parameterId, parameter.getValueAsString());
    }

    public Map<String, String> generateParameterValuesMap() {
        // Read-only view, not a copy, so values added later show through it.
        return Collections.unmodifiableMap(values);
    }
}
