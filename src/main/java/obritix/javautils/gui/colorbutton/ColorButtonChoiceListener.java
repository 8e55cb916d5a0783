package obritix.javautils.gui.colorbutton;

import java.awt.Color;

/**
 * 
 * Listener acionado na escolha de uma cor pelo usuário.
 */
public interface ColorButtonChoiceListener {
	/**
	 * Called with the button that fired the choice and the newly picked color.
	 */
	void colorChosen(ColorButton source, Color newColor);
}
