package obritix.javautils.xml;

import java.io.Closeable;
import java.io.IOException;

/**
 * Utilitários do XML.
 */
public class XMLUtils {

    /**
     * Fecha o recurso, ignorando null e erros de IO.
     *
     * @param closeable recurso
     */
    public static void close(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (IOException e) {
            // nada a fazer
        }
    }
}
