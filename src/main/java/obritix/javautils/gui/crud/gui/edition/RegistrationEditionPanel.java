/*
 * Abstract base for the form side of the CRUD screen. Subclasses supply the four IHC methods, and
 * the constructor hooks them to the main panel's mode changes. ADD clears the fields and unlocks
 * them. EDIT loads the selected object and unlocks the fields. VIEW clears the fields, loads the
 * selection and locks them. signalObjectEdited passes through the main panel to the buttons panel.
 */
package obritix.javautils.gui.crud.gui.edition;

import java.awt.Container;

import javax.swing.JPanel;

import obritix.javautils.gui.crud.IRegistrationEditionPanel;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;
import obritix.javautils.gui.crud.gui.main.RegistrationModeListener;

public abstract class RegistrationEditionPanel<M, I> implements IRegistrationEditionPanel<I> {

  private final RegistrationMainPanel<M, I> mainPanel;
  private JPanel registrationEditPanel;

  public RegistrationEditionPanel(final RegistrationMainPanel<M, I> mainPanel) {
    this.mainPanel = mainPanel;
    addAddModeListener();
    addViewModeListener();
    addEditModeListener();
  }

  private void addAddModeListener() {
    mainPanel.addModeListener(new RegistrationModeListener() {

      public void modeChanged(RegistrationMainPanel.Mode oldMode,
                              RegistrationMainPanel.Mode newMode) {
        if (newMode == RegistrationMainPanel.Mode.ADD) {
          clearIHC();
          setReadOnlyIHC(false);
        }
      }
    });
  }

  private void addEditModeListener() {
    mainPanel.addModeListener(new RegistrationModeListener() {
      public void modeChanged(RegistrationMainPanel.Mode oldMode,
                              RegistrationMainPanel.Mode newMode) {
        if (newMode == RegistrationMainPanel.Mode.EDIT) {
          // If nothing is selected, the fields are not cleared first and keep whatever they last
          // showed.
          I object = mainPanel.getSelectedIHCObject();
          if (object != null) {
            setObjectToIHC(object);
          }
          setReadOnlyIHC(false);
        }
      }
    });
  }

  private void addViewModeListener() {
    mainPanel.addModeListener(new RegistrationModeListener() {
      public void modeChanged(RegistrationMainPanel.Mode oldMode,
                              RegistrationMainPanel.Mode newMode) {
        if (newMode == RegistrationMainPanel.Mode.VIEW) {
          // Clearing first means that with no selection the fields come out empty instead of
          // showing stale data.
          clearIHC();
          I object = mainPanel.getSelectedIHCObject();
          if (object != null) {
            setObjectToIHC(object);
          }
          setReadOnlyIHC(true);
        }
      }
    });
  }

  /**
   * Subclasses call this as the form changes to enable or disable the confirm button, through the
   * main panel.
   */
  public void signalObjectEdited(boolean flag) {
    mainPanel.signalObjectEdited(flag);
  }

  public Container getContainer() {
    // The panel is created on the first call and the same instance is returned afterwards, so the
    // main panel's layout and any later callers share it.
    if (registrationEditPanel == null) {
      registrationEditPanel = new JPanel();
    }
    return registrationEditPanel;
  }

  // IHC --------------------------------------------- -------------------------
  public abstract I getObjectFromIHC();

  public abstract void setObjectToIHC(I obj);

  public abstract void setReadOnlyIHC(boolean flag);

  public abstract void clearIHC();
}
