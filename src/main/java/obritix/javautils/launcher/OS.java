package obritix.javautils.launcher;

/**
 * Sistemas operacionais suportados pelo launcher.
 */
public enum OS {

	WINDOWS, LINUX, MAC;

	/**
	 * Obtém o sistema operacional atual a partir da propriedade "os.name".
	 *
	 * @return o sistema operacional, ou null se não for suportado.
	 */
	public static OS getOS() {
		String name = System.getProperty("os.name");
		if (name == null) {
			return null;
		}
		name = name.toLowerCase();
		if (name.startsWith("windows")) {
			return WINDOWS;
		}
		if (name.startsWith("linux")) {
			return LINUX;
		}
		if (name.startsWith("mac")) {
			return MAC;
		}
		return null;
	}

	/**
	 * Diretório sob o qual fica o diretório de instalação: a pasta de dados de
	 * aplicações do usuário no Windows, a pasta pessoal do usuário no Linux e
	 * no Mac.
	 *
	 * @return o caminho do diretório.
	 */
	public String getRootInstallDirVariable() {
		if (this == WINDOWS) {
			return System.getenv("APPDATA");
		}
		return System.getProperty("user.home");
	}
}
