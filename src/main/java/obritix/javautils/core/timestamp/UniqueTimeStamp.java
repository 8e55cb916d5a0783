package obritix.javautils.core.timestamp;

import java.time.Instant;

/**
 * Marca de tempo em microssegundos, estritamente crescente de uma chamada
 * para outra na mesma JVM
 */
public final class UniqueTimeStamp
{
    private static long last = 0;

    private final long tempo_us;

    /**
     * Construtor padrao
     */
    public UniqueTimeStamp()
    {
        Instant instant = Instant.now();
        long now = instant.getEpochSecond() * 1000000 + instant.getNano() / 1000;
        synchronized(UniqueTimeStamp.class)
        {
            if(now <= last)
                now = last + 1;
            last = now;
        }
        tempo_us = now;
    }

    /**
     * Retorna a marca de tempo
     * @return tempo em microssegundos
     */
    public long toLong()
    {
        return tempo_us;
    }
}
