package obritix.javautils.xml;

/**
 * Interface do Iterator de XMLElementInterface para iterar as mensagens
 * dentro do conteúdo das mensagens da lista.
 */
public interface XMLListIteratorInterface {

    /**
     * Tag utilizada na iteração para obter todas as tags.
     */
    String ANY = "*";

    /**
     * Reinicia a iteração para o início da lista, direcionando a varredura para obter
     * dados apenas de uma determinada tag. Ou seja, o auxílio faz uma pré-filtragem
     * dos elementos retornados na varredura.
     *
     * @param tagName Tag a iterar nomeadamente dentros da sublista. Pode ser ANY se desejar
     *                obter todas as tags.
     */
    void reset(String tagName);

    /**
     * Reinicia a iteração para o início da lista, direcionando a varredura para obter
     * dados de todas as tags internas da lista.
     * Equivalente ao reset(ANY)
     */
    void reset();

    /**
     * Obter o próximo elemento da iteração. Serão obtidos no conteúdo da lista
     * as tags unicamente da tag corrente do iterator, isto é, aquelas específicadas
     * no reset.
     * Se o parâmetro do reset for ANY, serão obtidos os objetos da sublista de todas as tag.
     * Caso contrário, serão apenas as tags da tag corrente.
     *
     * @return Próximo elemento a ser compreendido pela tag corrente. Null se não houver mais
     */
    XMLElementInterface next();

    /**
     * Obter o próximo elemento da iteração. Serão obtidos no conteúdo da lista
     * unicamente as tags informadas.
     * Isto é, a tag indicada pode ser diferente da tag do reset e portanto a tag passada será obtida.
     * Se a tag do parâmetro for ANY, serão obtidos os objetos da sublista de todas as tag.
     *
     * @param tag Tag a recuperar do conteúdo da lista
     * @return Próximo elemento a ser compreendido pela tag indicada. Null se não houver mais.
     */
    XMLElementInterface next(String tag);

    /**
     * Informar se há mais elementos para a iteração para a tag atual, isto é, a
     * tag do reset
     *
     * @return true caso exista mais elementos para a tag atual. false caso contrário
     */
    boolean hasNext();

    /**
     * Obter a tag corrente da iteração.
     *
     * @return A tag corrente sendo buscada.
     */
    String getTag();
}
