import java.util.Locale;

import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.utilities.ServiceLocatorUtilities;

import ibase.common.v2.ServiceAdapter;

/**
 * Obtém um serviço pelo ServiceAdapter, através de um service locator HK2,
 * com o locale de um código de locale, e usa os dados por thread da requisição.
 */
public class ServiceAdapterExample {

    /** Um serviço: cumprimenta no idioma do seu locale. */
    public static class GreetingService implements ServiceAdapter {
        private Locale locale;

        @Override
        public void setLocale(Locale locale) {
            this.locale = locale;
        }

        String greet() {
            String user = ServiceAdapter.getCurrentUser();
            return (locale.getLanguage().equals("pt") ? "Olá, " : "Hello, ") + user + " (" + ServiceAdapter.getURI() + ")";
        }
    }

    public static void main(String[] args) {
        ServiceLocator locator = ServiceLocatorUtilities.createAndPopulateServiceLocator();
        ServiceAdapter.setServiceLocator(locator);
        ServiceAdapter.setCurrentUser("ana");
        ServiceAdapter.setURI("http://localhost:8080/");
        System.out.println(ServiceAdapter.getInstance(GreetingService.class, "pt_BR").greet());
        System.out.println(ServiceAdapter.getInstance(GreetingService.class, "en_US").greet());
        ServiceAdapter.clean();
        locator.shutdown();
    }
}
