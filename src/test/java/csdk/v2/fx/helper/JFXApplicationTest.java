/*
 * Tests that an AbstractJFXApplication subclass shows its parent node in a JFXPanel inside the
 * application frame, with the node built either in code or from FXML. It also checks that a modal
 * alert opens as a Stage and that finishing the application leaves its context unavailable. A
 * static flag picks where the label comes from before each app is built. Helpers run code on the
 * JavaFX thread, and they wait for the panel's scene to exist before reading its text.
 */
package csdk.v2.fx.helper;

import static obritix.javautils.gui.GuiTestUtils.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.ListResourceBundle;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import csdk.v2.helper.TestHost;
import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Parent;
import javafx.scene.control.Alert;
import javafx.scene.control.Label;
import javafx.stage.Stage;
import javafx.stage.Window;

class JFXApplicationTest {

    /** A JavaFX application whose scene is a label, from code or from FXML. */
    static class FxApp extends AbstractJFXApplication {
        /**
         * Static, so it is shared by both tests; each test sets it before it creates and starts
         * its app.
         */
        static boolean fromFxml;

        FxApp(TestHost host) {
            super(host);
            // Registers the app with the host, because TestHost.finishApplication calls
            // onApplicationEnd on this field.
            host.application = this;
        }

        @Override
        protected Parent getParentNode() throws Exception {
            if (!fromFxml) {
                return new Label(getString("hello"));
            }
            // The FXML text comes from this bundle, not from the host strings, so this path
            // expects a different label than the code path does.
            return loadParentNode(getClass().getResource("hello.fxml"), new ListResourceBundle() {
                @Override
                protected Object[][] getContents() {
                    return new Object[][] { { "hello", "Olá do FXML" } };
                }
            }, null);
        }

        @Override
        protected void applicationStarted(JFrame frame) {
        }

        @Override
        protected void applicationEnded() {
        }
    }

    /**
     * Completes a future from inside Platform.runLater and blocks the calling thread for at most
     * ten seconds. This lets the test thread read JavaFX state, and a stuck FX thread throws a
     * timeout instead of hanging the test.
     */
    private static <T> T onFx(Supplier<T> code) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> result.complete(code.get()));
        return result.get(10, TimeUnit.SECONDS);
    }

    private static String shownText(FxApp app) throws Exception {
        JFXPanel panel = find(app.getApplicationFrame().getContentPane(), JFXPanel.class).get(0);
        // The scene is set on the FX thread some time after start, so this polls up to 100 times
        // at 50 ms each, about five seconds, until getScene is non-null.
        for (int i = 0; i < 100 && onFx(panel::getScene) == null; i++) {
            Thread.sleep(50);
        }
        // The cast relies on the root being the Label from getParentNode or from the FXML.
        return onFx(() -> ((Label) panel.getScene().getRoot()).getText());
    }

    private static TestHost host() {
        TestHost host = new TestHost();
        Map<String, String> strings = new HashMap<>();
        strings.put("hello", "Olá");
        host.addApplication("FX application", strings);
        return host;
    }

    @Test
    void theSceneOfTheParentNodeIsShownInTheApplicationFrame() throws Exception {
        FxApp.fromFxml = false;
        FxApp app = new FxApp(host());
        app.onApplicationStart();
        assertTrue(app.getApplicationFrame().isVisible());
        assertEquals("Olá", shownText(app));

        onFx(() -> {
            app.showModalAlert(Alert.AlertType.INFORMATION, "header", "message");
            return null;
        });
        // Finds the alert as the Stage titled with the application name, because the test expects
        // the alert to carry that title.
        Stage alert = onFx(() -> (Stage) Window.getWindows().stream()
                .filter(w -> w instanceof Stage && "FX application".equals(((Stage) w).getTitle()))
                .findFirst().orElse(null));
        assertTrue(onFx(alert::isShowing));
        onFx(() -> {
            alert.close();
            return null;
        });

        app.finishApplication();
        assertFalse(app.isApplicationContextAvailable());
    }

    @Test
    void theSceneMayComeFromFxml() throws Exception {
        FxApp.fromFxml = true;
        FxApp app = new FxApp(host());
        app.onApplicationStart();
        try {
            assertEquals("Olá do FXML", shownText(app));
        } finally {
            app.finishApplication();
        }
    }
}
