package obritix.javautils.gui.crud;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * 
 * I18N para o CRUD sob questão.
 * 
 */
public class RegistrationBundle extends ResourceBundle {

	// armazena as chaves e os textos atuais de acordo com a localidade
	private final Properties properties = new Properties();

	private final Locale locale;

	/**
	 * For en-US this builds resources/bundles/RegistrationBundle_en_US.properties, resolved
	 * against this class's package because the path has no leading slash.
	 */
	private String getResourcePath(Locale locale) {
		String dirName = "resources/bundles/";
		String className = RegistrationBundle.class.getSimpleName();
		String name = locale.getLanguage() + "_" + locale.getCountry();
		return dirName + className + "_" + name + ".properties";
	}

	/** obtem um InputStream para o arquivo de textos de acordo com a localidade **/
	private InputStream getResourceInputStream(Locale locale) {
		return RegistrationBundle.class.getResourceAsStream(getResourcePath(locale));
	}

	/** cria um bundle para o CRUD sob questão **/
	public RegistrationBundle(Locale locale) {
		this.locale = locale;
		// With no file for the locale the properties stay empty, so every key comes back as
		// <<key>>.
		InputStream stream = getResourceInputStream(locale);
		// carrega as configurações de texto
		if (stream != null) {
			try (stream) {
				properties.load(stream);
			} catch (IOException e) {
				// A read failure is only printed, so construction never fails because of the file.
				System.err.println(getClass().getName() + ": Unsuported native locale: " + locale);
			}
		}
	}

	@Override
	protected Object handleGetObject(String key) {
		// chave nula não é aceita; chave não encontrada é devolvida marcada
		if (key == null) {
			throw new NullPointerException("Null key detected!");
		}
		// Since this never returns null, the parent bundle is never asked and
		// MissingResourceException never arises. For example, a missing add.action gives
		// <<add.action>>.
		if (!this.properties.containsKey(key)) {
			return "<<" + key + ">>";
		}
		return this.properties.get(key);
	}

	@Override
	public Locale getLocale() {
		return locale;
	}

	@Override
	public Enumeration<String> getKeys() {
		// Keys go into a set, so a key in both this bundle and the parent appears once.
		Set<String> keys = new HashSet<String>(properties.stringPropertyNames());
		Enumeration<String> parentKeys = this.parent == null ? null : this.parent.getKeys();
		if (parentKeys != null) {
			keys.addAll(Collections.list(parentKeys));
		}
		return Collections.enumeration(keys);
	}
}
