/*
 * Callback given the old and the new mode each time the main panel's mode is set.
 */
package obritix.javautils.gui.crud.gui.main;

public interface RegistrationModeListener {

  void modeChanged(RegistrationMainPanel.Mode oldmode,
                   RegistrationMainPanel.Mode newmode);

}
