/*
 * Serializes a two-dimensional array of parameter values as nested braces, one brace pair per row,
 * with cells and rows separated by commas, using each cell's getValueAsString.
 */
package csdk.v1_0.helper.command.parameters;

public class TableValueConverter implements ParameterValueConverter<IParameterValue<?>[][]> {

    /**
     * Tables and rows share the same delimiters, so the outer and inner levels differ only by
     * nesting.
     */
    private static final char START_TABLE_CHAR       = '{';
    private static final char START_ROW_CHAR         = '{';
    private static final char ROW_SEPARATOR_CHAR     = ',';
    private static final char ELEMENT_SEPARATOR_CHAR = ',';
    private static final char END_TABLE_CHAR         = '}';
    private static final char END_ROW_CHAR           = '}';

    @Override
    public String getValueAsString(IParameterValue<?>[][] rows) throws ParameterValueConvertionException {

        StringBuilder tableAsText = new StringBuilder();
        tableAsText.append(START_TABLE_CHAR);

        // A separator goes in only before a later index, so nothing trails. For example, rows
        // [[a,b],[c]] give {{a,b},{c}}, an empty array gives {}, and an empty row gives {}.
        for (int i = 0; i < rows.length; i++) {

            tableAsText.append(START_ROW_CHAR);

            for (int j = 0; j < rows[i].length; j++) {

                tableAsText.append(rows[i][j].getValueAsString());

                if (j < rows[i].length - 1) {
                    tableAsText.append(ELEMENT_SEPARATOR_CHAR);
                }
            }

            tableAsText.append(END_ROW_CHAR);

            if (i < rows.length - 1) {
                tableAsText.append(ROW_SEPARATOR_CHAR);
            }
        }

        tableAsText.append(END_TABLE_CHAR);

        return tableAsText.toString();
    }
}
