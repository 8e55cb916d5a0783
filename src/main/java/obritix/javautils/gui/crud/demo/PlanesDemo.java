/*
 * Opens the planes demo window: a PlanesDescriptor supplies data and behavior to a
 * RegistrationMainPanel for the en_US locale, which sits below a title label in an 800 by 600
 * frame.
 */
package obritix.javautils.gui.crud.demo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

import obritix.javautils.gui.crud.demo.descriptor.PlanesDescriptor;
import obritix.javautils.gui.crud.demo.logic.Plane;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;

public class PlanesDemo {

	public static void main(String[] args) {

		JFrame frame = new JFrame();
		frame.setLayout(new BorderLayout());
		frame.add(BorderLayout.NORTH, new JLabel("Planes:"));
		PlanesDescriptor descriptor = new PlanesDescriptor();
		Locale locale = new Locale("en", "US");
		// The descriptor is the panel's only source of rows, columns, callbacks and actions.
		RegistrationMainPanel<Plane, Plane> mainPanel = new RegistrationMainPanel<Plane, Plane>(descriptor, locale);
		frame.add(BorderLayout.CENTER, mainPanel);
		frame.setPreferredSize(new Dimension(800, 600));
		frame.setSize(new Dimension(800, 600));
		// Closing the window ends the program.
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
