package ibase.common.v2;

import java.util.Properties;

/**
 * Factory for Data Access Objects.
 */
public interface DAOFactory
{
    /**
     * Sets the properties used by this factory.
     * @param properties ServiceAdapter specific properties
     */
    public void setProperties(Properties properties);
}
