import obritix.javautils.core.timestamp.TStamp64;

/**
 * Gera tres identificadores unicos de nove caracteres.
 */
public class TStamp64Example {

    public static void main(String[] args) {
        for (int i = 0; i < 3; i++) {
            System.out.println(new TStamp64());
        }
    }
}
