/*
 * Lays out two labelled text fields in a two-column GridBagLayout inside the base panel's
 * container and converts between them and a Plane. Reading builds a Plane from the trimmed name
 * and the parsed length. Writing, clearing and read-only mode act on both fields together.
 */
package obritix.javautils.gui.crud.demo.view;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

import obritix.javautils.gui.crud.demo.logic.Plane;
import obritix.javautils.gui.crud.gui.edition.RegistrationEditionPanel;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;

/**
 * Edition panel of a plane: its name and its length in meters.
 */
public class PlaneEditPanel extends RegistrationEditionPanel<Plane, Plane> {

	private final JTextField nameField = new JTextField(15);
	private final JTextField lengthField = new JTextField(8);

	public PlaneEditPanel(RegistrationMainPanel<Plane, Plane> mainPanel) {
		super(mainPanel);
		Container container = getContainer();
		container.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(3, 3, 3, 3);
		gbc.anchor = GridBagConstraints.WEST;
		// Labels go in column 0 and fields in column 1, on rows 0 and 1. The same constraints
		// object is reused, so each gridx or gridy change carries over to every later add.
		gbc.gridx = 0;
		gbc.gridy = 0;
		container.add(new JLabel("Nome:"), gbc);
		gbc.gridy = 1;
		container.add(new JLabel("Compr. (m):"), gbc);
		gbc.gridx = 1;
		gbc.gridy = 0;
		container.add(nameField, gbc);
		gbc.gridy = 1;
		container.add(lengthField, gbc);
	}

	/**
	 * An empty name or a length that is no number gives null, which the CRUD refuses.
	 */
	@Override
	public Plane getObjectFromIHC() {
		String name = nameField.getText().trim();
		if (name.isEmpty()) {
			return null;
		}
		try {
			// Double.parseDouble accepts "12.5" or "1e2" (100.0) but throws on "" or "12,5", and
			// that case returns null.
			return new Plane(name, Double.parseDouble(lengthField.getText().trim()));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	@Override
	public void setObjectToIHC(Plane plane) {
		nameField.setText(plane.name);
		lengthField.setText(String.valueOf(plane.lengthMeters));
	}

	@Override
	public void setReadOnlyIHC(boolean readOnly) {
		nameField.setEditable(!readOnly);
		lengthField.setEditable(!readOnly);
	}

	@Override
	public void clearIHC() {
		nameField.setText("");
		lengthField.setText("");
	}
}
