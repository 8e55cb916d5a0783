/*
 * Table whose cells are themselves parameter values, converted by TableValueConverter. It starts
 * with zero rows.
 */
package csdk.v1_0.helper.command.parameters;

public class TableParameterValue extends AbstractParameterValue<IParameterValue<?>[][]> {

    public TableParameterValue() {
        super(new IParameterValue<?>[0][0]);
    }

    public TableParameterValue(IParameterValue<?>[][] values) {
        super(values);
    }

    /**
     * Copies the row references into an array one row longer and stores it with setValue, so each
     * call costs time proportional to the row count. Rows are not checked for length.
     */
    public void addRow(IParameterValue<?>[] rowValues) {

        IParameterValue<?>[][] rows = getValue();

        IParameterValue<?>[][] newRows = new IParameterValue<?>[rows.length + 1][];

        for (int i = 0; i < rows.length; ++i) {
            newRows[i] = rows[i];
        }
        newRows[rows.length] = rowValues;

        setValue(newRows);
    }

    @Override
    protected ParameterValueConverter<IParameterValue<?>[][]> getValueConverter() {
        return new TableValueConverter();
    }
}
