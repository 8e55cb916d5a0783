package csdk.v2.helper.command.parameters;

/**
 * The value of a simple table parameter ({@link IParameter}).<br>
 * <br>
 * The table value is a two-dimensional array of parameter values.<br>
 * <br>
 */
public class TableParameterValue extends AbstractParameterValue < IParameterValue < ? >[][] > {

    /**
     * Creates an empty table.
     * 
     */
	public TableParameterValue() {
		super(new IParameterValue<?>[0][0]);
	}
	
    public TableParameterValue(IParameterValue< ? >[][] value) {
        super(value);
    }

    /**
     * Adds a new row to the table.
     * 
     * @param row
     */
    public void addRow(IParameterValue< ? >[] row) {
        IParameterValue< ? >[][] rows = getValue();
        IParameterValue< ? >[][] newRows = new IParameterValue< ? >[rows.length + 1][];
        System.arraycopy(rows, 0, newRows, 0, rows.length);
        newRows[rows.length] = row;
        setValue(newRows);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ParameterValueConverter<IParameterValue<?>[][]> getValueConverter() {
        return new TableValueConverter ();
    }
}
