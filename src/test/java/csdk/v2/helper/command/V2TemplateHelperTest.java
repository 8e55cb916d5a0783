/*
 * Checks the string TemplateHelper puts in its map for each typed parameter value. Text and
 * numbers appear as written, lists appear in braces and tables as nested braces. File lists are
 * joined by bars with null slots kept as "null", and empty or null values become null entries.
 */
package csdk.v2.helper.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

import org.junit.jupiter.api.Test;

import csdk.v2.helper.command.parameters.*;

class V2TemplateHelperTest {

    @Test
    void typedValuesBecomeTheirStrings() throws Exception {
        TemplateHelper helper = new TemplateHelper();
        helper.addParameterValue("text", new TextParameterValue("abc"));
        helper.addParameterValue("double", new DoubleParameterValue(2.5));
        TextListParameterValue list = new TextListParameterValue(new String[] { "a" });
        list.addValue("b");
        helper.addParameterValue("list", list);
        TableParameterValue table = new TableParameterValue();
        table.addRow(new IParameterValue<?>[] { new IntegerParameterValue(1), new IntegerParameterValue(2) });
        table.addRow(new IParameterValue<?>[] { new IntegerParameterValue(3), new IntegerParameterValue(4) });
        helper.addParameterValue("table", table);
        FileListParameterValue files = new FileListParameterValue(
                new FileParameterValue[] { new FileParameterValue("a.txt", "TXT"), null });
        files.addValue("b.txt", "TXT");
        helper.addParameterValue("files", files);
        helper.addParameterValue("file", new FileParameterValue("dir/c.txt", "TXT"));
        // An enumeration list with no values maps to null.
        helper.addParameterValue("none", new EnumerationListParameterValue());
        helper.addParameterValue("nothing", new TextParameterValue(null));

        Map<String, String> map = helper.generateParameterValuesMap();
        assertEquals("abc", map.get("text"));
        assertEquals("2.5", map.get("double"));
        assertEquals("{a,b}", map.get("list"));
        assertEquals("{{1,2},{3,4}}", map.get("table"));
        assertEquals("a.txt|null|b.txt", map.get("files"));
        assertEquals("dir/c.txt", map.get("file"));
        assertNull(map.get("none"));
        assertNull(map.get("nothing"));
        // Eight, because the keys "none" and "nothing" stay in the map with null values.
        assertEquals(8, map.size());
    }
}
