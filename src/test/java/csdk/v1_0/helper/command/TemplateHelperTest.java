/*
 * Checks that TemplateHelper turns each kind of parameter value into its string form in the
 * generated map. Lists become braces with comma-separated items, and tables become nested braces,
 * one pair per row. Single files give their path, and file lists join their paths with "|".
 */
package csdk.v1_0.helper.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import csdk.v1_0.helper.command.parameters.*;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

class TemplateHelperTest {

    @Test
    void everyValueTypeBecomesItsString() throws Exception {
        TemplateHelper helper = new TemplateHelper();
        helper.addParameterValue("text", new TextParameterValue("abc"));
        helper.addParameterValue("list", new IntegerListParameterValue(new Integer[] { 1, 2 }));
        TableParameterValue table = new TableParameterValue();
        table.addRow(new IParameterValue<?>[] { new TextParameterValue("a"), new TextParameterValue("b") });
        table.addRow(new IParameterValue<?>[] { new TextParameterValue("c"), new TextParameterValue("d") });
        helper.addParameterValue("table", table);
        helper.addParameterValue("file", new FileParameterValue("dir/a.txt", "TXT"));
        FileListParameterValue files = new FileListParameterValue();
        files.addValue("a.txt", "TXT");
        files.addValue(new FileParameterValue("b.txt", "TXT"));
        helper.addParameterValue("files", files);
        // An empty text list yields a null string. The key still counts toward the size of 6,
        // because it is present with a null value.
        helper.addParameterValue("empty", new TextListParameterValue());

        Map<String, String> map = helper.generateParameterValuesMap();
        assertEquals("abc", map.get("text"));
        assertEquals("{1,2}", map.get("list"));
        assertEquals("{{a,b},{c,d}}", map.get("table"));
        assertEquals("dir/a.txt", map.get("file"));
        // The file added by name and type and the file added as a value both appear, in insertion
        // order.
        assertEquals("a.txt|b.txt", map.get("files"));
        assertNull(map.get("empty"));
        assertEquals(6, map.size());
    }

    @Test
    void listBuiltFromArrayGrowsAndNullsStayNull() throws Exception {
        TextListParameterValue list = new TextListParameterValue(new String[] { "a" });
        // A list built from an array still accepts more values.
        list.addValue("b");
        assertEquals("{a,b}", list.getValueAsString());
        // A null text stays null rather than becoming "null" or an empty string.
        assertNull(new TextParameterValue(null).getValueAsString());
        assertEquals("{}", new TableParameterValue().getValueAsString());
        assertEquals("{1.0}", new DoubleListParameterValue(Arrays.asList(1.0)).getValueAsString());
    }
}
