package obritix.javautils.core.lng;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Textos internacionalizados das bibliotecas, lidos do bundle javautils_lng
 */
public class LNG
{
    /**
     * Nome base do bundle de textos no class path
     */
    public static final String LNG_BASE_NAME = "javautils_lng";

    private static final ResourceBundle bundle = ResourceBundle.getBundle(LNG_BASE_NAME);

    /**
     * Obtem o texto de uma chave; uma chave inexistente volta marcada (<<chave>>)
     * @param key chave
     * @return texto
     */
    public static String get(String key)
    {
        try
        {
            return bundle.getString(key);
        }
        catch(MissingResourceException e)
        {
            return "<<" + key + ">>";
        }
    }

    /**
     * Obtem o texto de uma chave com os argumentos colocados no texto
     * @param key  chave
     * @param args argumentos ({0}, {1}, ...)
     * @return texto
     */
    public static String get(String key, String[] args)
    {
        return MessageFormat.format(get(key), (Object[]) args);
    }

    /**
     * Locale dos textos
     * @return locale
     */
    public static Locale getLocale()
    {
        return Locale.getDefault();
    }
}
