/*
 * Runs five independent demonstrations one after the other from main. It validates a parsed
 * element against three attributes twice, asks a body-type filter about two messages, and calls a
 * service through a remote proxy. It then exports a pingable object on a bound port reference,
 * checks that it can be reached, and fires two restart listeners, one of which throws. The check
 * helper holds the validation and its reporting, and each remote step tears down what it set up
 * before the next one starts.
 */
import java.lang.reflect.InvocationHandler;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parsers.elements.ParsedElement;
import zalvoza.logic.algorithms.parsers.elements.attributes.BooleanAttribute;
import zalvoza.logic.algorithms.parsers.elements.attributes.IElementAttribute;
import zalvoza.logic.algorithms.parsers.elements.attributes.IntegerAttribute;
import zalvoza.logic.algorithms.parsers.elements.attributes.StringAttribute;
import zalvoza.util.messages.Message;
import zalvoza.util.messages.filters.BodyTypeFilter;
import zalvoza.util.proxy.ProxyUtils;
import zalvoza.util.restart.RestartManager;
import zalvoza.util.rmi.IPingable;
import zalvoza.util.rmi.Pingable;
import zalvoza.util.rmi.PortReference;

/**
 * Atributos conferidos num elemento, um filtro de mensagens, um proxy remoto e
 * uma PortReference em localhost com um ping, e o reinício de dois listeners,
 * um deles com falha.
 */
public class ZalvozaUtilExample {

    /** Serviço remoto do exemplo. */
    public interface Echo extends Remote {
        String echo(String text) throws RemoteException;
    }

    static class EchoService implements Echo {
        public String echo(String text) {
            return "eco: " + text;
        }
    }

    public static void main(String[] args) throws Exception {
        // as referências RMI apontam para esta máquina
        System.setProperty("java.rmi.server.hostname", "localhost");

        IntegerAttribute layers = new IntegerAttribute("camadas", 1, 10);
        StringAttribute name = new StringAttribute("nome");
        BooleanAttribute visible = new BooleanAttribute("visivel", true);
        // The map keys match the first constructor argument of each attribute. Each value comes
        // from that attribute's own converter, parsed from text.
        Map<String, Object> values = new HashMap<>();
        values.put("nome", name.getValueConverter().valueOf("poço"));
        values.put("camadas", layers.getValueConverter().valueOf("4"));
        values.put("visivel", visible.getValueConverter().valueOf("sim"));
        check(new ParsedElement(values), layers, name, visible);
        // This overwrites the "camadas" entry in the same map, so the second element built below
        // differs from the first only in that value, converted from "12".
        values.put("camadas", layers.getValueConverter().valueOf("12"));
        check(new ParsedElement(values), layers, name, visible);

        // The filter is configured with Number.class, and the loop prints its verdict for an
        // Integer body, 42, and a String body.
        BodyTypeFilter filter = new BodyTypeFilter(Number.class);
        for (Message message : Arrays.asList(new Message(42), new Message("texto"))) {
            System.out.println("filtro aceita " + message.getBody() + ": " + filter.accept(message));
        }

        EchoService service = new EchoService();
        InvocationHandler handler = ProxyUtils.createInvocationHandler(service);
        Echo remote = ProxyUtils.newRemoteProxyInstance(service, handler, 0);
        System.out.println("proxy remoto: " + remote.echo("olá"));
        // The proxy is unexported as soon as its single call returns. The port reference below
        // follows the same export-then-unexport pairing.
        ProxyUtils.unexportRemoteProxy(remote);

        PortReference reference = new PortReference();
        reference.bind(0);
        Pingable endpoint = new Pingable();
        // bind must come before exportObject. The stub returned here, cast to IPingable, is what
        // isReachableBy is asked about.
        IPingable endpointStub = (IPingable) reference.exportObject(endpoint);
        System.out.println("porta vinculada: " + reference.isBound() + "; alcançável: "
                + reference.isReachableBy(endpointStub));
        // Teardown runs in the reverse order of setup: the object is unexported before the port is
        // unbound.
        reference.unexportObject(endpoint, true);
        reference.unbind();

        RestartManager manager = RestartManager.getInstance();
        // This first listener always throws IllegalStateException, while the second one only
        // prints. This shows how restart behaves when a listener fails.
        manager.addListener(() -> {
            throw new IllegalStateException("falha no reinício");
        });
        manager.addListener(() -> System.out.println("segundo listener reiniciado"));
        manager.restart();
    }

    /**
     * Validates the attributes in the order given, stopping at the first ParseException and
     * printing its message instead of "elemento válido". Any other exception type propagates to
     * main, and with no attributes the element is reported valid.
     */
    private static void check(ParsedElement element, IElementAttribute<?>... attributes) {
        try {
            for (IElementAttribute<?> attribute : attributes) {
                attribute.validate(element);
            }
            System.out.println("elemento válido");
        } catch (ParseException e) {
            System.out.println("elemento inválido: " + e.getMessage());
        }
    }
}
