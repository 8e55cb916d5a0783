/*
 * Loads the CRUD's small GIF icons once, at class initialization, from resources/images/ relative
 * to this class's package; callers use the public constants.
 */
package obritix.javautils.gui.crud;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * 
 * Manipulador de imagens utilizado pelo CRUD.
 * 
 */
public class RegistrationImages {

	public static final ImageIcon ICON_ADD_16 = createImageIcon("Add16.gif");
	public static final ImageIcon ICON_EDIT_16 = createImageIcon("Edit16.gif");
	public static final ImageIcon ICON_DELETE_16 = createImageIcon("Delete16.gif");
	public static final ImageIcon ICON_DOWN_4 = createImageIcon("Down4.gif");

	protected static ImageIcon createImageIcon(String imageIconName) {
		String DIR = "resources/images/";
		URL res = RegistrationImages.class.getResource(DIR + imageIconName);
		// A missing resource yields null instead of an exception, so any icon constant may be
		// null.
		if (res == null) {
			return null;
		}
		return new ImageIcon(res);
	}
}
