/*
 * Runs SiteLauncher end to end in child JVMs against a local HTTP server that serves a temporary
 * site directory. Before each test a server on a free port maps each request path onto files under
 * temp/site and answers 404 for anything else. Each child learns the server's address through
 * LAUNCHER_TEST_SITE and gets a temporary user.home, so its installs and logs land under
 * home/.sitetest. Helpers write launcher.properties and build runnable jars with their MD5 files.
 * Tests then call run and inspect the printed output, the installed jar names and the log files.
 */
package obritix.javautils.launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

class LauncherTest {

    /**
     * JUnit creates this directory for each test, and site, home and the server are rebuilt from
     * it before every test.
     */
    @TempDir
    Path temp;
    private Path site;
    private Path home;
    private HttpServer server;

    @BeforeEach
    void serveSite() throws IOException {
        site = Files.createDirectories(temp.resolve("site/launcher"));
        home = Files.createDirectories(temp.resolve("home"));
        // Port 0 lets the system pick a free port, which is read back through getAddress when a
        // child is started.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // Dropping the leading slash maps a path like /launcher/app.jar onto
            // temp/site/launcher/app.jar; anything that is not a regular file gets a 404.
            Path file = temp.resolve("site").resolve(exchange.getRequestURI().getPath().substring(1));
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            // A length of -1 tells the server that no body follows, which covers both the 404 and
            // an empty file.
            exchange.sendResponseHeaders(Files.isRegularFile(file) ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    private void properties(String protocol, boolean withLauncherName) throws IOException {
        // launcherFileName is optional so that one test can check the launcher's error when it is
        // absent.
        String text = "protocolVersion=" + protocol + "\n"
                + (withLauncherName ? "launcherFileName=launcher.jar\n" : "")
                + "serverHost.test=http://localhost:1/\nwrongProtocolVersionMesssage=old\n";
        Files.writeString(site.resolve("launcher.properties"), text);
    }

    /** A runnable jar of the test class path whose main is SiteLauncher, and its MD5. */
    private void jar(String name, String extraEntry) throws Exception {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, SiteLauncher.class.getName());
        // Each class path entry becomes a file URI, joined with spaces as the Class-Path attribute
        // requires, so the jar runs SiteLauncher from the test classes while holding only one
        // entry of its own.
        String classPath = Stream.of(System.getProperty("java.class.path").split(File.pathSeparator))
                .map(entry -> new File(entry).toURI().toString()).collect(Collectors.joining(" "));
        manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, classPath);
        Path jar = site.resolve(name);
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar), manifest)) {
            // The entry's name and bytes are the given text, so rebuilding with other text changes
            // the jar's MD5.
            out.putNextEntry(new JarEntry(extraEntry));
            out.write(extraEntry.getBytes(StandardCharsets.UTF_8));
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(jar));
        // The digest is written as lowercase hex to name.md5 next to the jar.
        Files.writeString(site.resolve(name + ".md5"), HexFormat.of().formatHex(md5));
    }

    /** Runs SiteLauncher in its own JVM and returns what it printed. */
    private String run(String... args) throws Exception {
        // The child runs SiteLauncher straight from the class path, with user.home moved into the
        // temporary home so that everything it installs lands there.
        List<String> command = new ArrayList<>(List.of("java", "-Duser.home=" + home, "-cp",
                System.getProperty("java.class.path"), SiteLauncher.class.getName()));
        command.addAll(List.of(args));
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        builder.environment().put("LAUNCHER_TEST_SITE", "http://localhost:" + server.getAddress().getPort() + "/");
        Process process = builder.start();
        // All output is read before waiting, so a child that prints a lot cannot block on a full
        // pipe; a child still running after 60 seconds is killed.
        byte[] output = process.getInputStream().readAllBytes();
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        return new String(output, StandardCharsets.UTF_8);
    }

    private Path installDir() {
        // The folder mirrors SiteLauncher's acronym sitetest and its default environment test.
        return home.resolve(".sitetest/test");
    }

    private List<String> jars() throws IOException {
        try (Stream<Path> files = Files.list(installDir())) {
            // Sorting puts the app jar before the launcher jar, and the tests index on that order.
            return files.map(p -> p.getFileName().toString()).sorted().collect(Collectors.toList());
        }
    }

    @Test
    void aFirstRunDownloadsBothJarsAndStartsTheApplication() throws Exception {
        properties("3", true);
        jar("launcher.jar", "launcher");
        jar("app.jar", "app");
        String output = run();
        List<String> jars = jars();
        assertEquals(2, jars.size(), output);
        assertTrue(jars.get(0).startsWith("app.") && jars.get(1).startsWith("launcher."), jars.toString());
        String launcherLog = Files.readString(home.resolve(".sitetest/launcher.log"));
        // The hello comes from SiteLauncher.main, which prints it when its first argument begins
        // with --app_url, so its presence shows that the launched application's output reached the
        // log.
        assertTrue(launcherLog.contains("App output: hello"), launcherLog);
        assertTrue(Files.readString(home.resolve(".sitetest/pre_launcher.log")).contains("Executando: java -jar"));
    }

    @Test
    void jarsAreKeptWhileTheirMd5MatchesAndReplacedWhenItChanges() throws Exception {
        properties("3", true);
        jar("launcher.jar", "launcher");
        jar("app.jar", "app");
        run();
        List<String> first = jars();
        // A second run with unchanged files keeps the same installed names and reports a matching
        // MD5.
        String output = run();
        assertEquals(first, jars());
        assertTrue(output.contains("MD5 correto"), output);

        // New content changes only app.jar's MD5, so the next run keeps the launcher name,
        // replaces the app jar and deletes the old one, leaving two files.
        jar("app.jar", "app-2");
        output = run();
        List<String> third = jars();
        assertEquals(2, third.size(), third.toString());
        assertEquals(first.get(1), third.get(1));
        assertNotEquals(first.get(0), third.get(0));
        assertTrue(output.contains("Apagando JARs antigos"), output);
    }

    @Test
    void missingPropertiesArgumentsAndActionsAreReported() throws Exception {
        // The ERRO lines come from SiteLauncher.error on standard error, which run merges into the
        // returned output.
        properties("3", false);
        String output = run();
        assertTrue(output.contains("ERRO: A propriedade launcherFileName"), output);

        // prelauncher with only a URL, launcher with two extra arguments, an unknown action and
        // version each print their own message.
        output = run("prelauncher", "http://localhost:1/launcher/");
        assertTrue(output.contains("ERRO: É necessário informar"), output);

        output = run("launcher", "a", "b");
        assertTrue(output.contains("Parâmetros inválidos."), output);

        output = run("nada");
        assertTrue(output.contains("ERRO: Ação não reconhecida: nada"), output);

        output = run("version");
        assertTrue(output.contains("launcher version: 1.0.0"), output);
    }
}
