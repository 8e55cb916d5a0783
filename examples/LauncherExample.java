import java.util.Arrays;
import java.util.List;

import obritix.javautils.launcher.Launcher;
import obritix.javautils.launcher.SplashScreen;

/**
 * Launcher da aplicação de exemplo. Sem argumentos, baixa o launcher e a
 * aplicação do site em LAUNCHER_SITE (por padrão http://localhost:8000/) para
 * ~/.exemplo/local/ e inicia a aplicação; "version" mostra a versão.
 * O site é montado por examples/launcher/make-site.sh.
 */
public class LauncherExample extends Launcher {

    @Override
    protected String getApplicationAcronym() {
        return "exemplo";
    }

    @Override
    protected String getAppURL() {
        return System.getenv().getOrDefault("LAUNCHER_SITE", "http://localhost:8000/");
    }

    @Override
    protected String getDefaultEnvironment() {
        return "local";
    }

    @Override
    protected String getLinkName() {
        return "Exemplo";
    }

    @Override
    protected List<String> buildParameters(String serverURL, String launcherVersion) {
        return Arrays.asList("--server_url=" + serverURL, "--launcher_version=" + launcherVersion);
    }

    @Override
    protected SplashScreen buildSplashScreen() {
        return new SplashScreen("Exemplo");
    }

    public static void main(String[] args) throws Exception {
        new LauncherExample().start(args);
    }
}
