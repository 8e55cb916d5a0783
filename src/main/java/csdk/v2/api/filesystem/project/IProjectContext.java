package csdk.v2.api.filesystem.project;

import csdk.v2.api.core.IContext;
import csdk.v2.api.filesystem.FileSelectionType;
import csdk.v2.api.filesystem.IFile;

import java.awt.Window;

/**
 * Contexto de acesso à área de projetos.
 */
public interface IProjectContext extends IContext {

  /**
   * Navegação para abrir um arquivo do projeto.
   * 
   * @return o arquivo escolhido, ou {@code null} se a operação foi cancelada
   * @throws ProjectException
   *           caso a operação com o projeto não possa ser realizada
   */
  IFile browseProjectFileInOpenMode(String[] fileTypes, boolean allowAll,
    IFile currentDir, FileSelectionType selectionType, Window owner)
    throws ProjectException;

  /**
   * Navegação para abrir vários arquivos do projeto.
   * 
   * @return os arquivos escolhidos, ou {@code null} se a operação foi
   *         cancelada
   * @throws ProjectException
   *           caso a operação com o projeto não possa ser realizada
   */
  IFile[] browseMultipleProjectFilesInOpenMode(String[] fileTypes,
    boolean allowAll, IFile currentDir, FileSelectionType selectionType,
    Window owner) throws ProjectException;

  /**
   * Navegação para salvar um arquivo do projeto.
   * 
   * @return o arquivo escolhido, ou {@code null} se a operação foi cancelada
   * @throws ProjectException
   *           caso a operação com o projeto não possa ser realizada
   */
  IFile browseProjectFileInSaveMode(String[] fileTypes, boolean allowAll,
    IFile currentDir, Window owner) throws ProjectException;

  /**
   * @return o arquivo do projeto no caminho dado
   * @throws ProjectException
   *           caso a operação com o projeto não possa ser realizada
   */
  IFile getProjectFile(String[] projectPath, Window owner)
    throws ProjectException;

  /**
   * @return o arquivo criado no projeto
   * @throws ProjectException
   *           caso a operação com o projeto não possa ser realizada
   */
  IFile createProjectFile(String[] projectPath, String fileName,
    String fileType, Window owner) throws ProjectException;

  /**
   * @return o identificador do projeto aberto, ou {@code null}
   */
  String getCurrentProjectId();

  void addProjectObserver(IProjectObserver observer);

  void removeProjectObserver(IProjectObserver observer);

  /**
   * @return se o arquivo foi removido
   * @throws ProjectException
   *           caso a operação com o projeto não possa ser realizada
   */
  boolean removeProjectFile(String[] projectPath, Window owner)
    throws ProjectException;
}
