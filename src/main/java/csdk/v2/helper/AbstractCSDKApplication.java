package csdk.v2.helper;

import csdk.v2.api.application.ApplicationException;
import csdk.v2.api.application.IMessage;
import csdk.v2.api.application.manager.IApplicationManagerContext;
import csdk.v2.api.command.CommandException;
import csdk.v2.api.command.IAlgorithmTemplate;
import csdk.v2.api.command.ICommandContext;
import csdk.v2.api.command.ICommandObserver;
import csdk.v2.api.command.IFlowTemplate;
import csdk.v2.api.core.ICSDKEnvironment;
import csdk.v2.api.filesystem.FileSelectionType;
import csdk.v2.api.filesystem.IFile;
import csdk.v2.api.filesystem.local.ILocalFileSystemContext;
import csdk.v2.api.filesystem.local.LocalFileSystemException;
import csdk.v2.api.filesystem.project.IProjectContext;
import csdk.v2.api.filesystem.project.IProjectObserver;
import csdk.v2.api.filesystem.project.ProjectException;
import csdk.v2.helper.application.AbstractApplication;

import java.awt.Window;

/**
 * Adiciona a implementação de todos os contextos para utilização em C-SDK.
 *
 */
public abstract class AbstractCSDKApplication extends AbstractApplication
		implements 
		// contextos
		IProjectContext, ILocalFileSystemContext, ICommandContext, IApplicationManagerContext {
	
	private IProjectContext projectContext;
	private ILocalFileSystemContext localFileSystemContext;
	private ICommandContext commandContext;
	private IApplicationManagerContext appManagerContext;

	/**
	 * @param csdkInterface {@link ICSDKEnvironment} que será responsável por gerenciar o ciclo de vida dessa instância
	 */
	public AbstractCSDKApplication(ICSDKEnvironment csdkInterface) {
		super(csdkInterface);
		this.projectContext = getContext(IProjectContext.class);
		this.localFileSystemContext = getContext(ILocalFileSystemContext.class);
		this.commandContext = getContext(ICommandContext.class);
		this.appManagerContext = getContext(IApplicationManagerContext.class);
	}
	
	/**
	 * Apresenta ao usuário uma Interface de Navegação onde é possível procurar,
	 * buscar e selecionar um arquivo dentro da área de projetos de C-SDK com
	 * operações de abertura (open). Para usar essa navegação, destina-se um
	 * conjunto de tipos de arquivos aceitos e o tipo de seleção, os quais dados
	 * de entrada do método.
	 * <p>
	 * Todos os argumentos de entrada podem ser nulos, mas caso tenham um valor,
	 * ele deve ser válido, ou seja:
	 * <ul>
	 * <li>'fileTypes' deve ser uma lista de tipos de arquivos de C-SDK
	 * registrados e 'allowAll' deve ser verdadeiro. Caso contrário, ambos
	 * devem ser nulos.</li>
	 * <li>'currentDir' deve ser um diretório válido no projeto atual do C-SDK.
	 * Caso seja nulo, o diretório raiz do projeto deve ser utilizado</li>
	 * <li>'projectPath' deve ser um diretório válido no projeto passado como
	 * argumento. Caso seja nulo, o diretório 'raiz' do projeto deve ser
	 * utilizado</li>
	 * <li>'selectionType' deve ser um valor nulo ou uma das constantes presentes
	 * na interface {@link FileSelectionType}.</li>
	 * </ul>
	 * 
	 * @param fileTypes
	 *                Tipos de Arquivos aceitos para operação. Se o parâmetro
	 *                'allowAll' for verdadeiro, essa lista deve ser nula
	 * @param allowAll
	 *                Opção de ser utilizar todos os arquivos do C-SDK e não
	 *                apenas os registrados na variável 'fileTypes'. Deve ter
	 *                valor verdadeiro caso a lista não seja informada.
	 * @param currentDir
	 *                Diretório dentro do projeto do C-SDK em que a busca será
	 *                iniciada. Pode ser nulo para indicar o diretório raíz do
	 *                projeto
	 * @param selectionType
	 *                Tipo de seleção desejada a ser tratada pela interface.
	 *                Pode ser unica, multiplas ou apenas pastas
	 * @param owner
	 *                Janela de referência. Serve para definir a exibição da
	 *                janela, posição relativa, etc...
	 * @return Lista de arquivos do C-SDK escolhidos pelo operador, ou nulo,
	 *         caso a operação tenha sido cancelada.
	 * @throws ProjectException
	 *                 caso a operação com o projeto não possa ser realizada por
	 *                 alguma razão
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua contexto de projeto
	 *                 disponível
	 */
	@Override
	public final IFile browseProjectFileInOpenMode(String[] fileTypes, boolean allowAll, IFile currentDir, FileSelectionType selectionType, Window owner) throws ProjectException {
		checkProjectContext();
		return projectContext.browseProjectFileInOpenMode(fileTypes, allowAll, currentDir, selectionType, owner);
	}

	/**
	 * Apresenta ao usuário uma versão da Interface de Navegação original que
	 * permite a abertura de múltiplos arquivos.
	 * <p>
	 * Todos os argumentos de entrada podem ser nulos, mas caso tenham um valor,
	 * ele deve ser válido, ou seja:
	 * <ul>
	 * <li>'fileTypes' deve ser uma lista de tipos de arquivos de C-SDK
	 * registrados e 'allowAll' deve ser verdadeiro. Caso contrário, ambos
	 * devem ser nulos.</li>
	 * <li>'currentDir' deve ser um diretório válido no projeto atual do C-SDK.
	 * Caso seja nulo, o diretório raiz do projeto deve ser utilizado</li>
	 * <li>'projectPath' deve ser um diretório válido no projeto passado como
	 * argumento. Caso seja nulo, o diretório 'raiz' do projeto deve ser
	 * utilizado</li>
	 * <li>'selectionType' deve ser um valor nulo ou uma das constantes presentes
	 * na interface {@link FileSelectionType}.</li>
	 * </ul>
	 * 
	 * @param fileTypes
	 *                Tipos de Arquivos aceitos para operação. Se o parâmetro
	 *                'allowAll' for verdadeiro, essa lista deve ser nula
	 * @param allowAll
	 *                Opção de ser utilizar todos os arquivos do C-SDK e não
	 *                apenas os registrados na variável 'fileTypes'. Deve ter
	 *                valor verdadeiro caso a lista não seja informada.
	 * @param currentDir
	 *                Diretório dentro do projeto do C-SDK em que a busca será
	 *                iniciada. Pode ser nulo para indicar o diretório raíz do
	 *                projeto
	 * @param selectionType
	 *                Tipo de seleção desejada a ser tratada pela interface.
	 *                Pode ser unica, múltiplas ou apenas pastas
	 * @param owner
	 *                Janela de referência. Serve para definir a exibição da
	 *                janela, posição relativa, etc...
	 * @return Lista de arquivos do C-SDK escolhidos pelo operador já presentes
	 *         no projeto e que ainda existam. Se a operação foi cancelada ou
	 *         nenhum arquivo foi escolhido, então o valor deve ser nulo
	 * @throws ProjectException
	 *                 caso a operação com o projeto não possa ser realizada por
	 *                 alguma razão
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua contexto de projeto
	 *                 disponível
	 */
	@Override
	public IFile[] browseMultipleProjectFilesInOpenMode(String[] fileTypes, boolean allowAll, IFile currentDir, FileSelectionType selectionType, Window owner) throws ProjectException {
		checkProjectContext();
		return projectContext.browseMultipleProjectFilesInOpenMode(fileTypes, allowAll, currentDir, selectionType, owner);
	}

	/**
	 * Apresenta ao usuário uma Interface de Navegação onde é possível procurar,
	 * buscar e selecionar um arquivo dentro da área de projetos de C-SDK com
	 * operações de salvar (save). Para usar essa navegação, destina-se um
	 * conjunto de tipos de arquivos aceitos e o tipo de seleção, os quais dados
	 * de entrada do método.
	 * <p>
	 * Todos os argumentos de entrada podem ser nulos, mas caso tenham um valor,
	 * ele deve ser válido, ou seja:
	 * <ul>
	 * <li>'fileTypes' deve ser uma lista de tipos de arquivos de C-SDK
	 * registrados e 'allowAll' deve ser verdadeiro. Caso contrário, ambos
	 * devem ser nulos.</li>
	 * <li>'currentDir' deve ser um diretório válido no projeto atual do C-SDK.
	 * Caso seja nulo, o diretório raiz do projeto deve ser utilizado</li>
	 * <li>'projectPath' deve ser um diretório válido no projeto passado como
	 * argumento. Caso seja nulo, o diretório 'raiz' do projeto deve ser
	 * utilizado</li>
	 * <li>'selectionType' deve ser um valor nulo ou uma das constantes presentes
	 * na interface {@link FileSelectionType}.</li>
	 * </ul>
	 * 
	 * @param fileTypes
	 *                Tipos de Arquivos aceitos para operação. Se o parâmetro
	 *                'allowAll' for verdadeiro, essa lista deve ser nula
	 * @param allowAll
	 *                Opção de ser utilizar todos os arquivos do C-SDK e não
	 *                apenas os registrados na variável 'fileTypes'. Deve ter
	 *                valor verdadeiro caso a lista não seja informada.
	 * @param currentDir
	 *                Diretório dentro do projeto do C-SDK em que a busca será
	 *                iniciada. Pode ser nulo para indicar o diretório raíz do
	 *                projeto
	 * @param owner
	 *                Janela de referência. Serve para definir a exibição da
	 *                janela, posição relativa, etc...
	 * @return Lista de arquivos do C-SDK escolhidos pelo operador, ou nulo,
	 *         caso a operação tenha sido cancelada.
	 * @throws ProjectException
	 *                 caso a operação com o projeto não possa ser realizada por
	 *                 alguma razão
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua contexto de projeto
	 *                 disponível
	 */
	@Override
	public final IFile browseProjectFileInSaveMode(String[] fileTypes, boolean allowAll, IFile currentDir, Window owner) throws ProjectException {
		checkProjectContext();
		return projectContext.browseProjectFileInSaveMode(fileTypes, allowAll, currentDir, owner);
	}

	/**
	 * Obtém o representante de um arquivo existente no projeto por meio de
	 * acesso direto a um caminho válido. Ou seja, o arquivo ali descrito deve
	 * existir no projeto da C-SDK.
	 * <p>
	 * 
	 * @see AbstractCSDKApplication#browseProjectFileInOpenMode(String[],
	 *      boolean, IFile, FileSelectionType, Window)
	 * 
	 * @param projectPath
	 *                Caminho do projeto que se refere ao arquivo a ser obtido.
	 *                Deve ser similar a {"pasta1", "pasta2", ..., "pastaN",
	 *                "arquivo"}
	 * @param owner
	 *                Janela de referência. Serve para definir a exibição da
	 *                janela, posição relativa, etc...
	 * @return Representante do arquivo para operações, ou nulo, caso o mesmo
	 *         não exista mais no projeto, ou a operação tenha sido cancelada
	 * @throws ProjectException
	 *                 caso a operação com o projeto não possa ser realizada por
	 *                 alguma razão
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua contexto de projeto
	 *                 disponível
	 */
	@Override
	public final IFile getProjectFile(String[] projectPath, Window owner) throws ProjectException {
		checkProjectContext();
		return projectContext.getProjectFile(projectPath, owner);
	}

	/**
	 * Cria e adiciona um arquivo ao projeto atual do C-SDK com o nome e o tipo
	 * informados. O representante do mesmo é retornado para uso posterior.
	 * <p>
	 * 
	 * @see AbstractCSDKApplication#browseProjectFileInSaveMode(String[],
	 *      boolean, IFile, Window)
	 * 
	 * @param projectPath
	 *                Caminho do diretório do projeto em que o arquivo será
	 *                criado
	 * @param fileName
	 *                Nome do arquivo dentro do projeto atual. O nome do arquivo
	 *                não deve conter '\', '/' ou acessos relativos (i.e. "..",
	 *                ".")
	 * @param fileType
	 *                Tipo do arquivo a ser criado
	 * @param owner
	 *                Janela de referência. Serve para definir a exibição da
	 *                janela, posição relativa, etc...
	 * @return Representante do arquivo para operações
	 * @throws ProjectException
	 *                 caso a operação com o projeto não possa ser realizada por
	 *                 alguma razão
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua contexto de projeto
	 *                 disponível
	 */
	@Override
	public final IFile createProjectFile(String[] projectPath, String fileName, String fileType, Window owner) throws ProjectException {
		checkProjectContext();
		return projectContext.createProjectFile(projectPath, fileName, fileType, owner);
	}

	/**
	 * Obtém o ID do projeto que está sendo utilizado atualmente. Caso não exista
	 * ou não esteja definido, a resposta é nula porque não é possível manipular
	 * arquivos de projetos.
	 * <p>
	 * 
	 * @see AbstractCSDKApplication#browseProjectFileInOpenMode(String[], boolean,
	 *      IFile, FileSelectionType, Window)
	 * 
	 * @return o representante do caminho do projeto, ou nulo, caso não exista
	 *         projeto.
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua contexto de projeto
	 *                 disponível
	 */
	@Override
	public final String getCurrentProjectId() {
		checkProjectContext();
		return projectContext.getCurrentProjectId();
	}

	/**
	 * Adiciona um observador de {@link IProject} que responderá quando houver
	 * ações do usuário ou do sistema que afetem a atual operação com o projeto.
	 * <p>
	 * 
	 * @see AbstractCSDKApplication#getCurrentProjectId()
	 * 
	 * @param observer
	 *                Observador de ações dentro do projeto
	 * 
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua contexto de projeto
	 *                 disponível
	 */
	
	@Override
	public void addProjectObserver(IProjectObserver observer) {
		checkProjectContext();
		projectContext.addProjectObserver(observer);
	}

	/**
	 * Remove um observador de {@link IProject} que não responderá quando houver
	 * ações do usuário ou do sistema que afetem a atual operação com o projeto.
	 * <p>
	 * 
	 * @see AbstractCSDKApplication#getCurrentProjectId()
	 * 
	 * @param observer
	 *                Observador de ações dentro do projeto
	 * 
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua contexto de projeto
	 *                 disponível
	 */
	@Override
	public void removeProjectObserver(IProjectObserver observer) {
		checkProjectContext();
		projectContext.removeProjectObserver(observer);
	}

	/**
	 * Deleta o arquivo caso ele exista no caminho do projeto informado
	 * 
	 * @param projectPath
	 *                Caminho do projeto a ser pesquisado
	 * @throws ProjectException
	 *                 Lançada apartir do momento em que a operacao não retorne
	 *                 sucesso
	 * @throws IllegalArgumentException
	 *                 Lançada apartir do momento em que o caminho aponte para
	 *                 uma pasta ou seja um caminho invalido
	 * @return True se o arquivo foi removido, ou False caso contrário
	 */
	@Override
	public boolean removeProjectFile(String[] projectPath, Window owner) throws ProjectException {
		checkProjectContext();
		return projectContext.removeProjectFile(projectPath, owner);
	}

	/**
	 * Apresenta ao usuário uma Interface de Navegação onde é possível procurar,
	 * buscar e selecionar um arquivo dentro do sistema de arquivos local
	 * acessível pela C-SDK com operações de abertura (open). Para usar essa
	 * navegação, destina-se um conjunto de tipos de arquivos aceitos e o tipo
	 * de seleção, os quais dados de entrada do método.
	 * <p>
	 * Todos os argumentos de entrada podem ser nulos, mas caso tenham um valor,
	 * ele deve ser válido, ou seja:
	 * <ul>
	 * <li>'fileTypes' deve ser uma lista de tipos de arquivos de C-SDK
	 * registrados e 'allowAll' deve ser verdadeiro. Caso contrário, ambos
	 * devem ser nulos.</li>
	 * <li>'currentPath' deve ser um diretório válido no projeto atual do
	 * sistema de arquivos local em que a navegação será iniciada. Caso seja
	 * nulo, o diretório atual da aplicação deve ser utilizado</li>
	 * <li>'projectPath' deve ser um diretório válido no projeto passado como
	 * argumento. Caso seja nulo, o diretório 'raiz' do projeto deve ser
	 * utilizado</li>
	 * <li>'selectionType' deve ser um valor nulo ou uma das constantes presentes
	 * na interface {@link FileSelectionType}.</li>
	 * </ul>
	 * 
	 * @param fileTypes
	 *                Tipos de Arquivos aceitos para operação. Se o parâmetro
	 *                'allowAll' for verdadeiro, essa lista deve ser nula
	 * @param allowAll
	 *                Opção de ser utilizar todos os arquivos e não apenas os
	 *                tipos registrados na variável 'fileTypes'. Deve ter valor
	 *                verdadeiro caso a lista não seja informada.
	 * @param currentPath
	 *                Diretório dentro do sistema de arquivos local em que a
	 *                busca será iniciada. Pode ser nulo para indicar o diretório
	 *                raíz definido pela C-SDK
	 * @param selectionType
	 *                Tipo de seleção desejada a ser tratada pela interface.
	 *                Podem ser unica, multiplas ou apenas pastas
	 * @param owner
	 *                Janela de referência. Serve para definir a exibição da
	 *                janela, posição relativa, etc...
	 * @return Lista de arquivos do sistema de arquivos local escolhidos pelo
	 *         operador, ou nulo, caso a operação tenha sido cancelada
	 * @throws LocalFileSystemException
	 *                 caso a operação com o sistema de arquivos não possa ser
	 *                 realizada por alguma razão, ou o usuário não tenha as
	 *                 permissões necessárias
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua contexto de projeto
	 *                 disponível
	 */
	@Override
	public final IFile browseLocalFileInOpenMode(String[] fileTypes, boolean allowAll, IFile currentDir, FileSelectionType fileSelectionType, Window owner) throws LocalFileSystemException {
		checkFileSystemContext();
		return localFileSystemContext.browseLocalFileInOpenMode(fileTypes, allowAll, currentDir, fileSelectionType, owner);
	}

	/**
	 * Apresenta ao usuário uma versão da Interface de Navegação original que
	 * permite a abertura de múltiplos arquivos.
	 * <p>
	 * Todos os argumentos de entrada podem ser nulos, mas caso tenham um valor,
	 * ele deve ser válido, ou seja:
	 * <ul>
	 * <li>'fileTypes' deve ser uma lista de tipos de arquivos de C-SDK
	 * registrados e 'allowAll' deve ser verdadeiro. Caso contrário, ambos
	 * devem ser nulos.</li>
	 * <li>'currentDir' deve ser um diretório válido no projeto atual do C-SDK.
	 * Caso seja nulo, o diretório raiz do sistema local deve ser utilizado</li>
	 * <li>'projectPath' deve ser um diretório válido no projeto passado como
	 * argumento. Caso seja nulo, o diretório 'raiz' do projeto deve ser
	 * utilizado</li>
	 * <li>'selectionType' deve ser um valor nulo ou uma das constantes presentes
	 * na interface {@link FileSelectionType}.</li>
	 * </ul>
	 * 
	 * @param fileTypes
	 *                Tipos de Arquivos aceitos para operação. Se o parâmetro
	 *                'allowAll' for verdadeiro, essa lista deve ser nula
	 * @param allowAll
	 *                Opção de ser utilizar todos os arquivos do C-SDK e não
	 *                apenas os registrados na variável 'fileTypes'. Deve ter
	 *                valor verdadeiro caso a lista não seja informada.
	 * @param currentDir
	 *                Diretório dentro do sistema local em que a busca será
	 *                iniciada. Pode ser nulo para indicar o diretório 'corrente
	 *                da aplicação'
	 * @param selectionType
	 *                Tipo de seleção desejada a ser tratada pela interface.
	 *                Pode ser unica, múltiplas ou apenas pastas
	 * @param owner
	 *                Janela de referência. Serve para definir a exibição da
	 *                janela, posição relativa, etc...
	 * @return Lista de arquivos atualmente existentes e compatíveis com o
	 *         sistema de arquivos local e escolhidos pelo operador. Se a
	 *         operação foi cancelada ou nenhum arquivo foi escolhido, então o
	 *         valor deve ser nulo
	 * @throws LocalFileSystemException
	 *                 caso a operação com o sistema de arquivos não possa ser
	 *                 realizada por alguma razão, ou o usuário não tenha as
	 *                 permissões necessárias
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua contexto de projeto
	 *                 disponível
	 */
	@Override
	public IFile[] browseMultipleLocalFilesInOpenMode(String[] fileTypes, boolean allowAll, IFile currentDir, FileSelectionType fileSelectionType, Window owner) throws LocalFileSystemException {
		checkFileSystemContext();
		return localFileSystemContext.browseMultipleLocalFilesInOpenMode(fileTypes, allowAll, currentDir, fileSelectionType, owner);
	}

	/**
	 * Apresenta uma Interface de Navegação onde é possível procurar e buscar um
	 * 'caminho de arquivo' no sistema de arquivos local acessível pela C-SDK,
	 * com operações de salvar (save). Para usar essa navegação, destina-se um
	 * conjunto de tipos de arquivos aceitos e o tipo de seleção.
	 * <p>
	 * Todos os argumentos de entrada podem ser nulos, mas caso tenham um valor,
	 * ele deve ser válido, ou seja:
	 * <ul>
	 * <li>'fileTypes' deve ser uma lista de tipos de arquivos de C-SDK
	 * registrados e 'allowAll' deve ser verdadeiro. Caso contrário, ambos
	 * devem ser nulos.</li>
	 * <li>'currentDir' deve ser um diretório válido no sistema de arquivos
	 * local. Caso seja nulo, o diretório 'corrente' da aplicação deve ser
	 * utilizado</li>
	 * </ul>
	 * 
	 * @param fileTypes
	 *                Tipos de Arquivos aceitos para operação. Se o parâmetro
	 *                'allowAll' for verdadeiro, essa lista deve ser nula
	 * @param allowAll
	 *                Opção de ser utilizar todos os arquivos do C-SDK e não
	 *                apenas os registrados na variável 'fileTypes'. Deve ter
	 *                valor verdadeiro caso a lista não seja informada.
	 * @param currentDir
	 *                Diretório dentro do sistema de arquivos na qual a busca
	 *                será iniciada. Pode ser nulo para indicar o diretório
	 *                'corrente da aplicação'
	 * @param owner
	 *                Janela de referência. Serve para definir a exibição da
	 *                janela, posição relativa, etc...
	 * @return O representante do caminho no sistema local, ou nulo, caso a
	 *         operação tenha sido cancelada.
	 * @throws LocalFileSystemException
	 *                 caso a operação com o sistema de arquivos não possa ser
	 *                 realizada por alguma razão, ou o usuário não tenha as
	 *                 permissões necessárias
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua contexto de projeto
	 *                 disponível
	 */
	@Override
	public final IFile browseLocalFileInSaveMode(String[] fileTypes, boolean allowAll, IFile currentDir, Window owner) throws LocalFileSystemException {
		checkFileSystemContext();
		return localFileSystemContext.browseLocalFileInSaveMode(fileTypes, allowAll, currentDir, owner);
	}

	/**
	 * Obtém o representante de um arquivo existente no sistema de arquivos
	 * local. Ou seja, o arquivo ali descrito deve existir no sistema de
	 * arquivos local e ser acessível pela C-SDK.
	 * <p>
	 * 
	 * @see ILocalFileSystemContext#browseLocalFileInOpenMode(String[],
	 *      boolean, IFile, FileSelectionType, Window)
	 * 
	 * @param localPath
	 *                Caminho do sistema de arquivos que se refere ao arquivo a
	 *                ser obtido. Deve ser similar a {"pasta1", "pasta2", ...,
	 *                "pastaN", "arquivo"}
	 * @return Representante do arquivo para operações, ou nulo, caso o mesmo
	 *         não exista mais, ou a operação tenha sido cancelada
	 * @throws LocalFileSystemException
	 *                 caso a operação com o sistema de arquivos não possa ser
	 *                 realizada por alguma razão, ou o usuário não tenha as
	 *                 permissões necessárias
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua contexto de projeto
	 *                 disponível
	 */
	@Override
	public IFile getLocalFile(String[] localPath) throws LocalFileSystemException {
		checkFileSystemContext();
		return localFileSystemContext.getLocalFile(localPath);
	}

	/**
	 * Cria um arquivo ou diretório no sistema de arquivos local atualmente
	 * acessível com o nome informado. O representante do mesmo é retornado
	 * para uso posterior.
	 * <p>
	 * 
	 * @see AbstractCSDKApplication#browseLocalFileInSaveMode(String[],
	 *      boolean, IFile, Window)
	 * 
	 * @param localPath
	 *                Caminho do diretório em que o arquivo será criado
	 * @param name
	 *                Nome do arquivo ou diretório a ser criado
	 * @param isDir
	 *                Indica se deve ser criado um diretório
	 * @return Representante do arquivo para operações
	 * @throws LocalFileSystemException
	 *                 caso a operação com o sistema de arquivo não possa ser
	 *                 realizada, ou o usuário não tenha as permissões
	 *                 necessárias
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua contexto de projeto
	 *                 disponível
	 */
	@Override
	public final IFile createLocalFile(String[] localPath, String name, boolean isDir) throws LocalFileSystemException {
		checkFileSystemContext();
		return localFileSystemContext.createLocalFile(localPath, name, isDir);
	}

	/**
	 * Deleta o arquivo caso ele exista no caminho relativo informado
	 * 
	 * @param localPath
	 *                Caminho relativo no diretório corrente a ser pesquisado
	 * @return True se o arquivo foi removido, ou False caso contrário
	 * @throws LocalFileSystemException
	 *                 Lançada apartir do momento em que a operacao não retorne
	 *                 sucesso
	 * @throws IllegalArgumentException
	 *                 Lançada apartir do momento em que o caminho aponte para
	 *                 uma pasta ou se seja um caminho invalido
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua contexto de projeto
	 *                 disponível
	 */
	@Override
	public boolean removeLocalFile(String[] localPath) throws LocalFileSystemException {
		checkFileSystemContext();
		return localFileSystemContext.removeLocalFile(localPath);
	}

	/**
	 * Executa a instância do algoritmo em um servidor local ou em servidor
	 * remoto, onde as variáveis do algoritmo podem estar a disposição
	 * 
	 * @param algorithm
	 *                Algoritmo a ser executado e seus parâmetros
	 * @param title
	 *                Título da execução, apenas para fins de exibição ao usuário
	 * @param sgDbName
	 *                Nome do servidor SGA em que a instância será
	 *                executada. Se nulo, então a instância será executada na
	 *                máquina local observada pela aplicação
	 * @param owner
	 *                Janela de referência. Serve para definir a exibição da
	 *                janela, posição relativa, etc...
	 * @param observer
	 *                Objeto que acompanhará o efeito da tarefa na plataforma
	 *                C-SDK
	 * @return A chave com que a aplicação chamadora pode encontrar os valores do
	 *         Output Map produzido pela aplicação.
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua esse contexto disponível
	 * @throws CommandException
	 *                 caso a execução contenha um problema de parametrização
	 *                 inválida ou de execução local, na máquina que estiver
	 *                 sendo observada pela aplicação, por exemplo.
	 */
	@Override
	public final String executeAlgorithm(IAlgorithmTemplate algorithm, String title, String sgDbName, Window owner, ICommandObserver observer) throws CommandException {
		checkCommandContext();
		return commandContext.executeAlgorithm(algorithm, title, sgDbName, owner, observer);
	}

	/**
	 * Executa a instância do algoritmo em um servidor local ou em servidor
	 * remoto, onde as variáveis do algoritmo podem estar a disposição
	 * 
	 * @param flow
	 *                Instância do fluxograma a ser executado
	 * @param title
	 *                Título da execução, apenas para fins de exibição ao usuário
	 * @param sgDbName
	 *                Nome do servidor SGA em que a instância será
	 *                executada. Se nulo, então a instância será executada na
	 *                máquina local observada pela aplicação
	 * @param owner
	 *                Janela de referência. Serve para definir a exibição da
	 *                janela, posição relativa, etc...
	 * @param observer
	 *                Objeto que acompanhará o efeito da tarefa na plataforma C-SDK
	 * @return A chave com que a aplicação chamadora pode encontrar os valores do
	 *         Output Map produzido pela aplicação.
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua esse contexto disponível
	 * @throws CommandException
	 *                 caso a execução contenha um problema de parametrização
	 *                 inválida ou de execução local, na máquina que estiver
	 *                 sendo observada pela aplicação, por exemplo.
	 */
	@Override
	public final String executeFlow(IFlowTemplate flow, String title, String sgDbName, Window owner, ICommandObserver observer) throws CommandException {
		checkCommandContext();
		return commandContext.executeFlow(flow, title, sgDbName, owner, observer);
	}
	
	/**
	 * @return <code>true</code> caso exista um contexto de projeto disponível em tempo de execução 
	 */
	public boolean isProjectContextAvailable() {
		return projectContext != null && projectContext.isActive();
	}
	
	/**
	 * @return <code>true</code> caso um projeto esteja aberto em tempo de execução 
	 */
	public boolean isProjectOpen() {
		return isProjectContextAvailable() && getCurrentProjectId() != null;
	}
	
	/**
	 * @return <code>true</code> caso exista um contexto de sistema de arquivos 
	 * disponível em tempo de execução
	 */
	public boolean isFileSystemContextAvailable() {
		return localFileSystemContext != null && localFileSystemContext.isActive();
	}

	/**
	 * @return <code>true</code> caso exista um contexto de comando disponível em tempo de execução 
	 */
	public boolean isCommandContextAvailable() {
		return commandContext != null && commandContext.isActive();
	}
	
	/**
	 * @return <code>true</code> caso exista um contexto para o gerenciador de 
	 * aplicação disponível na plataforma 
	 */
	public boolean isApplicationManagerContextAvailable() {
		return appManagerContext != null && appManagerContext.isActive();
	}
	
	/**
	 * Executa a aplicação (Executavel ou JAR) que foi registrada na plataforma SGCSDK e
	 * retorna o identificador da instancia com que podera se comunicar com essa.
	 * 
	 * @param applicationName
	 *                Nome da aplicação que foi cadastrada na plataforma SGCSDK.
	 * 
	 * @return O identificador da instancia criada pelo execução da aplicação
	 * 
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua esse contexto disponível em tempo de execução
	 *                 instalado <br>
	 * @throws ApplicationException
	 *                 caso exista um problema durante a execução da aplicação, podendo ser por um 
	 *                 problema de configuração da plataforma (Verifique se todas as dependências 
	 *                 foram registradas), ou pela aplicação em si. (Por exemplo: Falhas na conexão,
	 *                 falhas de estado na aplicação, etc.)
	 */
	@Override
	public String runApplication(String applicationName) throws ApplicationException {
		checkApplicationManagerContext();
		return appManagerContext.runApplication(applicationName);
	}

	/**
	 * Verifica se uma aplicação com o identificado ainda existe e está executando
	 * 
	 * @param instanceId
	 *                Identificador retornado pelo metodo <code>runApplication (IApplicationManagerContext.runApplication)</code>
	 *                e passado por parâmetro para essa função.
	 * 
	 * @return <code>True</code> caso a instancia ainda esteja executando
	 * 
	 * @throws UnsupportedOperationException
	 *           caso o motor de C-SDK não possua esse contexto disponível em tempo de execução instalado
	 * @throws IllegalArgumentException
	 *                 Quando a aplicação que está sendo referenciada não é a mesma
	 *                 que criou a instancia.
	 */
	@Override
	public boolean isApplicationRunning(String instanceId) {
		checkApplicationManagerContext();
		return appManagerContext.isApplicationRunning(instanceId);
	}

	/**
	 * Encerra uma instancia anteriormente criada pelo método <code>runApplication(IApplicationManagerContext.runApplication)</code>
	 * 
	 * @param instanceId
	 *                Identificador retornado na criação da instancia.
	 * 
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua esse contexto disponível em tempo de execução instalado
	 *                 do SGCSDK <br>
	 * @throws IllegalStateException
	 *           caso a instancia não exista ou ela já tenha sido encerrada anteriormente
	 * @throws IllegalArgumentException
	 *                 Quando a aplicação que está sendo referenciada não é a mesma
	 *                 que criou a instancia.
	 */
	@Override
	public void killApplication(String instanceId) throws ApplicationException {
		checkApplicationManagerContext();
		appManagerContext.killApplication(instanceId);
	}

	/**
	 * Envia uma mensagem para a aplicação remota destinatária e sua resposta é
	 * posteriormente recebida no método abstrato
	 * <code>asyncMessageReceived(Object, boolean)</code> assim que disponível.
	 * 
	 * @param instanceId
	 *                Identificador da aplicação destinatária
	 * @param message
	 *                Mensagem a ser enviada
	 * 
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua esse contexto disponível em tempo de execução instalado
	 *                 do SGCSDK <br>
	 * @throws IllegalStateException
	 *           caso a instancia não exista ou ela já tenha sido encerrada anteriormente
	 * @throws ApplicationException
	 *                 quando a operação não pode ser efetuada por uma razão
	 *                 externa
	 */
	@Override
	public void sendAsyncMessage(String instanceId, IMessage message) throws ApplicationException {
		checkApplicationManagerContext();
		appManagerContext.sendAsyncMessage(instanceId, message);
	}

	/**
	 * Envia uma mensagem para a aplicação remota destinatária e bloqueia até a
	 * obtenção da resposta.
	 * 
	 * @param instanceId
	 *                Identificador da aplicação destinatária
	 * @param message
	 *                Mensagem a ser enviada
	 * 
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua esse contexto disponível em tempo de execução instalado
	 *                 do SGCSDK <br>
	 * @throws IllegalStateException
	 *           caso a instancia não exista ou ela já tenha sido encerrada anteriormente
	 * @throws ApplicationException
	 *                 quando a operação não pode ser efetuada por uma razão
	 *                 externa
	 */
	@Override
	public Object sendSyncMessage(String instanceId, IMessage message) throws ApplicationException {
		checkApplicationManagerContext();
		return appManagerContext.sendSyncMessage(instanceId, message);
	}

	/**
	 * Envia a <code>message</code> assincrona para todas todas as
	 * aplicações remotas que estão conectadas com essa.
	 * 
	 * @param message
	 *                Mensagem a ser enviada
	 * 
	 * @throws UnsupportedOperationException
	 *                 caso o motor de C-SDK não possua esse contexto
	 *                 disponível em tempo de execução instalado
	 *                 do SGCSDK <br>
	 * @throws IllegalStateException
	 *           caso a instancia não exista ou ela já tenha sido encerrada anteriormente
	 * @throws ApplicationException
	 *                 quando a operação não pode ser efetuada por uma razão
	 *                 externa
	 */
	@Override
	public void broadcastAsyncMessage(IMessage message) throws ApplicationException {
		checkApplicationManagerContext();
		appManagerContext.broadcastAsyncMessage(message);
	}

	/**
	 * Verifica se o contexto de projeto está disponível
	 */
	private void checkProjectContext() {
		if(!isProjectContextAvailable()) {
			throw new ContextNotAvailableException(IProjectContext.class);
		}
	}

	/**
	 * Verifica se o contexto de sistema de arquivos está disponível 
	 */
	private void checkFileSystemContext() {
		if(!isFileSystemContextAvailable()) {
			throw new ContextNotAvailableException(ILocalFileSystemContext.class);
		}
	}
	
	/**
	 * Verifica se o contexto de comandos está disponível 
	 */
	private void checkCommandContext() {
		if(!isCommandContextAvailable()) {
			throw new ContextNotAvailableException(ICommandContext.class);
		}
	}
	
	/**
	 * Verifica se o contexto do gerenciador de aplicações está disponível 
	 */
	private void checkApplicationManagerContext() {
		if(!isApplicationManagerContextAvailable()) {
			throw new ContextNotAvailableException(IApplicationManagerContext.class);
		}
	}

	@Override
	protected void disposeContexts() {
		super.disposeContexts();
		
		// nulifica todos os contextos
		commandContext = null;
		localFileSystemContext = null;
		projectContext = null;
		appManagerContext = null;
	}
	
}
