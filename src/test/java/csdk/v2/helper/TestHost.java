package csdk.v2.helper;

import java.awt.Window;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import csdk.v2.api.application.IApplication;
import csdk.v2.api.application.IApplicationContext;
import csdk.v2.api.core.ICSDKEnvironment;
import csdk.v2.api.core.IContext;

/**
 * The host of the tests: it hands an application its contexts, records the calls they get and
 * ends the application when asked.
 */
public class TestHost implements ICSDKEnvironment {

    public final Map<Class<?>, IContext> contexts = new HashMap<>();
    /** Each call a context got: its method name and arguments. */
    public final List<Object[]> calls = new ArrayList<>();
    public final List<Exception> errors = new ArrayList<>();
    public IApplication application;

    /**
     * Adds an active context of the type, answering each method by its name from the answers and
     * keeping its active state; an answer that is a function is applied to the arguments.
     */
    @SuppressWarnings("unchecked")
    public <T extends IContext> T add(Class<T> type, Map<String, Object> answers) {
        boolean[] active = { true };
        T context = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isActive":
                            return active[0];
                        case "onContextActivate":
                            active[0] = true;
                            return null;
                        case "onContextDeactivate":
                            active[0] = false;
                            return null;
                        default:
                            calls.add(new Object[] { method.getName(), args });
                            Object answer = answers.get(method.getName());
                            if (answer instanceof Function) {
                                return ((Function<Object[], Object>) answer).apply(args);
                            }
                            if (answer == null && method.getReturnType() == boolean.class) {
                                return false;
                            }
                            return answer;
                    }
                }));
        contexts.put(type, context);
        return context;
    }

    /** Adds the application context: its name, and strings from the map. */
    public IApplicationContext addApplication(String name, Map<String, String> strings) {
        Map<String, Object> answers = new HashMap<>();
        answers.put("getApplicationName", name);
        answers.put("hasString", (Function<Object[], Object>) args -> strings.containsKey(args[0]));
        answers.put("getString", (Function<Object[], Object>) args -> MessageFormat.format(strings.get(args[0]),
                (Object[]) args[1]));
        return add(IApplicationContext.class, answers);
    }

    @Override
    public <T extends IContext> T getContext(Class<T> type) {
        return type.cast(contexts.get(type));
    }

    @Override
    public void finishApplication() {
        try {
            application.onApplicationEnd();
        } catch (Exception e) {
            errors.add(e);
        }
    }

    @Override
    public void handleException(Exception e, Window owner) {
        errors.add(e);
    }

    @Override
    public Locale getLocale() {
        return Locale.ITALY;
    }

    @Override
    public Charset getServerCharset() {
        return StandardCharsets.UTF_16;
    }

    @Override
    public Charset getCharset() {
        return StandardCharsets.ISO_8859_1;
    }
}
