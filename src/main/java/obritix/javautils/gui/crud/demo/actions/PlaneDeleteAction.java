/*
 * Extends the default delete action by adding the selected plane's name to its label.
 */
package obritix.javautils.gui.crud.demo.actions;

import javax.swing.Action;

import obritix.javautils.gui.crud.demo.logic.Plane;
import obritix.javautils.gui.crud.gui.actions.RegistrationDeleteAction;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;

public class PlaneDeleteAction extends RegistrationDeleteAction<Plane, Plane> {

	public PlaneDeleteAction(RegistrationMainPanel<Plane, Plane> mainPanel) {
		super(mainPanel);
		// The selection is read once, at construction; the label keeps that plane's name, and it
		// stays generic if nothing was selected.
		Plane plane = mainPanel.getSelectedObject();
		if (plane != null) {
			putValue(Action.NAME, getValue(Action.NAME) + " " + plane.name);
		}
	}

}
