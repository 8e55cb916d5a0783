package csdk.v2.api.filesystem.local;

import csdk.v2.api.core.IContext;
import csdk.v2.api.filesystem.FileSelectionType;
import csdk.v2.api.filesystem.IFile;

import java.awt.Window;

/**
 * Contexto de acesso ao sistema de arquivos local.
 */
public interface ILocalFileSystemContext extends IContext {

  /**
   * Navegação para abrir um arquivo local.
   * 
   * @return o arquivo escolhido, ou {@code null} se a operação foi cancelada
   * @throws LocalFileSystemException
   *           caso a operação não possa ser realizada
   */
  IFile browseLocalFileInOpenMode(String[] fileTypes, boolean allowAll,
    IFile currentDir, FileSelectionType fileSelectionType, Window owner)
    throws LocalFileSystemException;

  /**
   * Navegação para abrir vários arquivos locais.
   * 
   * @return os arquivos escolhidos, ou {@code null} se a operação foi
   *         cancelada
   * @throws LocalFileSystemException
   *           caso a operação não possa ser realizada
   */
  IFile[] browseMultipleLocalFilesInOpenMode(String[] fileTypes,
    boolean allowAll, IFile currentDir, FileSelectionType fileSelectionType,
    Window owner) throws LocalFileSystemException;

  /**
   * Navegação para salvar um arquivo local.
   * 
   * @return o arquivo escolhido, ou {@code null} se a operação foi cancelada
   * @throws LocalFileSystemException
   *           caso a operação não possa ser realizada
   */
  IFile browseLocalFileInSaveMode(String[] fileTypes, boolean allowAll,
    IFile currentDir, Window owner) throws LocalFileSystemException;

  /**
   * @return o arquivo local no caminho dado
   * @throws LocalFileSystemException
   *           caso a operação não possa ser realizada
   */
  IFile getLocalFile(String[] localPath) throws LocalFileSystemException;

  /**
   * @return o arquivo ou diretório criado
   * @throws LocalFileSystemException
   *           caso a operação não possa ser realizada
   */
  IFile createLocalFile(String[] localPath, String name, boolean isDir)
    throws LocalFileSystemException;

  /**
   * @return se o arquivo foi removido
   * @throws LocalFileSystemException
   *           caso a operação não possa ser realizada
   */
  boolean removeLocalFile(String[] localPath) throws LocalFileSystemException;
}
