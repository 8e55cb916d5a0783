package csdk.v1_0.api.command;

/**
 * Informações sobre a execução/processamento do comando.
 */
public interface ICommandInfo {

  /**
   * Obtém o identificador do comando.
   * 
   * @return o id do comando
   */
  String getCommandId();

  /**
   * Obtém a descrição do comando.
   * 
   * @return a descrição associada ao comando no momento de submissão
   */
  String getDescription();

  /**
   * Obtém o identificador do projeto.
   * 
   * @return o id do projeto associado ao comando
   */
  String getProjectId();

  /**
   * Obtém a forma pela qual a execução do comando foi finalizada no servidor.
   * Detalha informações sobre a execução do comando, mas não
   * garante que a execução ocorreu sem problemas.
   * 
   * @return o tipo de finalização do comando.
   * @see #getExitCode()
   * @see #getGuiltyNodeId()
   */
  FinalizationType getFinalizationType();

  /**
   * Obtém o código de término do comando, caso tenha sido retornado.
   * 
   * @return o código de término do comando
   */
  Integer getExitCode();

  /**
   * Obtém o id do nó do comando que apresentou problemas.
   * 
   * @return o id do nó responsável.
   */
  Integer getGuiltyNodeId();

  /**
   * Obtém o tempo em que foi registrado o inicio da execução do comando, em
   * milisegundos.
   * 
   * @return o tempo de inicio do comando
   */
  Long getStartTime();

  /**
   * Obtém o termino da execução do comando, em milisegundos.
   * 
   * @return o tempo de termino da execução
   */
  Long getEndTime();

  /**
   * Obtém o tempo total consumido na execução, em segundos.
   * 
   * @return o tempo consumido
   */
  Integer getElapsedTimeSec();

  /**
   * Obtém o tempo total consumido pelo usuário na execução, em segundos.
   * 
   * @return o tempo de CPU consumido no modo usuário
   */
  Integer getUserTimeSec();

  /**
   * Obtém o tempo total de CPU consumido na execução, em segundos.
   * 
   * @return o tempo de CPU consumido
   */
  Integer getCPUTimeSec();

  /**
   * Obtém o nome do host da máquina em que o comando foi executado.
   * 
   * @return o nome do host de execução
   */
  String getExecutionHost();

  /**
   * Enumeração que indica os tipos de maneiras que o comando foi finalizado.
   */
  enum FinalizationType {

    /** Não foi possível saber o estado final do comando */
    LOST,

    /** O comando foi morto. */
    KILLED,

    /** Falha ao iniciar o processo do comando. */
    INIT_FAILURE,

    /**
     * O comando foi finalizado.<br>
     * Use o guiltyNodeId para conhecer o nó responsável pela finalização da
     * execução do comando.
     */
    COMPLETED,

    /** O comando terminou com erro. Use o guiltyNodeId para descobrir o nó
    responsável. */
    ERROR,

    /** O comando terminou normalmente; o exit code pode ser usado para
    verificar o seu estado. */
    SUCCESS,

    /** O comando terminou sem código de saída do processo. */
    NO_CODE
  }
}
