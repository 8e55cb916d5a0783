/*
 * List of text strings, written by ListParameterValue's list converter. Each element uses the
 * default converter.
 */
package csdk.v1_0.helper.command.parameters;

import java.util.List;

public class TextListParameterValue extends ListParameterValue<String> {

    public TextListParameterValue() {
        super();
    }

    public TextListParameterValue(List<String> values) {
        super(values);
    }

    public TextListParameterValue(String[] values) {
        super(values);
    }
}
