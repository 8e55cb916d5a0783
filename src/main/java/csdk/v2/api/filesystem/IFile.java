package csdk.v2.api.filesystem;

/**
 * Arquivo manipulado por uma aplicação, local ou da área de projetos.
 */
public interface IFile {

  /**
   * Onde o arquivo se encontra.
   */
  enum FileLocationType {
    /** No sistema de arquivos local. */
    LOCAL,
    /** No servidor. */
    REMOTE
  }

  /**
   * @return onde o arquivo se encontra
   */
  FileLocationType getFileLocationType();
}
