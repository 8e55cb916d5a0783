/*
 * Describes a flow either by name and version id or by a definition file, together with algorithm
 * templates keyed by integer node id. Each constructor sets only its own fields, so a flow built
 * from a file has a null name and version id, and a flow built by name has a null file.
 */
package csdk.v1_0.helper.command;

import csdk.v1_0.api.command.IAlgorithmTemplate;
import csdk.v1_0.api.command.IFlowTemplate;
import csdk.v1_0.api.filesystem.IFile;

import java.util.Map;

public class FlowTemplate implements IFlowTemplate {

    private String                      flowName;
    private String                      flowVersionId;
    private IFile                       flowDefinitionFile;
    /**
     * Stored by reference: the getter returns this same map, and the setter swaps it out
     * wholesale.
     */
    private Map<Integer, IAlgorithmTemplate> parametersValuesList;

    public FlowTemplate(String flowName, String flowVersionId, Map<Integer, IAlgorithmTemplate> parametersValuesList) {
        this.flowName = flowName;
        this.flowVersionId = flowVersionId;
        this.parametersValuesList = parametersValuesList;
    }

    public FlowTemplate(IFile flowDefinitionFile, Map<Integer, IAlgorithmTemplate> parametersValuesList) {
        this.flowDefinitionFile = flowDefinitionFile;
        this.parametersValuesList = parametersValuesList;
    }

    @Override
    public String getFlowName() {
        return flowName;
    }

    @Override
    public String getFlowVersionId() {
        return flowVersionId;
    }

    @Override
    public Map<Integer, IAlgorithmTemplate> getParametersValuesByNodeId() {
        return parametersValuesList;
    }

    public void setParametersValuesList(Map<Integer, IAlgorithmTemplate> parametersValuesList) {
        this.parametersValuesList = parametersValuesList;
    }

    @Override
    public IFile getFlowDefinitionFile() {
        return flowDefinitionFile;
    }

}
