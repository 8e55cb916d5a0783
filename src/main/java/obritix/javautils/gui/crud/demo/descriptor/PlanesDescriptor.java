/*
 * Describes the planes CRUD to the generic panel: rows come from the shared PlanesProxy.PLANES
 * list, column 0 shows the name and column 1 the length with an "m" suffix. Model and screen
 * objects are both Plane, so toIHCObject returns its argument, and edits copy fields onto the
 * stored instance. The add, delete and edit callbacks change the list or the object directly and
 * each returns true. The menu and toolbar methods build new action instances on every call, so the
 * labels reflect the selection at that moment.
 */
package obritix.javautils.gui.crud.demo.descriptor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import obritix.javautils.gui.crud.IRegistrationDescriptor;
import obritix.javautils.gui.crud.demo.actions.PlaneDeleteAction;
import obritix.javautils.gui.crud.demo.actions.PlaneEditAction;
import obritix.javautils.gui.crud.demo.logic.Plane;
import obritix.javautils.gui.crud.demo.proxy.PlanesProxy;
import obritix.javautils.gui.crud.demo.view.PlaneEditPanel;
import obritix.javautils.gui.crud.gui.actions.RegistrationAction;
import obritix.javautils.gui.crud.gui.actions.RegistrationAddAction;
import obritix.javautils.gui.crud.gui.edition.RegistrationEditionPanel;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;

public class PlanesDescriptor implements IRegistrationDescriptor<Plane, Plane> {

	public int getColumnWidth(int columnIndex) {
		// Column 0 (name) gets 50 and any other index 150.
		return columnIndex == 0 ? 50 : 150;
	}

	public int getNumColumns() {
		return 2;
	}

	public int getNumObjects() {
		return PlanesProxy.PLANES.size();
	}

	public Plane getObject(int row) {
		// The row indexes the list directly, so an index outside 0 to size-1 throws
		// IndexOutOfBoundsException.
		return PlanesProxy.PLANES.get(row);
	}

	public String getColumnName(int columnIndex) {
		return columnIndex == 0 ? "Nome" : "Compr.";
	}

	@Override
	public void renderColumn(JLabel label, Plane plane, int columnIndex, boolean isSelected) {
		if (columnIndex == 0) {
			label.setText(plane.name);
		} else {
			label.setText(plane.lengthMeters + "m");
		}
	}

	public boolean delCallback(Plane object) {
		// Plane does not override equals, so this removes by identity and needs the exact listed
		// instance.
		PlanesProxy.PLANES.remove(object);
		return true;
	}

	public boolean addCallback(Plane object) {
		PlanesProxy.PLANES.add(object);
		return true;
	}

	public Plane toIHCObject(Plane object) {
		return object;
	}

	public RegistrationEditionPanel<Plane, Plane> getRegistrationEditPanel(RegistrationMainPanel<Plane, Plane> mainPanel) {
		return new PlaneEditPanel(mainPanel);
	}

	public boolean editCallback(Plane oldObject, Plane newObject) {
		// Copying fields keeps the same object at the same list position, so the table shows the
		// change after a refresh.
		oldObject.name = newObject.name;
		oldObject.lengthMeters = newObject.lengthMeters;
		return true;
	}

	public List<RegistrationAction<Plane, Plane>> getPopupMenuActions(RegistrationMainPanel<Plane, Plane> mainPanel) {
		List<RegistrationAction<Plane, Plane>> actions = new ArrayList<RegistrationAction<Plane, Plane>>();
		actions.add(new PlaneDeleteAction(mainPanel));
		actions.add(new PlaneEditAction(mainPanel));
		return actions;
	}

	public List<RegistrationAction<Plane, Plane>> getOthersMenuActions(RegistrationMainPanel<Plane, Plane> mainPanel) {
		List<RegistrationAction<Plane, Plane>> actions = new ArrayList<RegistrationAction<Plane, Plane>>();
		actions.add(new PlaneEditAction(mainPanel));
		return actions;
	}

	public Class<?> getColumnClass() {
		return Object.class;
	}

	public List<RegistrationAction<Plane, Plane>> getToolbarActions(RegistrationMainPanel<Plane, Plane> mainPanel) {
		List<RegistrationAction<Plane, Plane>> actions = new ArrayList<RegistrationAction<Plane, Plane>>();
		actions.add(new RegistrationAddAction<Plane, Plane>(mainPanel));
		actions.add(new PlaneEditAction(mainPanel));
		actions.add(new PlaneDeleteAction(mainPanel));
		return actions;
	}
}
