/*
 * Immutable value identifying who sent a message, by application type and instance id, both fixed
 * at construction; toString renders it as "instanceId(applicationType)".
 */
package csdk.v2.helper.application;

import csdk.v2.api.application.IMessageSender;

public class MessageSender implements IMessageSender {

    private final String applicationType;
    private final String instanceId;

    public MessageSender(String applicationType, String instanceId) {
        this.applicationType = applicationType;
        this.instanceId = instanceId;
    }

    @Override
    public String getApplicationType() {
        return applicationType;
    }

    @Override
    public String getApplicationInstanceId() {
        return instanceId;
    }

    @Override
    public String toString() {
        // For instance id "42" and type "editor" this gives "42(editor)"; null fields print as
        // "null".
        return instanceId + "(" + applicationType + ")";
    }
}
