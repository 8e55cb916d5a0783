/*
 * Plays the host side of a C-SDK run. main fills a string map and builds an application context
 * and a command context, which the Host constructor activates and files by interface. It then
 * starts, on the event thread, either a Swing window application or, with the argument "fx", a
 * JavaFX one. In the window application a button builds an algorithm template and submits it
 * through the application. CommandContext.executeAlgorithm prints a submitted algorithm and
 * returns a numbered command id. Host.finishApplication ends the application only if it agrees,
 * then deactivates every context and exits the JVM.
 */
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import csdk.v2.api.application.ApplicationException;
import csdk.v2.api.application.IApplication;
import csdk.v2.api.application.IApplicationContext;
import csdk.v2.api.command.CommandException;
import csdk.v2.api.command.IAlgorithmTemplate;
import csdk.v2.api.command.ICommandContext;
import csdk.v2.api.command.ICommandObserver;
import csdk.v2.api.command.IFlowTemplate;
import csdk.v2.api.core.ICSDKEnvironment;
import csdk.v2.api.core.IContext;
import csdk.v2.fx.helper.AbstractJFXApplication;
import csdk.v2.helper.AbstractCSDKWindowApplication;
import csdk.v2.helper.application.AbstractApplicationAction;
import csdk.v2.helper.command.AlgorithmTemplate;
import csdk.v2.helper.command.TemplateHelper;
import csdk.v2.helper.command.parameters.IntegerListParameterValue;
import csdk.v2.helper.command.parameters.TextParameterValue;
import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;

/**
 * Faz a parte do hospedeiro C-SDK (ambiente, contexto da aplicação e de
 * comandos) e executa uma aplicação de janela que submete um algoritmo; com o
 * argumento "fx", executa uma aplicação JavaFX. O exemplo termina quando a
 * janela é fechada.
 */
public class CsdkExample {

    /** Contexto da aplicação dado pelo hospedeiro: identificação e textos. */
    static class ApplicationContext implements IApplicationContext {
        private final String id;
        private final String name;
        private final Map<String, String> strings;
        /**
         * Set by onContextActivate and cleared by onContextDeactivate; the Host constructor sets
         * it for each context it receives.
         */
        private boolean active;

        ApplicationContext(String id, String name, Map<String, String> strings) {
            this.id = id;
            this.name = name;
            // The map is stored as given rather than copied, so entries added to it later are
            // visible to getString.
            this.strings = strings;
        }

        public void onContextActivate() { active = true; }
        public boolean isActive() { return active; }
        public void onContextDeactivate() { active = false; }
        public String getApplicationId() { return id; }
        /**
         * The instance id is the application id with "-1" appended, for example "calculator-1".
         */
        public String getInstanceId() { return id + "-1"; }
        public String getApplicationName() { return name; }
        public String getVersion() { return "1.0"; }
        public String getAuthor() { return "Exemplo"; }
        public String getAuthorEmail() { return "exemplo@localhost"; }
        public String getApplicationDescription() { return name; }
        public boolean isSingleton() { return true; }
        public boolean requiresProject() { return false; }
        /**
         * No properties exist here: every key counts as null and getProperty returns null for all
         * of them.
         */
        public boolean isPropertyNull(String key) { return true; }
        public String getProperty(String key) { return null; }
        public boolean isBundleRequired() { return false; }
        public boolean hasString(String key) { return strings.containsKey(key); }
        /**
         * The stored text is used as a MessageFormat pattern, so "title" with no parameters yields
         * "Soma das camadas". A key missing from the map hands null to MessageFormat.format, which
         * throws NullPointerException.
         */
        public String getString(String key, Object... params) { return MessageFormat.format(strings.get(key), params); }
        public ImageIcon getImageIcon(String[] key) { return null; }
        public ImageIcon getSmallApplicationIcon() { return null; }
        public ImageIcon getApplicationIcon() { return null; }
        /**
         * Returns an empty array, not null, when there are no file types.
         */
        public String[] getApplicationFileTypes() { return new String[0]; }
    }

    /** Contexto de comandos do hospedeiro: aceita o algoritmo e mostra os seus parâmetros. */
    static class CommandContext implements ICommandContext {
        private boolean active;
        /**
         * Counts submissions and is used only to number command ids.
         */
        private int commands;

        public void onContextActivate() { active = true; }
        public boolean isActive() { return active; }
        public void onContextDeactivate() { active = false; }

        public String executeAlgorithm(IAlgorithmTemplate algorithm, String title, String sgDbName, Window owner,
                ICommandObserver observer) {
            // The counter is incremented before use, so the first submission gets "CMD-1" and the
            // second "CMD-2".
            String id = "CMD-" + (++commands);
            // The parameter map is copied into a TreeMap so the values print sorted by name.
            System.out.println(id + " " + title + ": " + algorithm.getAlgorithmName() + " "
                    + algorithm.getAlgorithmVersionId() + " " + new TreeMap<>(algorithm.getParametersValues()));
            return id;
        }

        public String executeFlow(IFlowTemplate flow, String title, String sgDbName, Window owner,
                ICommandObserver observer) throws CommandException {
            // Every flow is refused with a CommandException; only single algorithms are accepted.
            throw new CommandException("fluxos não são aceitos por este hospedeiro");
        }
    }

    /** O ambiente de uma aplicação: os seus contextos e o seu fim. */
    static class Host implements ICSDKEnvironment {
        /**
         * Contexts are keyed by their interface class so that
         * getContext(IApplicationContext.class) and getContext(ICommandContext.class) find the
         * registered instances.
         */
        private final Map<Class<?>, IContext> contexts = new HashMap<>();
        private IApplication application;

        Host(IContext... given) {
            for (IContext context : given) {
                context.onContextActivate();
                // Each context is activated before it is stored. Any context that is not an
                // ApplicationContext is filed under ICommandContext, so a second such context
                // replaces the first.
                contexts.put(context instanceof ApplicationContext ? IApplicationContext.class : ICommandContext.class,
                        context);
            }
        }

        /**
         * The application must be stored here before finishApplication runs, because
         * finishApplication dereferences it.
         */
        void run(IApplication application) throws ApplicationException {
            this.application = application;
            application.onApplicationStart();
        }

        /**
         * When nothing is registered for the type, contexts.get returns null and the cast passes
         * null through.
         */
        public <T extends IContext> T getContext(Class<T> type) { return type.cast(contexts.get(type)); }
        public void handleException(Exception e, Window owner) { e.printStackTrace(); }
        public Locale getLocale() { return Locale.getDefault(); }
        public Charset getServerCharset() { return StandardCharsets.UTF_8; }
        public Charset getCharset() { return Charset.defaultCharset(); }

        /**
         * If the application refuses to end, this returns and everything keeps running. Otherwise
         * an ApplicationException from onApplicationEnd is printed without stopping the shutdown.
         */
        public void finishApplication() {
            if (!application.canEndApplication()) {
                return;
            }
            try {
                application.onApplicationEnd();
            } catch (ApplicationException e) {
                e.printStackTrace();
            }
            contexts.values().forEach(IContext::onContextDeactivate);
            System.out.println("aplicação encerrada; nenhuma outra em execução");
            // Exiting also stops the Swing event thread, which would otherwise keep the JVM alive
            // after the window is gone.
            System.exit(0);
        }
    }

    /** Ação que submete o algoritmo montado com o TemplateHelper. */
    static class SubmitAction extends AbstractApplicationAction<Calculator> {
        SubmitAction(Calculator application) {
            super(application);
            // The button label comes from getClassString("name"); main stores a label under the
            // key "SubmitAction.name".
            setName(getClassString("name"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                // Each click builds a fresh helper and template, so every submission carries the
                // same three-layer parameter set.
                TemplateHelper helper = new TemplateHelper();
                helper.addParameterValue("nome", new TextParameterValue("poço 1"));
                helper.addParameterValue("camadas", new IntegerListParameterValue(new Integer[] { 1, 2, 3 }));
                AlgorithmTemplate template = new AlgorithmTemplate("soma", "1.0.0",
                        new HashMap<>(helper.generateParameterValuesMap()));
                Calculator app = getApplication();
                // Submits with the frame as owner and null as both the database name and the
                // observer.
                String id = app.executeAlgorithm(template, getString("title"), null, app.getApplicationFrame(), null);
                System.out.println("submetido: " + id);
            } catch (Exception ex) {
                getApplication().handleException(ex, getApplication().getApplicationFrame());
            }
        }
    }

    /** A aplicação de janela. */
    static class Calculator extends AbstractCSDKWindowApplication {
        Calculator(ICSDKEnvironment environment) {
            super(environment);
        }

        @Override
        protected void applicationStarted(JFrame frame) {
            // Only lays out the frame: a single submit button, a size of 360 by 120, and centering
            // on screen.
            frame.setLayout(new FlowLayout());
            frame.add(new JButton(new SubmitAction(this)));
            frame.setSize(360, 120);
            frame.setLocationRelativeTo(null);
            System.out.println("aplicação iniciada: " + frame.getTitle());
        }

        @Override
        protected void applicationEnded() {
            System.out.println("applicationEnded");
        }
    }

    /** A aplicação JavaFX. */
    static class FxApplication extends AbstractJFXApplication {
        FxApplication(ICSDKEnvironment environment) {
            super(environment);
        }

        @Override
        protected Parent getParentNode() {
            // The whole JavaFX scene is one label, whose text is the "hello" string, inside a
            // StackPane.
            return new StackPane(new Label(getString("hello")));
        }

        @Override
        protected void applicationStarted(JFrame frame) {
            frame.setSize(360, 160);
            frame.setLocationRelativeTo(null);
        }

        @Override
        protected void applicationEnded() {
        }
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> strings = new HashMap<>();
        strings.put("SubmitAction.name", "Submeter algoritmo");
        strings.put("title", "Soma das camadas");
        strings.put("hello", "Olá, JavaFX!");
        // FX mode is chosen only when the first argument is exactly "fx"; no arguments or any
        // other value selects the window application.
        boolean fx = args.length > 0 && args[0].equals("fx");
        // Both the application id and the name follow the chosen mode, and both contexts are
        // activated inside the Host constructor.
        Host host = new Host(new ApplicationContext(fx ? "fxdemo" : "calculator",
                fx ? "Aplicação JavaFX" : "Calculadora", strings), new CommandContext());
        // invokeAndWait starts the application on the event thread and blocks main until start
        // returns; an ApplicationException from start is printed, not rethrown.
        SwingUtilities.invokeAndWait(() -> {
            try {
                host.run(fx ? new FxApplication(host) : new Calculator(host));
            } catch (ApplicationException e) {
                e.printStackTrace();
            }
        });
    }
}
