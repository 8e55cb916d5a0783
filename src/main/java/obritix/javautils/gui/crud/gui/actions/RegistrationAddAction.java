package obritix.javautils.gui.crud.gui.actions;

import java.awt.event.ActionEvent;

import obritix.javautils.gui.crud.RegistrationImages;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;

/**
 * 
 * Ação utilizada para disparar a inserção de novos objetos no CRUD sob questão.
 * 
 */
public class RegistrationAddAction<M, I> extends RegistrationAction<M, I> {

	/**
	 * Unlike edit and delete this needs no selection. It only switches the panel to ADD mode.
	 */
	public void actionPerformed(ActionEvent e) {
		getMainPanel().setMode(RegistrationMainPanel.Mode.ADD);
	}

	/** cria uma nova ação padrão de inserção **/
	public RegistrationAddAction(RegistrationMainPanel<M, I> mainPanel) {
		super(mainPanel);
		putValue(NAME, mainPanel.getString("add.action"));
		putValue(SMALL_ICON, RegistrationImages.ICON_ADD_16);
		putValue(SHORT_DESCRIPTION, mainPanel.getString("add.tooltip"));
	}
}
