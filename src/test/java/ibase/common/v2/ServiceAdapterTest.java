/*
 * Tests ServiceAdapter's per-thread request state: the HK2 service locator, user, URI,
 * authorization header and properties. It checks that getInstance creates services through the
 * thread's locator and hands them a locale parsed from a string. It also checks that other threads
 * see none of this state and that clean clears the locator.
 */
package ibase.common.v2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.utilities.ServiceLocatorUtilities;
import org.junit.jupiter.api.Test;

class ServiceAdapterTest {

    /** A service the locator creates; it keeps the locale it is given. */
    public static class GreetingService implements ServiceAdapter {
        /**
         * Set through setLocale by the adapter after the locator creates the instance.
         */
        Locale locale;

        @Override
        public void setLocale(Locale locale) {
            this.locale = locale;
        }
    }

    @Test
    void instancesComeFromTheThreadsLocatorWithTheLocaleOfTheString() {
        ServiceLocator locator = ServiceLocatorUtilities.createAndPopulateServiceLocator();
        ServiceAdapter.setServiceLocator(locator);
        try {
            // "pt_BR" becomes language pt and country BR; the next line shows that null falls back
            // to Locale.getDefault().
            GreetingService service = ServiceAdapter.getInstance(GreetingService.class, "pt_BR");
            assertEquals(new Locale("pt", "BR"), service.locale);
            assertEquals(Locale.getDefault(), ServiceAdapter.getInstance(GreetingService.class, null).locale);
        } finally {
            // Clears this thread's state so later tests on the same thread start fresh, even when
            // an assertion fails.
            ServiceAdapter.clean();
            locator.shutdown();
        }
    }

    @Test
    void requestDataIsKeptPerThreadAndCleaned() throws Exception {
        ServiceAdapter.setCurrentUser("ana");
        ServiceAdapter.setURI("http://localhost/");
        ServiceAdapter.setAuthorizationHeader("Basic x");
        ServiceAdapter.addProperty("k", "v");
        ServiceAdapter.setServiceLocator(ServiceLocatorUtilities.createAndPopulateServiceLocator());
        // supplyAsync runs on a common pool thread where none of these values were set, so each
        // value read there is null.
        CompletableFuture<Object[]> other = CompletableFuture.supplyAsync(() -> new Object[] {
            ServiceAdapter.getCurrentUser(), ServiceAdapter.getURI(), ServiceAdapter.getAutheticationHeader(),
            ServiceAdapter.getProperty("k") });
        for (Object value : other.get()) {
            assertNull(value);
        }
        assertEquals("ana", ServiceAdapter.getCurrentUser());
        assertEquals("http://localhost/", ServiceAdapter.getURI());
        assertEquals("Basic x", ServiceAdapter.getAutheticationHeader());
        assertEquals("v", ServiceAdapter.getProperty("k"));
        assertNull(ServiceAdapter.getProperty("other"));
        ServiceAdapter.clean();
        assertNull(ServiceAdapter.serviceLocatorThreadLocal.get());
        // Leaves the user unset for later tests on this thread.
        ServiceAdapter.setCurrentUser(null);
    }

}
