package obritix.javautils.core.filter;

/**
 * Filtro de objetos
 * @param <T> tipo dos objetos filtrados
 */
public interface IFilter<T>
{
    /**
     * @param obj objeto
     * @return se o objeto passa pelo filtro
     */
    public boolean accept(T obj);
}
