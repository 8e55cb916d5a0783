package obritix.javautils.gui.crud.gui.actions;

import java.awt.event.ActionEvent;

import obritix.javautils.gui.crud.RegistrationImages;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;

/**
 * 
 * Ação utilizada para disparar a edição de dados no CRUD sob questão.
 * 
 */
public class RegistrationEditAction<M, I> extends RegistrationAction<M, I> {

	public void actionPerformed(ActionEvent e) {
		RegistrationMainPanel<M, I> mainPanel = getMainPanel();
		// obtem o objeto da linha selecionada
		M object = mainPanel.getSelectedObject();
		// Editing needs a selected row; without one the mode stays unchanged.
		if (object == null) {
			return;
		}
		// This action only changes the mode and passes no object, so the panel relies on its
		// current selection.
		mainPanel.setMode(RegistrationMainPanel.Mode.EDIT);
	}

	/** cria uma nova ação padrão de update **/
	public RegistrationEditAction(RegistrationMainPanel<M, I> mainPanel) {
		super(mainPanel);
		putValue(NAME, mainPanel.getString("edit.action"));
		putValue(SMALL_ICON, RegistrationImages.ICON_EDIT_16);
		putValue(SHORT_DESCRIPTION, mainPanel.getString("edit.tooltip"));
	}
}
