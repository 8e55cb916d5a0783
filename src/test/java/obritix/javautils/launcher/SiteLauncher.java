package obritix.javautils.launcher;

import java.util.Arrays;
import java.util.List;

/**
 * The launcher of the tests: its site comes from LAUNCHER_TEST_SITE, and its errors go to the
 * standard error stream instead of a dialog, so a test reads them.
 */
public class SiteLauncher extends Launcher {

    @Override
    protected String getApplicationAcronym() {
        return "sitetest";
    }

    @Override
    protected String getAppURL() {
        return System.getenv("LAUNCHER_TEST_SITE");
    }

    @Override
    protected String getDefaultEnvironment() {
        return "test";
    }

    @Override
    protected String getLinkName() {
        return "Site test";
    }

    @Override
    protected List<String> buildParameters(String serverURL, String launcherVersion) {
        return Arrays.asList("--server=" + serverURL, "--version=" + launcherVersion);
    }

    @Override
    protected SplashScreen buildSplashScreen() {
        return new SplashScreen("Site test");
    }

    @Override
    protected void error(String message) {
        System.err.println("ERRO: " + message);
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].startsWith("--app_url")) {
            // the application the launcher starts
            System.out.println("hello " + String.join(" ", args));
            System.out.println(APP_VISIBLE_MARKER);
            return;
        }
        new SiteLauncher().start(args);
    }
}
