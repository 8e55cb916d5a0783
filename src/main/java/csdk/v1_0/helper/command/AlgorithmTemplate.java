/*
 * Holds one algorithm's name, version id and a map from parameter name to string value. The map
 * passed to the constructor is kept as is, so addParameterValue writes into it and
 * getParametersValues returns that same object.
 */
package csdk.v1_0.helper.command;

import csdk.v1_0.api.command.IAlgorithmTemplate;

import java.util.Map;

public class AlgorithmTemplate implements IAlgorithmTemplate {

    private final String              algorithmName;

    private final String              algorithmVersionId;

    /**
     * Must be mutable if addParameterValue is used; a read-only view such as the one from
     * TemplateHelper.generateParameterValuesMap makes put throw UnsupportedOperationException.
     */
    private final Map<String, String> parameterValues;

    @Override
    public String getAlgorithmName() {
        return algorithmName;
    }

    @Override
    public String getAlgorithmVersionId() {
        return algorithmVersionId;
    }

    /**
     * Adding a name that is already present replaces its earlier value.
     */
    public void addParameterValue(String parameterName, String parameterValue) {
        parameterValues.put(parameterName, parameterValue);
    }

    @Override
    public Map<String, String> getParametersValues() {
        return parameterValues;
    }

    public AlgorithmTemplate(String algorithmName, String algorithmVersionId, Map<String, String> parameterValues) {
        this.algorithmName = algorithmName;
        this.algorithmVersionId = algorithmVersionId;
        this.parameterValues = parameterValues;
    }

}
