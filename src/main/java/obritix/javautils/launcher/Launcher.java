/*
 * Updates and runs an application in two stages, and subclasses supply the acronym, URLs,
 * environment, link name, app parameters and splash screen. start reads the first argument as a
 * mode and runs startPreLauncher or startLauncher. With no arguments it uses prelauncher mode with
 * the download URL and default environment, and it allows creating a desktop shortcut. The
 * prelauncher finds the per-OS install folder and loads the remote launcher.properties. It checks
 * the protocol version, keeps the local launcher and app jars in line with the remote MD5 files,
 * and then starts the launcher jar in a child JVM in launcher mode and waits for it. The launcher
 * starts the app jar and exits once the app prints APP_VISIBLE_MARKER, while a StreamLogger thread
 * logs the app's stderr.
 */
package obritix.javautils.launcher;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.xml.bind.DatatypeConverter;

import mslinks.ShellLink;

/**
 * Classe abstrata que agrupa funcionalidades comuns para a atualização e
 * execução de aplicações.
 */
public abstract class Launcher {

	/**
	 * Folder name appended to the user profile path in getWindowsCurrentUserDesktopPath.
	 */
	public static final String WINDOWS_DESKTOP = "Desktop";

	/**
	 * Qual a versão do protocol esperada.
	 */
	public static final String PROTOCOL_VERSION = "3";

	/**
	 * Propriedade que define a versão do protocolo.
	 */
	public static final String PROTOCOL_VERSION_PROPERTY = "protocolVersion";

	/**
	 * Propriedade que define a mensagem que é exibida quando o pre launcher
	 * possuir uma versão não suportada.
	 */
	public static final String WRONG_PROTOCOL_VERSION_MESSAGE_PROPERTY = "wrongProtocolVersionMesssage";

	/**
	 * Propriedade que define a mensagem que é exibida quando um short cut for
	 * criado com sucesso.
	 */
	public static final String SUCCESSFUL_SHORTCUT_CREATE_MESSAGE_PROPERTY = "successfulShortCutCreateMessage";

	/**
	 * Propriedade que define a mensagem que é exibida quando estiver sendo
	 * criado um short cut.
	 */
	public static final String SHORTCUT_CREATE_MESSAGE_PROPERTY = "shortCutCreateMessage";

	/**
	 * Propriedade que define o nome do arquivo launcher que será utilizado.
	 */
	public static final String LAUNCHER_FILE_NAME_PROPERTY = "launcherFileName";

	/**
	 * Propriedade que define a classe utilizada para criar o splash screen.
	 */
	public static final String SPLASH_SCREEN_CLASS = "splashScreenClass";

	/**
	 * Name of the remote properties file, appended to the download host, which ends with "/".
	 */
	public static final String LAUNCHER_PROPERTIES_FILE = "launcher.properties";

	/**
	 * Remote names of the app jar and of its MD5 file, both relative to the download host.
	 */
	public static final String APP_JAR_FILE = "app.jar";

	public static final String APP_JAR_MD5_FILE = "app.jar.md5";

	/**
	 * Tamanho mínimo de argumentos para o pre launcher (separado de seus
	 * argumentos)
	 */
	public static final int REQUIRED_PRE_LAUNCHER_ARGS_SIZE = 2;

	/**
	 * Tamanho mínimo de argumentos para o launcher (separado de seus
	 * argumentos)
	 */
	public static final int MINIMAL_LAUNCHER_ARGS_SIZE = 3;

	/**
	 * Marcador de inicio que indica que o app está visível.
	 */
	public static final String APP_VISIBLE_MARKER = "APP-VISIBLE";

	/**
	 * Número padrão da porta de Debug da JVM.
	 */
	public static final int DEFAULT_DEBUG_PORT = 5000;

	/**
	 * Prefixes of local jar names. getJARsInDirectory compares them against lowercased file names,
	 * so they must stay lowercase. Downloaded jars are named prefix + millis + ".jar".
	 */
	private static final String LAUNCHER_PREFIX = "launcher.";
	private static final String APP_PREFIX = "app.";

	/**
	 * Objeto logger.
	 */
	protected static final Logger logger = Logger.getLogger("Logger");

	/**
	 * Mode names accepted by start, compared ignoring case. The prelauncher passes the launcher or
	 * launcher-debug mode to its child JVM.
	 */
	private static final String MODE_PRELAUNCHER = "prelauncher";
	private static final String MODE_LAUNCHER = "launcher";
    private static final String MODE_PRELAUNCHER_DEBUG = "prelauncher-debug";
    private static final String MODE_LAUNCHER_DEBUG = "launcher-debug";

	/**
	 * Error codes appended to this prefix: ERROR-001 means the process failed to start, ERROR-002
	 * means the wait was interrupted, and ERROR-003 means the process exited with a nonzero code.
	 */
	private static final String APP_EXE_ERROR_MSG = "Ocorreu um erro ao executar a aplicação: ";

	/**
	 * Filled from the classpath resource /version.properties by loadVersionProperties. It stays
	 * null until that call, and its "version" key is logged and passed to the app.
	 */
	private Properties versionProperties;

	/**
	 * Command prefix for every child JVM. ProcessBuilder resolves "java" through the PATH of the
	 * current process.
	 */
	private static final String[] JAR_CMD = {"java", "-jar"};

	protected abstract String getApplicationAcronym();

	protected abstract String getAppURL();

	/**
	 * Adds a trailing slash only when one is missing, then "launcher/". For example, "base" and
	 * "base/" both become "base/launcher/".
	 */
	private final String getDownloadURL() {
		String downloadURL = getAppURL();
		if (!downloadURL.endsWith("/")) {
			downloadURL += '/';
		}
		return downloadURL + "launcher" + '/';
	}

	/**
	 * Reads the key "serverHost." + environment, e.g. "serverHost.prod". It throws if the key is
	 * absent and needs loadLauncherProperties to have run first.
	 */
	protected String getServerURL(String environment) {
		return getLauncherProperty("serverHost." + environment);
	}

	protected String getServerURL() {
		return getServerURL(getDefaultEnvironment());
	}

	protected abstract String getDefaultEnvironment();

	protected String getWindowsCurrentUserDesktopPath() {
		return System.getenv("userprofile") + "/" + WINDOWS_DESKTOP;
	}

	/**
	 * Recupera a porta para debug. Por padrao e 5000
	 */
    protected int getDebugPort() {
        return DEFAULT_DEBUG_PORT;
    }

	/**
	 * Carrega o arquivo de versão do launcher.
	 */
	protected void loadVersionProperties() {
		// Each call replaces the previous Properties. A missing resource makes getResourceAsStream
		// return null, and the load failure is logged and rethrown as IllegalStateException.
		versionProperties = new Properties();
		try {
			versionProperties.load(Launcher.class.getResourceAsStream("/version.properties"));
		} catch (Exception e) {
			logger.severe("Não foi possível carregar o arquivo de versão:" + e.getMessage());
			throw new IllegalStateException("Não foi possível carregar o arquivo de versão", e);
		}
	}

	protected abstract String getLinkName();

	public void start(String[] args) throws Exception {

		logger.info("start: " + Arrays.toString(args));
		// Must run before any log of the version, since both modes read versionProperties.
		loadVersionProperties();

		if (args.length > 0) {
			// A first argument of "version", in any case, only logs the launcher version and ends
			// the JVM with code 0.
			if (args[0].equalsIgnoreCase("version")) {
				logger.info("launcher version: " + versionProperties.getProperty("version"));
				System.exit(0);
			}
		}

		// Sem argumentos, considerar o modo PreLauncher
		boolean createShortcut = false;
		if (args.length == 0) {
			// Same argument shape a caller would pass explicitly: mode, download URL, environment.
			// The shortcut is only considered on this no-argument path.
			args = new String[]{MODE_PRELAUNCHER, getDownloadURL(),
					getDefaultEnvironment()};
			createShortcut = true;
		}

		String firstArg = args[0];
		// Drops the mode, so each start method receives its own arguments beginning at index 0.
		String[] otherArgs = Arrays.copyOfRange(args, 1, args.length);
		if (firstArg.equalsIgnoreCase(MODE_PRELAUNCHER)) {
			startPreLauncher(false, createShortcut, otherArgs);
		} else if (firstArg.equalsIgnoreCase(MODE_PRELAUNCHER_DEBUG)) {
			startPreLauncher(true, createShortcut, otherArgs);
		} else if (firstArg.equalsIgnoreCase(MODE_LAUNCHER)) {
			startLauncher(false, otherArgs);
		} else if (firstArg.equalsIgnoreCase(MODE_LAUNCHER_DEBUG)) {
			startLauncher(true, otherArgs);
		} else {
			logger.severe("Ação não reconhecida: " + firstArg);
			// An unknown mode only logs and queues an error dialog; start then returns normally.
			error("Ação não reconhecida: " + firstArg);
		}
	}

	public void startPreLauncher(boolean debug, boolean createShortcut, String[] args) {

		SplashScreen splashScreen = null;

		try {

			// Closing the splash window ends the whole JVM, including any download in progress.
			splashScreen = buildSplashScreen();
			splashScreen.setResizable(false);
			splashScreen.pack();
			splashScreen.setLocationRelativeTo(null);
			splashScreen.addWindowListener(new WindowAdapter() {
                @Override
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			splashScreen.setMessage("Atualizando a aplicação...");
			splashScreen.setProgressBarIndeterminate(true);
			splashScreen.setVisible(true);

			// Verifica OS:
			OS os = OS.getOS();
			// A null OS is treated as unknown, and the outer catch shows the message in a dialog.
			if (os == null) {
				throw new IllegalStateException(
						"Não foi possível obter o nome do sistema operacional.");
			}

			// The base folder named by the OS must already exist; only the app folder and
			// environment folder below it are created.
			Path rootInstallDir = Paths.get(os.getRootInstallDirVariable());
			if (!Files.exists(rootInstallDir)) {
				throw new IllegalStateException(
						"Diretório raiz inexistente: "
								+ rootInstallDir.toString());
			}

			// Verifica diretorio para resolver pre e launcher
			if (os.equals(OS.WINDOWS)) {
				// Windows uses a plain folder named after the acronym. Linux and Mac prefix it
				// with a dot, e.g. "XYZ" becomes ".XYZ".
				rootInstallDir = rootInstallDir.resolve(getApplicationAcronym());
			} else if (os.equals(OS.LINUX) || os.equals(OS.MAC)) {
				rootInstallDir = rootInstallDir.resolve("." + getApplicationAcronym());
			} else {
				throw new IllegalStateException(
						"OS não suportado: " + os.name());
			}

			if (!Files.exists(rootInstallDir)) {
				// createDirectory makes one level only, which works because the parent was checked
				// above.
				Files.createDirectory(rootInstallDir);
			}

			// Both log files sit in the app folder shared by all environments. The launcher log
			// path is handed to the child JVM.
			String preLauncherLogPath = rootInstallDir.resolve("pre_launcher.log")
					.toString();
			String launcherLogPath = rootInstallDir.resolve("launcher.log")
					.toString();

			// inicializa os loggers
			logger.setUseParentHandlers(false);

			// Parent handlers are turned off first so records are not printed twice through the
			// root logger.
			ConsoleHandler consoleHandler = new ConsoleHandler();
			consoleHandler.setFormatter(new LoggerFormatter());
			logger.addHandler(consoleHandler);

			// sempre inicializa o log PreLauncher
			FileHandler fileHandler = new FileHandler(preLauncherLogPath);
			// FileHandler replaces the log file on each run, so the prelauncher log holds only the
			// latest run.
			fileHandler.setFormatter(new LoggerFormatter());
			logger.addHandler(fileHandler);

			logger.info("launcher version: " + versionProperties.getProperty("version"));
			logger.info("preLauncher args: " + Arrays.toString(args));

			String javaVersion = System.getProperty("java.version");
			if (javaVersion == null) {
				throw new IllegalStateException("Não foi possível obter a versão do Java");
			}
			logger.info("Java version: " + javaVersion);

			// Index 0 is the download host and index 1 the environment; any later entries are
			// forwarded to the launcher.
			if (args.length < REQUIRED_PRE_LAUNCHER_ARGS_SIZE) {
				throw new IllegalArgumentException(
                    "É necessário informar ao menos a URL para o instalador do sistema e o nome do ambiente.");
			}

			String downloadHost = args[0];
			// Trailing slash so file names below can be appended directly.
			if (!downloadHost.endsWith("/")) {
				downloadHost += "/";
			}

			// Must precede every getLauncherProperty and getServerURL call, which read
			// launcherProperties.
			loadLauncherProperties(downloadHost);

			// Lowercased so the folder name and the "serverHost." key match however the
			// environment was typed, e.g. "PROD" becomes "prod".
			String environment = args[1].toLowerCase();
			logger.info("environment: " + environment);
			String serverURL = getServerURL(environment).toLowerCase();

			String protocolVersion = getLauncherProperty(PROTOCOL_VERSION_PROPERTY);

			// Valida versão esperada versão do protocolo.
			if (!PROTOCOL_VERSION.equals(protocolVersion)) {
				// On a protocol mismatch, invokeAndWait blocks until the warning is closed and the
				// JVM then exits with 0, so nothing is downloaded.
				final String wrongProtocolVersionMessage = getLauncherProperty(
						WRONG_PROTOCOL_VERSION_MESSAGE_PROPERTY);
				splashScreen.dispose();
				SwingUtilities.invokeAndWait(() -> JOptionPane.showMessageDialog(null, wrongProtocolVersionMessage,
                    getApplicationAcronym(), JOptionPane.WARNING_MESSAGE));
				System.exit(0);
			}

			String launcherFileName = getLauncherProperty(
					LAUNCHER_FILE_NAME_PROPERTY);
			// All remote files are resolved against the same download host, e.g. host +
			// launcherFileName + ".md5".
			String launcherJarMd5Url = downloadHost + launcherFileName + ".md5";
			String launcherJarUrl = downloadHost + launcherFileName;
			String launcherIconUrl = downloadHost + getApplicationAcronym() + ".ico";
			String appJarMd5Url = downloadHost + APP_JAR_MD5_FILE;
			String appJarUrl = downloadHost + APP_JAR_FILE;

            // Only a no-argument start on Windows can create the shortcut, and only when it does
            // not exist yet. Otherwise execution goes on to the update.
            if (createShortcut && os.equals(OS.WINDOWS)) {

                String shortcutFilename = getApplicationAcronym() + ".lnk";
                Path shortCutPath = Paths.get(getWindowsCurrentUserDesktopPath())
						.resolve(shortcutFilename);
				if (!shortCutPath.toFile().exists()) {

                    final String successfulShortCutCreateMessage = getLauncherProperty(
                            SUCCESSFUL_SHORTCUT_CREATE_MESSAGE_PROPERTY);
                    final String shortCutCreateMessage = getLauncherProperty(
                            SHORTCUT_CREATE_MESSAGE_PROPERTY);
                    splashScreen.setMessage(shortCutCreateMessage);

					// Jar and icon are written to the app folder, not the environment folder, and
					// overwritten without an MD5 check. The shortcut targets this jar.
					Path jar = rootInstallDir.resolve(getApplicationAcronym() + ".jar");
					Path ico = rootInstallDir.resolve(getApplicationAcronym() + ".ico");

					download(splashScreen, launcherJarUrl, jar);
					download(splashScreen, launcherIconUrl, ico);

                    ShellLink sl = ShellLink.createLink(jar.toString());
                    sl.setName(getLinkName());
                    sl.setIconLocation(ico.toString());
                    sl.saveTo(shortCutPath.toString());

                    splashScreen.dispose();
                    SwingUtilities.invokeAndWait(() -> JOptionPane.showMessageDialog(null,
                        successfulShortCutCreateMessage, getApplicationAcronym(), JOptionPane.INFORMATION_MESSAGE));

					// The run ends after the shortcut is created, so the update and launch do not
					// happen in this run.
					System.exit(0);
				}
			}

			// Each environment keeps its own copies of the launcher and app jars.
			rootInstallDir = rootInstallDir.resolve(environment);
			if (!Files.exists(rootInstallDir)) {
				Files.createDirectory(rootInstallDir);
			}

            // Each call returns the path of a local jar that matches the remote MD5, downloading a
            // new one when none matches. The launcher jar is handled before the app jar.
            String launcherJarFile = download(splashScreen, rootInstallDir, launcherJarMd5Url, launcherJarUrl,
                    LAUNCHER_PREFIX);
            String appJarFile = download(splashScreen, rootInstallDir, appJarMd5Url, appJarUrl, APP_PREFIX);

			splashScreen.setProgressBarIndeterminate(true);
			splashScreen.dispose();

			Process process;
			try {

				// Builds "java -jar <launcherJar> launcher|launcher-debug <launcherLog> <appJar>
				// <serverURL> [extra...]". After start strips the mode, this is the args[0..2]
				// layout that startLauncher expects.
				List<String> params = new ArrayList<>();
				Collections.addAll(params, JAR_CMD);
				params.add(launcherJarFile);
				if(debug){
				    params.add(MODE_LAUNCHER_DEBUG);
                } else {
                    params.add(MODE_LAUNCHER);
                }
				params.add(launcherLogPath); // log do launcher
				params.add(appJarFile); // jar do app
				params.add(serverURL);

				// Arguments beyond the URL and environment pass through unchanged.
				for (int i = REQUIRED_PRE_LAUNCHER_ARGS_SIZE; i < args.length; i++) {
					params.add(args[i]);
				}

				StringJoiner stringJoiner = new StringJoiner(" ");
				for (String param : params) {
					stringJoiner.add(param);
				}
				logger.info("Executando: " + stringJoiner.toString());

                // The child inherits this process's console, so its output appears here.
                process = startProcess(params);

			} catch (Exception e) {
				throw new IllegalStateException(APP_EXE_ERROR_MSG + "ERROR-001",
						e);
			}

			try {
				// Blocks until the launcher JVM exits. The launcher calls System.exit(0) once the
				// app signals it is visible, so the app keeps running afterwards.
				process.waitFor();
			} catch (InterruptedException e) {
				throw new IllegalStateException(APP_EXE_ERROR_MSG + "ERROR-002",
						e);
			}

			if (process.exitValue() != 0) {
				throw new IllegalStateException(APP_EXE_ERROR_MSG + "ERROR-003"
				);
			}

		} catch (Exception e) {
			// splashScreen is null when buildSplashScreen itself threw.
			if(splashScreen != null) {
			 	splashScreen.dispose();
			}
			// Errors are logged with their full cause chain and shown in a dialog. The method then
			// returns without calling System.exit.
			logException(e);
			error(e.getMessage());
		}
	}

    private Process startProcess(List<String> params) throws IOException {
        ProcessBuilder builder = new ProcessBuilder(params);
        // inheritIO sends the child's stdin, stdout and stderr to this JVM's own streams, so they
        // need not be read here.
        builder.inheritIO();
        return builder.start();
    }

    /**
     * Kept so getLauncherProperty can name the source file in its error message.
     */
    private String launcherPropertiesUrl;
	private Properties launcherProperties;

	/**
	 * Carrega o arquivo de propriedades
	 *
	 * @param host endereço base de onde o arquivo é obtido.
	 */
	protected void loadLauncherProperties(String host) {
		// Plain concatenation, so callers must pass a host that ends with "/".
		launcherPropertiesUrl = host + LAUNCHER_PROPERTIES_FILE;
		logger.info("launcherPropertiesUrl: " + launcherPropertiesUrl);
		launcherProperties = new Properties();
		try {
			URL url = new URL(launcherPropertiesUrl);
			// Reads through a UTF-8 reader rather than the ISO-8859-1 that
			// Properties.load(InputStream) would assume.
			try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				launcherProperties.load(reader);
			}
		} catch (Exception e) {
			throw new IllegalStateException("Não foi possível carregar o arquivo de propriedades: "
					+ launcherPropertiesUrl, e);
		}
	}

	private void logException(Exception e) {
		Throwable cause = e;
		// Walks getCause until null, logging the message and every stack frame at each level.
		while (cause != null) {
			logger.severe(cause.getMessage());
			for (StackTraceElement stackTraceElement : cause.getStackTrace()) {
				logger.severe(stackTraceElement.toString());
			}
			cause = cause.getCause();
		}
	}

	// Executa o launcher informado no modo prelauncher
    protected void executeNewLauncher(String launcherJarFile, String downloadURL, String environment,
                                      String... args) {
        Process process;
		try {

			// Builds "java -jar <jar> prelauncher <downloadURL> <environment> [args...]", the
			// layout start expects. The child therefore runs startPreLauncher without creating a
			// shortcut.
			List<String> params = new ArrayList<>();
			Collections.addAll(params, JAR_CMD);
			params.add(launcherJarFile);
			params.add(MODE_PRELAUNCHER);
            params.add(downloadURL);
			params.add(environment);
			Collections.addAll(params, args);

			StringJoiner stringJoiner = new StringJoiner(" ");
			for (String param : params) {
				stringJoiner.add(param);
			}
			logger.info("Executando: " + stringJoiner.toString());

            process = startProcess(params);

		} catch (Exception e) {
			throw new IllegalStateException(APP_EXE_ERROR_MSG + "ERROR-001", e);
		}

		try {
			// Waits for the new prelauncher to finish and applies the same three error codes as
			// startPreLauncher.
			process.waitFor();
		} catch (InterruptedException e) {
			throw new IllegalStateException(APP_EXE_ERROR_MSG + "ERROR-002", e);
		}

		if (process.exitValue() != 0) {
			throw new IllegalStateException(APP_EXE_ERROR_MSG + "ERROR-003");
		}
	}

	public void executeNewLauncher(String... args) throws IOException {
		// Uses the default environment, then delegates to the overload taking an environment.
		executeNewLauncher(getDefaultEnvironment(), args);
	}

	public void executeNewLauncher(String env, String... args)
			throws IOException {
        // Uses the launcher jar already installed for env and the base download URL from
        // getDownloadURL.
        executeNewLauncher(getInstalledLauncherJarFilename(env), getDownloadURL(), env, args);
	}

	/**
	 * Resolves the same folders as startPreLauncher but never creates them; a missing app or
	 * environment folder throws.
	 */
	private String getInstalledLauncherJarFilename(String environment)
			throws IOException {

		// Verifica OS:
		OS os = OS.getOS();
		if (os == null) {
			throw new IllegalStateException(
					"Não foi possível obter o nome do sistema operacional.");
		}

		Path rootInstallDir = Paths.get(os.getRootInstallDirVariable());
		if (!Files.exists(rootInstallDir)) {
			throw new IllegalStateException(
					"Diretório raiz inexistente: " + rootInstallDir.toString());
		}

		// Verifica diretorio para resolver pre e launcher
		if (os.equals(OS.WINDOWS)) {
			rootInstallDir = rootInstallDir.resolve(getApplicationAcronym());
		} else if (os.equals(OS.LINUX)
				|| os.equals(OS.MAC)) {
			rootInstallDir = rootInstallDir.resolve("." + getApplicationAcronym());
		} else {
			throw new IllegalStateException("OS não suportado: " + os.name());
		}

		if (!Files.exists(rootInstallDir)) {
			throw new IllegalStateException(
					"Diretório inexistente: " + rootInstallDir.toString());
		}

		rootInstallDir = rootInstallDir.resolve(environment);
		if (!Files.exists(rootInstallDir)) {
			throw new IllegalStateException(
					"Diretório inexistente: " + rootInstallDir.toString());
		}

		List<Path> jarsInDirectory = getJARsInDirectory(rootInstallDir,
				LAUNCHER_PREFIX);

		if (jarsInDirectory.size() > 0) {
			// Lexicographic order of "launcher.<millis>.jar" names, so among timestamps with the
			// same digit count the last entry is the newest.
			Path jarFile = jarsInDirectory.get(jarsInDirectory.size() - 1);

			return jarFile.toString();
		} else {
			throw new IllegalStateException("App jar não localizado no diretório: " + rootInstallDir.toString());
		}
	}

	private List<Path> getJARsInDirectory(Path rootInstallDir, String prefix)
			throws IOException {
		// Lists only direct children, and try-with-resources closes the directory stream. A file
		// qualifies when its lowercased name starts with the prefix and ends with ".jar".
		try (Stream<Path> files = Files.list(rootInstallDir)) {
			return files
				.filter(file -> Files.isRegularFile(file)).filter(path -> {
					return path.getFileName().toString().toLowerCase()
							.startsWith(prefix);
				}).filter(path -> {
					return path.getFileName().toString().toLowerCase()
							.endsWith(".jar");
				})//
				.sorted()//
				.collect(Collectors.toList());
		}
	}

	/**
	 * Download dos arquivos necessários para execução do app
	 *
     * @param splashScreen tela de progresso.
     * @param rootInstallDir diretório de instalacao.
	 * @param md5Url      url do md5
	 * @param jarUrl      url do jar
	 * @param prefix      prefixo do nome do arquivo.
     * @return o caminho do jar.
     */
    private String download(SplashScreen splashScreen, Path rootInstallDir, String md5Url, String jarUrl, String prefix)
            throws Exception {

		List<Path> jarsInDirectory = getJARsInDirectory(rootInstallDir,
				prefix);

		if (jarsInDirectory.size() > 0) {
			logger.info("JAR localizado no diretório.");

			// Only the last jar in sorted order is checked against the remote MD5, and older ones
			// are ignored.
			Path jarFile = jarsInDirectory.get(jarsInDirectory.size() - 1);

			logger.info("Obtendo MD5 de '" + md5Url + "'...");
			// Both digests are lowercase hex, so the remote file must contain just the digest; its
			// lines are joined with no separator.
			String correctMd5 = getMD5FromURL(md5Url);
			logger.info("MD5: " + correctMd5);

			logger.info("Gerando MD5 do JAR...");
			String md5Jar = getMD5(jarFile).toLowerCase();
			logger.info("MD5 do JAR: " + md5Jar);

			// A match returns the existing jar and skips the download.
			if (correctMd5.equals(md5Jar)) {
				logger.info("MD5 correto");
				// Neste ponto terminou o download
				return jarFile.toString();
			} else {
				logger.info("MD5s não são iguais");
			}
		}

		// Reached when no jar exists or the digests differ. Every jar with this prefix is deleted,
		// and a failed delete is logged and skipped.
		if (jarsInDirectory.size() > 0) {
			logger.info("Apagando JARs antigos...");
			for (Path oldJar : jarsInDirectory) {
				try {
					Files.delete(oldJar);
				} catch (Exception e) {
					logger.info("Erro ao apagar o JAR: " + oldJar);
				}
			}
		}

		logger.info("Atualizando versão...");
		// Timestamped name, e.g. "app.<millis>.jar", so later downloads sort after earlier ones.
		Path jarFile = rootInstallDir.resolve(prefix + System.currentTimeMillis()
				+ ".jar");

		download(splashScreen, jarUrl, jarFile);
		logger.info("Download do novo JAR realizado.");

		return jarFile.toString();
	}

	private String getLauncherProperty(String property) {
		String value = launcherProperties.getProperty(property);
		// A missing key is a hard error naming the properties URL, never a default value.
		if (value == null) {
			throw new IllegalStateException("A propriedade " + property
					+ " não foi definida no arquivo de properties: " + launcherPropertiesUrl);
		} else {
			return value;
		}
	}

	/**
	 * Escreve uma mensagem de erro.
	 *
	 * @param message a mensagem a ser exibida.
	 */
	protected void error(String message) {
		// invokeLater does not wait, so the caller continues while the dialog is queued.
		SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(null, message, "Erro",
				JOptionPane.ERROR_MESSAGE));
	}

	private void download(SplashScreen splashScreen, String fileURL, Path target) {
		try {
			splashScreen.setProgressBarIndeterminate(false);

			URL url = new URL(fileURL);

			URLConnection connection = url.openConnection();

			// Content length in bytes, held as a double so that 100 * downloaded below cannot
			// overflow an int on large files.
			double completeFileSize = connection.getContentLength();

			try (BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
					FileOutputStream fos = new FileOutputStream(target.toFile());
					BufferedOutputStream bout = new BufferedOutputStream(fos, 1024)) {
				byte[] data = new byte[1024];
				int bytesRead;
				double downloadedFileSize = 0;
				int currentProgress;
				while ((bytesRead = in.read(data, 0, 1024)) >= 0) {
					downloadedFileSize += bytesRead;
					// Percent done, e.g. 1024 of 2048 bytes gives 50.
					currentProgress = (int) (100 * downloadedFileSize / completeFileSize);
					splashScreen.setProgressBarValue(currentProgress);

					// try-with-resources closes bout first, which flushes its buffer into the
					// file.
					bout.write(data, 0, bytesRead);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Erro ao realizar download: " + fileURL, e);
		}

	}

	private String getMD5FromURL(String md5Url) {
		try {
			URL url = new URL(md5Url);
			URLConnection connection = url.openConnection();

			try (BufferedReader in =
					new BufferedReader(new InputStreamReader(connection.getInputStream()))) {

				StringBuilder response = new StringBuilder();
				String inputLine;
				// Lines are concatenated without newlines, and the result is lowercased to compare
				// with getMD5.
				while ((inputLine = in.readLine()) != null) {
					response.append(inputLine);
				}
				return response.toString().toLowerCase();
			}
		} catch (Exception e) {
			throw new IllegalStateException("Não foi possível obter o md5: " + md5Url, e);
		}
	}

	private String getMD5(Path path) {
		try (FileInputStream fis = new FileInputStream(path.toFile())) {
			MessageDigest md = MessageDigest.getInstance("MD5");

			byte[] dataBytes = new byte[1024];

			int nread;

			// Hashes the file in 1 KB chunks so the whole jar is never held in memory.
			while ((nread = fis.read(dataBytes)) != -1) {
				md.update(dataBytes, 0, nread);
			}

			byte[] mdbytes = md.digest();

			// printHexBinary returns uppercase hex, so download lowercases it before comparing.
			return DatatypeConverter.printHexBinary(mdbytes);
		} catch (Exception e) {
			throw new IllegalStateException("Não foi possível obter o md5: " + path.toString(), e);
		}
	}

	/**
	 * Método que deve ser implementado pelas classes concretas de modo a prover
	 * os parâmetros da aplicação.
	 *
	 * @param serverURL     a URL do servidor.
	 * @param launcherVersion   a versão do launcher.
	 * @return a lista de parâmentros com os nomes dos parâemtros. Por exemplo,
	 * "--server_url".
	 */
	protected abstract List<String> buildParameters(String serverURL,
			String launcherVersion);

	private List<String> buildParameters(String appURL, String serverURL,
			String launcherVersion) {
		List<String> params = new ArrayList<>();
		// "--app_url" and the URL form a single argument containing a space, because
		// ProcessBuilder passes each list entry as one argument. The subclass parameters follow.
		params.add("--app_url " + appURL);
		params.addAll(buildParameters(serverURL, launcherVersion));
		return params;
	}

	/**
	 * Método para abrir a apliacação
	 *
     * @param debug    Habilita o modo depuracao se passado
	 * @param args     os parâmetros da aplicação.
	 * @throws Exception Erro qualquer na abertura.
	 */
    public void startLauncher(boolean debug, String[] args) throws Exception {

        // Closing this window also ends the JVM.
        SplashScreen splashScreen = buildSplashScreen();
		splashScreen.setMessage("Abrindo a aplicação...");
		splashScreen.setProgressBarIndeterminate(true);
		splashScreen.setResizable(false);
		splashScreen.pack();
		splashScreen.setLocationRelativeTo(null);
		splashScreen.addWindowListener(new WindowAdapter() {
            @Override
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		splashScreen.setVisible(true);

		try {

			// args holds, in order, the log path, app jar and server URL, as built by
			// startPreLauncher; later entries are extra app arguments.
			if (args.length < MINIMAL_LAUNCHER_ARGS_SIZE) {
				throw new IllegalArgumentException("Parâmetros inválidos.");
			}

			String launcherLogPath = args[0];
			String appJarFile = args[1];
			String serverURL = args[2];

			// inicializa o logger do launcher
			logger.setUseParentHandlers(false);

			// Only a file handler is added here. This JVM's console is already inherited from the
			// prelauncher.
			FileHandler fileHandler = new FileHandler(launcherLogPath);
			fileHandler.setLevel(Level.ALL);
			fileHandler.setFormatter(new LoggerFormatter());
			logger.addHandler(fileHandler);

			logger.info("launcher version: " + versionProperties.getProperty("version"));
			logger.info("appJarFile: " + appJarFile);

			if (args.length == MINIMAL_LAUNCHER_ARGS_SIZE) {
				logger.info("Nenhum argumento recebido.");
			} else {
				logger.info("Argumentos recebidos:");
				for (int i = MINIMAL_LAUNCHER_ARGS_SIZE; i < args.length; i++) {
					logger.info("   " + args[i]);
				}
			}

			// Passed to the subclass so the app receives the launcher version.
			String launcherVersion = versionProperties.getProperty("version");

			List<String> params = new ArrayList<>();
			Collections.addAll(params, JAR_CMD);
			if (debug) {
                // suspend=y makes the app JVM wait for a debugger on getDebugPort(), 5000 by
                // default, before running.
                params.add(String.format("-agentlib:jdwp=transport=dt_socket,server=y,suspend=y,address=%d",
                        getDebugPort()));
			}
			params.add(appJarFile);
			params.addAll(buildParameters(getAppURL(), serverURL, launcherVersion));
			// Extra arguments go after the subclass parameters.
			for (int i = MINIMAL_LAUNCHER_ARGS_SIZE; i < args.length; i++) {
				params.add(args[i]);
			}

			StringJoiner stringJoiner = new StringJoiner(" ");
			for (String param : params) {
				stringJoiner.add(param);
			}
			logger.info("Executando: " + stringJoiner.toString());

			// Without inheritIO the app's output comes through pipes, which are read below.
			ProcessBuilder builder = new ProcessBuilder(params);

			Process process = builder.start();

			// Stderr is drained on its own thread while stdout is read here.
			new StreamLogger(splashScreen, process.getErrorStream()).start();

			try (BufferedReader br = new BufferedReader(
					new InputStreamReader(process.getInputStream()))) {
				String line;
				// Lines before the marker are logged. Reading stops at the marker or when the app
				// closes stdout.
				while ((line = br.readLine()) != null) {
					if (line.equals(APP_VISIBLE_MARKER)) {
						break;
					} else {
						logger.info("App output: " + line);
					}
				}
			}

			// Exits with 0 after the marker or end of stdout, which lets the prelauncher's waitFor
			// succeed. It also ends the StreamLogger thread.
			System.exit(0);
		} catch (Exception e) {
			// Logs the stack trace and cause chain, closes the splash, then rethrows to the caller
			// of start.
			e.printStackTrace();
			logException(e);
			splashScreen.dispose();
			throw e;
		}
	}

	/**
	 * Método que gera a tela de progresso durante a atualização da aplicação.
	 *
	 * @return a tela de progresso.
	 */
	protected abstract SplashScreen buildSplashScreen();

	/**
	 * Logs each stderr line of the app at SEVERE level. After end of stream, any output at all
	 * closes the splash and shows an error dialog, which can only happen if the stream ends before
	 * this JVM exits.
	 */
	static class StreamLogger extends Thread {
		final SplashScreen splashScreen;
		final InputStream errorStream;

		StreamLogger(SplashScreen splashScreen, InputStream errorStream) {
			this.splashScreen = splashScreen;
			this.errorStream = errorStream;
		}

        @Override
		public void run() {
			boolean hasError = false;
			try (BufferedReader br = new BufferedReader(
					new InputStreamReader(errorStream));) {
				String line;
				while ((line = br.readLine()) != null) {
					logger.severe(line);
					// Any stderr line counts as an error, including warnings.
					hasError = true;
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
			if (hasError) {
				splashScreen.dispose();
                SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(null,
                        "Ocorreu erro ao abrir a aplicação", "Erro", JOptionPane.ERROR_MESSAGE));
			}
		}
	}
}
