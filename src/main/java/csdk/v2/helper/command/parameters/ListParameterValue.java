package csdk.v2.helper.command.parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The values of a list parameter ({@link IParameter}).<br>
 * <br>
 */
public abstract class ListParameterValue < T extends Object > extends AbstractParameterValue < List < T > > {

    /**
     * Empty constructor.
     */
    public ListParameterValue() {
    	super(new ArrayList < T >());
    }
	
    public ListParameterValue(List < T > values) {
        super(values);
    }

    public ListParameterValue(T[] values) {
        super(new ArrayList < T >(Arrays.asList(values)));
    }

    /**
     * Adds a value to the list.
     * 
     * @param value
     */
    public void addValue(T value) {
        getValue().add(value);
    }
    
	/**
	 * {@inheritDoc}
	 * 
	 */
    @Override
    protected ParameterValueConverter<List<T>> getValueConverter() {
        return new ListValueConverter < T >(getSingleValueConverter());
    }

	/**
	 * @return the {@link ParameterValueConverter} to use to convert the simple values (from the list) 
	 * to a String representation associated to each item.
	 */
	protected ParameterValueConverter< T > getSingleValueConverter() {
		return new DefaultValueConverter< T >();
	}
}
