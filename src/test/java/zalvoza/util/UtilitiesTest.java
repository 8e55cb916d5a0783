/*
 * Tests the shared utilities: a message filter that matches on the body's type, and proxies that
 * run the handler classes named in @InvocationHandlers before reaching the target. The same
 * handler serves both a local proxy and one exported over RMI. The tests also cover the
 * RestartManager listener loop and PortReference binding and export. The handlers record each call
 * in the static CALLS list, which the proxy test clears and then compares against the expected
 * order.
 */
package zalvoza.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import zalvoza.util.messages.Message;
import zalvoza.util.messages.filters.BodyTypeFilter;
import zalvoza.util.proxy.InvocationHandlers;
import zalvoza.util.proxy.ProxyUtils;
import zalvoza.util.restart.RestartManager;
import zalvoza.util.rmi.IPingable;
import zalvoza.util.rmi.Pingable;
import zalvoza.util.rmi.PortReference;

class UtilitiesTest {

    /**
     * Static so that handler instances created by the proxy utilities can write to it; its
     * contents last across tests, so the proxy test clears it first.
     */
    static final List<String> CALLS = new ArrayList<>();

    /**
     * Extends Remote, so its methods declare RemoteException and it can be exported; Local below
     * is the non-remote interface.
     */
    public interface Counter extends Remote {
        int next(int step) throws RemoteException;

        void fail() throws RemoteException, IOException;
    }

    public interface Local {
        String name();
    }

    /** Records its name before and after passing the call on. */
    public static class Named implements InvocationHandler {
        private final InvocationHandler next;

        public Named(Object target, InvocationHandler next) {
            this.next = next;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // The entry uses the subclass name, such as "First name", and is added before
            // delegating, so an outer handler's entry comes before the inner one's.
            CALLS.add(getClass().getSimpleName() + " " + method.getName());
            return next.invoke(proxy, method, args);
        }
    }

    public static class First extends Named {
        public First(Object target, InvocationHandler next) {
            super(target, next);
        }
    }

    public static class Second extends Named {
        public Second(Object target, InvocationHandler next) {
            super(target, next);
        }
    }

    /**
     * The annotation order is First then Second, and the test expects the calls recorded in that
     * same order.
     */
    @InvocationHandlers({ First.class, Second.class })
    public static class CounterImpl implements Counter, Local {
        // Package-private so the test can read it after remote calls and confirm they reached this
        // same instance.
        int value;

        public int next(int step) {
            value += step;
            return value;
        }

        // Throws a checked exception that the remote proxy must pass to the caller with its
        // message intact.
        public void fail() throws IOException {
            throw new IOException("own failure");
        }

        public String name() {
            return "counter";
        }
    }

    @Test
    void aFilterAcceptsBodiesOfTheTypeOrASubclass() {
        // Integer and Double bodies pass as subclasses of Number; a String body does not.
        BodyTypeFilter filter = new BodyTypeFilter(Number.class);
        assertTrue(filter.accept(new Message(1)));
        assertTrue(filter.accept(new Message(2.5)));
        assertFalse(filter.accept(new Message("x")));
    }

    @Test
    void proxiesRunTheAnnotatedHandlersInOrderLocallyAndOverRmi() throws Exception {
        CALLS.clear();
        CounterImpl counter = new CounterImpl();
        InvocationHandler handler = ProxyUtils.createInvocationHandler(counter);
        Local local = ProxyUtils.newProxyInstance(counter, handler);
        assertEquals("counter", local.name());
        assertEquals(List.of("First name", "Second name"), CALLS);

        // The remote proxy shares the handler and the counter: next(3) gives 0+3=3, next(2) gives
        // 3+2=5, and counter.value is then 5.
        Counter remote = ProxyUtils.newRemoteProxyInstance(counter, handler, 0);
        assertEquals(3, remote.next(3));
        assertEquals(5, remote.next(2));
        assertEquals(5, counter.value);
        IOException own = assertThrows(IOException.class, remote::fail);
        assertEquals("own failure", own.getMessage());
        // Once unexported, calls fail with RemoteException, and a second unexport throws
        // NoSuchObjectException.
        ProxyUtils.unexportRemoteProxy(remote);
        assertThrows(RemoteException.class, () -> remote.next(1));
        assertThrows(NoSuchObjectException.class, () -> ProxyUtils.unexportRemoteProxy(remote));
    }

    @Test
    void proxiesAreRefusedWithoutTheRightInterfaces() {
        // The lambda implements only Local, not Remote, so a remote proxy is refused; a plain
        // Object has no interface at all, so even a local proxy fails.
        Local onlyLocal = () -> "x";
        assertThrows(IllegalArgumentException.class,
                () -> ProxyUtils.newRemoteProxyInstance(onlyLocal, (p, m, a) -> null, 0));
        assertThrows(RuntimeException.class, () -> ProxyUtils.newProxyInstance(new Object(), (p, m, a) -> null));
        // The proxy implements Local but not Remote, so unexporting it is refused.
        Local notRemote = ProxyUtils.newProxyInstance(new CounterImpl(), (p, m, a) -> "y");
        assertThrows(IllegalArgumentException.class, () -> ProxyUtils.unexportRemoteProxy(notRemote));
    }

    @Test
    void everyListenerIsRestartedEvenAfterOneFails() {
        List<String> restarted = new ArrayList<>();
        // A singleton, so these listeners stay registered for any later use of the instance in the
        // same JVM.
        RestartManager manager = RestartManager.getInstance();
        manager.addListener(() -> restarted.add("a"));
        manager.addListener(() -> {
            throw new IllegalStateException("broken");
        });
        // The middle listener throws, yet "c" still runs, so each listener's failure is contained.
        manager.addListener(() -> restarted.add("c"));
        manager.restart();
        assertEquals(List.of("a", "c"), restarted);
    }

    @Test
    void portReferencesBindEachTheirOwnPortExportAreReachedAndUnbind() throws Exception {
        PortReference reference = new PortReference();
        Pingable endpoint = new Pingable();
        // Exporting before any bind throws IllegalStateException, and bind reports failure for
        // port -1 by returning false.
        assertThrows(IllegalStateException.class, () -> reference.exportObject(endpoint));
        assertFalse(reference.bind(-1));
        assertTrue(reference.bind(0));
        assertTrue(reference.isBound());
        IPingable stub = (IPingable) reference.exportObject(endpoint);
        assertTrue(reference.isReachableBy(stub));

        // A second reference binds, exports and unbinds on its own port while the first stays
        // bound and reachable.
        PortReference second = new PortReference();
        Pingable secondEndpoint = new Pingable();
        assertTrue(second.bind(0));
        assertTrue(second.isBound());
        IPingable secondStub = (IPingable) second.exportObject(secondEndpoint);
        assertTrue(second.isReachableBy(secondStub));
        assertTrue(second.unexportObject(secondEndpoint, true));
        second.unbind();
        assertFalse(second.isBound());

        assertTrue(reference.unexportObject(endpoint, true));
        // After the first reference unexports its endpoint, its stub no longer reaches it.
        assertFalse(reference.isReachableBy(stub));
        reference.unbind();
        assertFalse(reference.isBound());

        // Holding a port open with a ServerSocket makes bind to it return false, and the already
        // unbound reference stays unbound; try-with-resources closes the socket afterwards.
        try (ServerSocket busy = new ServerSocket(0)) {
            assertFalse(reference.bind(busy.getLocalPort()));
            assertFalse(reference.isBound());
        }
    }
}
