package obritix.javautils.gui.crud;

import java.util.List;

import javax.swing.JLabel;

import obritix.javautils.gui.crud.gui.actions.RegistrationAction;
import obritix.javautils.gui.crud.gui.edition.RegistrationEditionPanel;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;

/**
 * 
 * Contrato para descrição dos elementos de linguagem: {@link Class}, {@link javax.swing.JTable} e
 * {@link javax.swing.JPanel} requeridos pela aplicação para o CRUD apresentado neste pacote.
 * 
 */
public interface IRegistrationDescriptor<M, I> {

	/**
	 * 
	 * @return a classe das colunas não strings (padrão);
	 */
	Class<?> getColumnClass();

	/**
	 * Largura preferida para uma coluna da tabela.
	 * 
	 * @param columnIndex
	 *            o índice da coluna;
	 */
	int getColumnWidth(int columnIndex);

	/**
	 * 
	 * @return o número de colunas da tabela a ser exibida;
	 */
	int getNumColumns();

	/**
	 * 
	 * @return o número de objetos registrados no CRUD como um todo;
	 */
	int getNumObjects();

	/**
	 * 
	 * @param row
	 * @return o objeto associado à linha;
	 */
	M getObject(int row);

	/**
	 * 
	 * @param columnIndex
	 *            o índice da coluna;
	 * @return o nome da coluna na localidade atual;
	 */
	String getColumnName(int columnIndex);

	/**
	 * 
	 * @param label
	 *            o componente onde será renderizado
	 * @param object
	 *            o objeto associado à linha
	 * @param columnIndex
	 *            o índice da coluna
	 * @param isSelected
	 *            se a linha está selecionada ou não
	 */
	void renderColumn(JLabel label, M object, int columnIndex, boolean isSelected);

	/** callback para a operação de deleção **/
	boolean delCallback(M object);

	/** callback para a operação de adição **/
	boolean addCallback(I newObject);

	/** callback para a operação de edição **/
	boolean editCallback(M oldObject, I newObject);

	/** converte o objeto do modelo para o objeto da IHC **/
	I toIHCObject(M object);

	/** retorna o painel de edição a ser passado para este CRUD **/
	RegistrationEditionPanel<M, I> getRegistrationEditPanel(RegistrationMainPanel<M, I> mainPanel);

	/** ações disponibilizadas no menu popup **/
	List<RegistrationAction<M, I>> getPopupMenuActions(RegistrationMainPanel<M, I> mainPanel);

	/** ações disponibilizadas no menu de outras ações **/
	List<RegistrationAction<M, I>> getOthersMenuActions(RegistrationMainPanel<M, I> mainPanel);

	/** ações disponibilizadas na toolbar **/
	List<RegistrationAction<M, I>> getToolbarActions(RegistrationMainPanel<M, I> mainPanel);
}
