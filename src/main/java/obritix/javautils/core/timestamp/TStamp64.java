/*
 * Encodes the value from UniqueTimeStamp as a fixed nine-character string over a 64-symbol
 * alphabet, built once in the constructor and returned unchanged by toString.
 */
package obritix.javautils.core.timestamp;

public final class TStamp64
{
    private final String str_conv =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    private final int NCHARS = 9;
    private String uniq_id = "";

    /**
     * Construtor padrao
     */
    public TStamp64()
    {
        long tempo_us = new UniqueTimeStamp().toLong();
        // Nine six-bit digits keep only the low 54 bits, and each pass prepends, so the lowest
        // bits end up rightmost.
        for(int i = NCHARS - 1; i >= 0; i--)
        {
            // Example: 65 gives 65 & 63 = 1, so 'B'; the shift leaves 1, another 'B'; then zeros
            // give 'A', so "AAAAAAABB".
            uniq_id = str_conv.charAt((int) (tempo_us & 0x3f)) + uniq_id;
            tempo_us >>= 6;
        }
    }

    /**
     * Retorna o time stamp "codificado"
     * @return time stamp
     */
    @Override
    public String toString()
    {
        return uniq_id;
    }
}
