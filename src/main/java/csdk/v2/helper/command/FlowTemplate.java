/*
 * Holds a flow request built either from a flow name and version id or from a definition file,
 * together with algorithm templates keyed by node id. Whichever constructor is not used leaves its
 * own fields null, so only one of the two ways of naming the flow is ever filled in. The map is
 * kept and returned as the very reference given to the constructor or setter, so later changes to
 * it by the caller show through getParametersValuesByNodeId.
 */
package csdk.v2.helper.command;

import csdk.v2.api.command.IAlgorithmTemplate;
import csdk.v2.api.command.IFlowTemplate;
import csdk.v2.api.filesystem.IFile;

import java.util.Map;

public class FlowTemplate implements IFlowTemplate {

    /** Nom du flow */
    private String flowName;
    /** Version id du flow */
    private String flowVersionId;
    /** Fichier de definition du flow */
    private IFile flowDefinitionFile;
    /** Liste des parametres du flow */
    private Map<Integer, IAlgorithmTemplate> parametersValuesList;

    /**
     * Constructeur
     * @param flowName
     * @param flowVersionId
     * @param parametersValuesList
     */
    public FlowTemplate(String flowName, String flowVersionId, Map<Integer, IAlgorithmTemplate> parametersValuesList) {
        // Built this way, flowDefinitionFile stays null, so getFlowDefinitionFile returns null.
        this.flowName = flowName;
        this.flowVersionId = flowVersionId;
        this.parametersValuesList = parametersValuesList;
    }

    /**
     * Constructeur
     * @param flowDefinitionFile
     * @param parametersValuesList
     */
    public FlowTemplate(IFile flowDefinitionFile, Map<Integer, IAlgorithmTemplate> parametersValuesList) {
        // Built this way, flowName and flowVersionId stay null and their getters return null.
        this.flowDefinitionFile = flowDefinitionFile;
        this.parametersValuesList = parametersValuesList;
    }

    /**
     * @see csdk.v2.api.command.IFlowTemplate#getFlowName()
     */
    @Override
    public String getFlowName() {
        return flowName;
    }

    /**
     * @see csdk.v2.api.command.IFlowTemplate#getFlowVersionId()
     */
    @Override
    public String getFlowVersionId() {
        return flowVersionId;
    }

    /**
     * @see csdk.v2.api.command.IFlowTemplate#getParametersValuesByNodeId()
     */
    @Override
    public Map<Integer, IAlgorithmTemplate> getParametersValuesByNodeId() {
        return parametersValuesList;
    }

    /**
     * Replaces the whole node-id map rather than merging into it; this is the only field that can
     * change after construction.
     */
    public void setParametersValuesList(Map<Integer, IAlgorithmTemplate> parametersValuesList) {
        this.parametersValuesList = parametersValuesList;
    }

    /**
     * @return the flowDefinitionFile
     */
    @Override
    public IFile getFlowDefinitionFile() {
        return flowDefinitionFile;
    }

}
