package ibase.common.v2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.utilities.ServiceLocatorUtilities;

/**
 * Adapter classes like this one bridge service implementations and the external world.
 * Per-thread request data (service locator, authorization header, URI, user, properties)
 * and DAO factories are kept here.
 */
public interface ServiceAdapter
{
    /**
     * Sets the locale used for messages.
     * @param locale the locale to be adopted
     */
    public void setLocale(Locale locale);

        final Map<Class<?>, DAOFactory> DAOFactories = new HashMap<Class<?>, DAOFactory>();

        final ThreadLocal<ServiceLocator> serviceLocatorThreadLocal = new ThreadLocal<ServiceLocator>();
        final ThreadLocal<String> authenticationThreadLocal = new ThreadLocal<String>();
        final ThreadLocal<String> uriThreadLocal = new ThreadLocal<String>();
        final ThreadLocal<String> userThreadLocal = new ThreadLocal<String>();
        final ThreadLocal<Properties> propertiesThreadLocal = new ThreadLocal<Properties>();

        public static String getCurrentUser() {
        return userThreadLocal.get();
    }

    public static void setCurrentUser(String userId) {
        userThreadLocal.set(userId);
    }

    public static void addProperty (String key, String value)
    {
        Properties p = propertiesThreadLocal.get();
        if (p == null) {
            p = new Properties();
            propertiesThreadLocal.set(p);
        }
        p.setProperty(key,value);
    }

    public static String getProperty (String key)
    {
        Properties p = propertiesThreadLocal.get();
        if (p == null)
            return null;
        else
            return p.getProperty(key);
    }

    /**
     * @param serviceClass the interface spec to be met
     * @param <T> a specific implementation of that interface spec
     * @param localeString the locale (en_US, pt_BR etc.) code that will define the language used back
     * @return an implementation of that interface spec, found or created at the IoC context.
     */
    public static <T extends ServiceAdapter>  T getInstance (Class<T> serviceClass, String localeString)
    {
        T service = ServiceLocatorUtilities.findOrCreateService(serviceLocatorThreadLocal.get(), serviceClass);
        Locale locale = ServiceUtil.getLocale(localeString);
        service.setLocale(locale);
        return service;
    }

    public static void setServiceLocator(ServiceLocator serviceLocator) {
        serviceLocatorThreadLocal.set(serviceLocator);
    }

    public static String getAutheticationHeader()
    {
        return authenticationThreadLocal.get();
    }

    public static void setAuthorizationHeader(String authorizationHeader) {
        authenticationThreadLocal.set(authorizationHeader);
    }

    public static String getURI() {
        return uriThreadLocal.get();
    }

    public static void setURI(String baseUri) {
        uriThreadLocal.set(baseUri);
    }


    /**
     * Clears the service locator bound to the current thread
     */
    public static void clean ()
    {
        setServiceLocator(null);
    }

    /**
     * Adds a dAOFactory to an internal storage
     * @param DAOClass the class to be instantiated by the adapter
     * @param factory the actual factory that can create DAO objects.
     */
    public static void addDAOFactory (Class<?> DAOClass, DAOFactory factory)
    {
        DAOFactories.put(DAOClass,factory);
    }

    /**
     * Return the current DAOFactory for that class
     * @param DAOClass the DAO class to be instantiated
     * @param <T> the DAO implementation class
     * @return the DAOFactory for that class
     */
    public static <T> T getDAOFactory (Class<T> DAOClass)
    {
        return (T)DAOFactories.get(DAOClass);
    }
}
