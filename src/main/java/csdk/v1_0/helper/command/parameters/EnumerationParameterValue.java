/*
 * Wraps one enumeration label or value, converted by the default converter.
 */
package csdk.v1_0.helper.command.parameters;

public class EnumerationParameterValue extends AbstractParameterValue<String> {

    public EnumerationParameterValue(String enumerationItemLabelOrValue) {
        super(enumerationItemLabelOrValue);
    }
}
