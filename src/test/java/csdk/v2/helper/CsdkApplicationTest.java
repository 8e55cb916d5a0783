/*
 * Tests AbstractCSDKWindowApplication against a TestHost whose contexts are proxies that answer
 * from maps and log every call. The window app records its start and end and adds a button whose
 * action builds an algorithm with a TemplateHelper and submits it through the command context. The
 * tests then check what the host received. They also check that closing the frame ends the app and
 * disposes dependent windows, and that a missing or deactivated context raises
 * ContextNotAvailableException naming that context. The last test covers how strings, resources
 * and charsets are resolved.
 */
package csdk.v2.helper;

import static obritix.javautils.gui.GuiTestUtils.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import csdk.v2.api.application.IApplicationContext;
import csdk.v2.api.application.manager.IApplicationManagerContext;
import csdk.v2.api.command.ICommandContext;
import csdk.v2.api.filesystem.IFile;
import csdk.v2.api.filesystem.local.ILocalFileSystemContext;
import csdk.v2.api.filesystem.project.IProjectContext;
import csdk.v2.helper.application.AbstractApplicationAction;
import csdk.v2.helper.command.AlgorithmTemplate;
import csdk.v2.helper.command.TemplateHelper;
import csdk.v2.helper.command.parameters.TextParameterValue;

class CsdkApplicationTest {

    /** A window application that records its life. */
    static class WindowApp extends AbstractCSDKWindowApplication {
        /**
         * The lifecycle events in order; the first test compares them as a whole list.
         */
        final List<String> events = new ArrayList<>();

        WindowApp(TestHost host) {
            super(host);
            // Lets the host's finishApplication reach this app's onApplicationEnd.
            host.application = this;
        }

        @Override
        protected void applicationStarted(JFrame frame) {
            events.add("started " + frame.getTitle());
            // The button takes its text from the Submit action's name.
            frame.add(new JButton(new Submit(this)));
        }

        @Override
        protected void applicationEnded() {
            events.add("ended");
        }
    }

    /** Submits an algorithm built with the TemplateHelper; its name is a class string. */
    static class Submit extends AbstractApplicationAction<WindowApp> {
        Submit(WindowApp app) {
            super(app);
            // Resolved from the host key "Submit.name", and the argument 1 fills {0}, so the
            // button reads "Submit 1".
            setName(getClassString("name", 1));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                TemplateHelper helper = new TemplateHelper();
                helper.addParameterValue("x", new TextParameterValue("1"));
                // The helper yields x mapped to "1", and the test reads this copy back through
                // getParametersValues.
                AlgorithmTemplate algorithm = new AlgorithmTemplate("sum", "1.0",
                        new HashMap<>(helper.generateParameterValuesMap()));
                getApplication().executeAlgorithm(algorithm, getString("title"), null, null, null);
            } catch (Exception ex) {
                // Failures go to the host's errors list, which the first test expects to be empty.
                getApplication().handleException(ex, null);
            }
        }
    }

    private TestHost host;
    private Map<String, String> strings;

    /**
     * Gives each test a fresh host, with an application context named "Test application" and a
     * command context whose executeAlgorithm answers "CMD-1".
     */
    @BeforeEach
    void host() {
        host = new TestHost();
        strings = new HashMap<>();
        strings.put("Submit.name", "Submit {0}");
        strings.put("title", "Sum");
        host.addApplication("Test application", strings);
        Map<String, Object> command = new HashMap<>();
        command.put("executeAlgorithm", "CMD-1");
        host.add(ICommandContext.class, command);
    }

    @Test
    void theWindowApplicationStartsSubmitsAndEndsThroughTheHost() throws Exception {
        WindowApp app = new WindowApp(host);
        app.onApplicationStart();
        JFrame frame = app.getApplicationFrame();
        assertEquals("Test application", frame.getTitle());
        assertTrue(frame.isVisible());
        assertEquals(List.of("started Test application"), app.events);

        JButton submit = find(frame.getContentPane(), JButton.class).get(0);
        assertEquals("Submit 1", submit.getText());
        // doClick runs actionPerformed on the event thread, and invokeAndWait waits for it, so the
        // submission is the last logged call when this returns.
        SwingUtilities.invokeAndWait(submit::doClick);
        // The proxy logs the method name at index 0 and the raw argument array at index 1.
        Object[] call = host.calls.get(host.calls.size() - 1);
        assertEquals("executeAlgorithm", call[0]);
        Object[] args = (Object[]) call[1];
        assertEquals("sum", ((AlgorithmTemplate) args[0]).getAlgorithmName());
        assertEquals(Map.of("x", "1"), ((AlgorithmTemplate) args[0]).getParametersValues());
        assertEquals("Sum", args[1]);

        JDialog dependent = new JDialog(frame);
        dependent.setVisible(true);
        // Registered as a dependent window, so closing the frame must also dispose it.
        app.addWindow(dependent);
        // Simulates the user closing the frame by dispatching WINDOW_CLOSING on the event thread,
        // which drives the app's end.
        SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        assertEquals(List.of("started Test application", "ended"), app.events);
        assertFalse(dependent.isDisplayable());
        assertFalse(frame.isDisplayable());
        // After the app ends, the frame reference is cleared, the contexts report unavailable, and
        // name lookups throw.
        assertNull(app.getApplicationFrame());
        assertFalse(app.isApplicationContextAvailable());
        assertFalse(app.isCommandContextAvailable());
        assertThrows(ContextNotAvailableException.class, app::getApplicationName);
        assertTrue(host.errors.isEmpty(), host.errors.toString());
    }

    @Test
    void callsReachTheHostContextsAndAMissingOrInactiveOneIsNamed() throws Exception {
        // The project context returns the id "P1", and the test expects isProjectOpen to be true
        // for it.
        Map<String, Object> project = new HashMap<>();
        project.put("getCurrentProjectId", "P1");
        host.add(IProjectContext.class, project);
        // A lambda is enough for this IFile; it answers LOCAL as its location type.
        IFile file = () -> IFile.FileLocationType.LOCAL;
        Map<String, Object> local = new HashMap<>();
        local.put("getLocalFile", file);
        ILocalFileSystemContext fileSystem = host.add(ILocalFileSystemContext.class, local);
        WindowApp app = new WindowApp(host);

        assertTrue(app.isProjectOpen());
        assertSame(file, app.getLocalFile(new String[] { "a" }));
        assertEquals("CMD-1", app.executeAlgorithm(null, "t", null, null, null));
        // addProjectObserver returns nothing, so the test checks the proxy's call log instead.
        app.addProjectObserver(null);
        assertEquals("addProjectObserver", host.calls.get(host.calls.size() - 1)[0]);

        // No IApplicationManagerContext was added in this test, so runApplication must fail, and
        // its message must name the missing interface.
        ContextNotAvailableException missing = assertThrows(ContextNotAvailableException.class,
                () -> app.runApplication("other"));
        assertTrue(missing.getMessage().contains("IApplicationManagerContext"), missing.getMessage());
        assertFalse(app.isApplicationManagerContextAvailable());

        // Flips the proxy's isActive to false; the context is still registered, but using it
        // through the app must still throw.
        fileSystem.onContextDeactivate();
        ContextNotAvailableException inactive = assertThrows(ContextNotAvailableException.class,
                () -> app.removeLocalFile(new String[] { "a" }));
        assertTrue(inactive.getMessage().contains("ILocalFileSystemContext"));
        // Once the application context is inactive, getString throws, but getLocale still comes
        // from the host.
        host.contexts.get(IApplicationContext.class).onContextDeactivate();
        assertThrows(ContextNotAvailableException.class, () -> app.getString("title"));
        assertEquals(host.getLocale(), app.getLocale());
    }

    @Test
    void stringsResourcesAndCharsetsOfTheApplication() throws Exception {
        // An empty answer map, so every call to this context returns null, or false for boolean
        // methods.
        host.add(IApplicationManagerContext.class, new HashMap<>());
        WindowApp app = new WindowApp(host);
        assertTrue(app.hasClassString(Submit.class, "name"));
        // False because the strings have no "WindowApp.name" key.
        assertFalse(app.hasClassString(WindowApp.class, "name"));
        assertEquals("Submit 2", app.getClassString(Submit.class, "name", 2));
        // An anonymous subclass reaches the protected getString; for a key the application context
        // lacks, the test expects null.
        assertNull(new Submit(app) {
            String missing() {
                return getString("nothing");
            }
        }.missing());

        // The path segments resolve under csdk/v2/helper/resources, as the getResource check below
        // shows.
        try (InputStream in = app.getResourceAsStream(new String[] { "texts", "hello.txt" })) {
            assertEquals("conteúdo de teste\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertTrue(app.getResource(new String[] { "texts", "hello.txt" }).getPath()
                .endsWith("csdk/v2/helper/resources/texts/hello.txt"));
        assertNull(app.getResource(new String[] { "texts", "none.txt" }));

        // LOCAL files get the host's getCharset (ISO-8859-1) and REMOTE files get getServerCharset
        // (UTF-16); a null file throws IllegalArgumentException.
        assertEquals(StandardCharsets.ISO_8859_1, app.getCharset(() -> IFile.FileLocationType.LOCAL));
        assertEquals(StandardCharsets.UTF_16, app.getCharset(() -> IFile.FileLocationType.REMOTE));
        assertThrows(IllegalArgumentException.class, () -> app.getCharset((IFile) null));
    }
}
