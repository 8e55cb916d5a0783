package csdk.v2.helper.command;

import csdk.v2.api.command.IAlgorithmTemplate;

import java.util.Map;

public class AlgorithmTemplate implements IAlgorithmTemplate {
    /** Nom de l'algorithme */
    private final String algorithmName;
    /** Version id de l'algorithme */
    private final String algorithmVersionId;
    /** Valeurs paramètres de l'algorithme. Les clefs sont les ids du paramètre de l'algorithme. */
    private final Map < String , String > parameterValues;

    /**
     * @see csdk.v2.api.command.IAlgorithmTemplate#getAlgorithmName()
     */
    @Override
    public String getAlgorithmName () {
        return this.algorithmName;
    }

    /**
     * @see csdk.v2.api.command.IAlgorithmTemplate#getAlgorithmVersionId()
     */
    @Override
    public String getAlgorithmVersionId () {
        return this.algorithmVersionId;
    }

    /**
     * add a parameter value associated to the algorithm
     * @param parameterName
     * @param parameterValue
     */
    public void addParameterValue(String parameterName, String parameterValue) {
        parameterValues.put(parameterName, parameterValue);
    }

    /**
     * @see csdk.v2.api.command.IAlgorithmTemplate#getParametersValues()
     */
    @Override
    public Map<String, String> getParametersValues () {
        return this.parameterValues;
    }

    /**
     * Constructeur
     * @param algorithmName
     * @param algorithmVersionId
     * @param parameterValues
     */
    public AlgorithmTemplate(String algorithmName, String algorithmVersionId, Map < String , String > parameterValues) {
        this.algorithmName = algorithmName;
        this.algorithmVersionId = algorithmVersionId;
        this.parameterValues = parameterValues;
    }

}
