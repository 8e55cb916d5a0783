/*
 * Base class for CRUD Swing actions: it holds the panel they act on, so subclasses reach its
 * selection, descriptor and texts through getMainPanel.
 */
package obritix.javautils.gui.crud.gui.actions;

import javax.swing.AbstractAction;

import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;

/**
 * 
 * Classe base das ações do CRUD.
 * 
 */
public abstract class RegistrationAction<M, I> extends AbstractAction {

    /** painel principal **/
    private final RegistrationMainPanel<M, I> mainPanel;

    public RegistrationAction(RegistrationMainPanel<M, I> mainPanel) {
	this.mainPanel = mainPanel;
    }

    public RegistrationMainPanel<M, I> getMainPanel() {
	return mainPanel;
    }
}
