package obritix.javautils.gui.crud.gui.actions;

import java.awt.event.ActionEvent;

import obritix.javautils.gui.crud.IRegistrationDescriptor;
import obritix.javautils.gui.crud.RegistrationImages;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;
import obritix.javautils.gui.crud.utils.RegistrationUtils;

/**
 * 
 * Ação utilizada para disparar a remoção de dados no CRUD sob questão.
 * 
 */
public class RegistrationDeleteAction<M, I> extends RegistrationAction<M, I> {

	public void actionPerformed(ActionEvent e) {
		final RegistrationMainPanel<M, I> mainPanel = getMainPanel();
		// obtem o objeto da linha selecionada
		final M object = mainPanel.getSelectedObject();
		// With no row selected the action does nothing.
		if (object == null) {
			return;
		}
		// A refused confirmation skips the callback and leaves the data untouched.
		if (!confirmDeletion(mainPanel, object)) {
			return;
		}
		IRegistrationDescriptor<M, I> descriptor = mainPanel.getDescriptor();
		boolean deleted = descriptor.delCallback(object);
		// passa para a GUI poder atualizar caso tenha sido deletado
		if (deleted) {
			// Refresh only when the descriptor reports removal; a false return leaves the table as
			// it is.
			mainPanel.refreshGUI();
		}
	}

	/**
	 * 
	 * @param obj
	 *            o objeto a ser removido
	 * @return <code>true</code> se a remoção deve proceder
	 */
	protected boolean confirmDeletion(RegistrationMainPanel<M, I> mainPanel, M obj) {
		// Subclasses can override this to skip or replace the default confirmation.
		return RegistrationUtils.confirmDeletion(mainPanel, obj);
	}

	/** cria uma nova ação padrão de delete **/
	public RegistrationDeleteAction(RegistrationMainPanel<M, I> mainPanel) {
		super(mainPanel);
		putValue(NAME, mainPanel.getString("delete.action"));
		putValue(SMALL_ICON, RegistrationImages.ICON_DELETE_16);
		putValue(SHORT_DESCRIPTION, mainPanel.getString("delete.tooltip"));
	}
}
