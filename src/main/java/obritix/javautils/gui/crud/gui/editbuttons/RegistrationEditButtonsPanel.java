/*
 * Panel with the cancel and confirm buttons, whose state and labels follow the main panel's mode.
 * The constructor registers mode listeners on the main panel. ADD and EDIT enable both buttons and
 * set the confirm label, while VIEW disables both. Confirm reads the form object from the edit
 * panel and passes it to the descriptor's add or edit callback. On success it refreshes the table
 * and returns to VIEW. Cancel only returns to VIEW. The edit panel can also enable or disable
 * confirm through the main panel's signalObjectEdited.
 */
package obritix.javautils.gui.crud.gui.editbuttons;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import obritix.javautils.gui.GUIUtils;
import obritix.javautils.gui.crud.IRegistrationDescriptor;
import obritix.javautils.gui.crud.gui.edition.RegistrationEditionPanel;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;
import obritix.javautils.gui.crud.gui.main.RegistrationModeListener;

public class RegistrationEditButtonsPanel<M, I> extends JPanel {

  private final JButton cancelButton;
  private final JButton confirmButton;

  public RegistrationEditButtonsPanel(
    final RegistrationMainPanel<M, I> mainPanel,
    final RegistrationEditionPanel<M, I> editPanel,
    final IRegistrationDescriptor<M, I> descriptor) {

    cancelButton = new JButton(mainPanel.getString("button.cancel"));
    confirmButton = new JButton(mainPanel.getString("button.confirm"));
    GUIUtils.matchPreferredSizes(cancelButton, confirmButton);
    // These listeners only react to later mode changes, so the buttons get their initial disabled
    // state when the main panel finishes its constructor with setMode(VIEW).
    setAddModeListener(mainPanel);
    setViewModeListener(mainPanel);
    setEditModeListener(mainPanel);
    setCancelListener(mainPanel);
    setConfirmListener(mainPanel, editPanel, descriptor);
    setLayout(new FlowLayout(FlowLayout.CENTER));
    add(cancelButton);
    // The empty panel does nothing but leave a gap between the two buttons in the centred flow.
    add(new JPanel());
    add(confirmButton);
  }

  private void setConfirmListener(
    final RegistrationMainPanel<M, I> mainPanel,
    final RegistrationEditionPanel<M, I> editPanel,
    final IRegistrationDescriptor<M, I> descriptor) {
    confirmButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The action depends on the current mode, and VIEW, or any other mode, falls through to
        // the default branch and throws.
        RegistrationMainPanel.Mode mode = mainPanel.getMode();
        switch (mode) {
          case ADD: {
            I object = editPanel.getObjectFromIHC();
            // A null form object means there is nothing to add, so the panel stays in ADD with the
            // entered data untouched.
            if (object == null) {
              return;
            }
            // When the descriptor returns false the mode stays ADD, so the user can correct the
            // form and confirm again.
            boolean added = descriptor.addCallback(object);
            if (added) {
              // The table is refreshed before switching to VIEW so that the VIEW listeners, which
              // reload the form from the table selection, read the updated table.
              mainPanel.refreshGUI();
              mainPanel.setMode(RegistrationMainPanel.Mode.VIEW);
            }
            return;
          }
          case EDIT: {
            // Old is the model object selected in the table and new is the form's current value;
            // if either is null the edit is abandoned and EDIT mode is kept.
            M oldObj = mainPanel.getSelectedObject();
            I newObj = editPanel.getObjectFromIHC();
            if (oldObj == null || newObj == null) {
              return;
            }
            boolean edited = descriptor.editCallback(oldObj, newObj);
            // A rejected edit keeps EDIT mode, so the form still shows the user's changes.
            if (!edited) {
              return;
            }
            mainPanel.refreshGUI();
            mainPanel.setMode(RegistrationMainPanel.Mode.VIEW);
            return;
          }
          default: {
            throw new IllegalStateException("Bad mode detected!");
          }
        }
      }
    });
  }

  private void setCancelListener(final RegistrationMainPanel<M, I> mainPanel) {
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        mainPanel.setMode(RegistrationMainPanel.Mode.VIEW);
        // The VIEW listener never changes the label, so cancel puts back the "button.confirm" text
        // after ADD has set it to "button.create".
        confirmButton.setText(mainPanel.getString("button.confirm"));
      }
    });
  }

  private void setAddModeListener(final RegistrationMainPanel<M, I> mainPanel) {
    mainPanel.addModeListener(new RegistrationModeListener() {
      public void modeChanged(
        RegistrationMainPanel.Mode oldMode, RegistrationMainPanel.Mode newMode) {
        if (newMode == RegistrationMainPanel.Mode.ADD) {
          confirmButton.setEnabled(true);
          // ADD is the only mode that relabels confirm with "button.create"; EDIT and cancel set
          // it back.
          confirmButton.setText(mainPanel.getString("button.create"));
          cancelButton.setEnabled(true);
        }
      }
    });
  }

  private void setEditModeListener(final RegistrationMainPanel<M, I> mainPanel) {
    mainPanel.addModeListener(new RegistrationModeListener() {
      public void modeChanged(
        RegistrationMainPanel.Mode oldMode, RegistrationMainPanel.Mode newMode) {
        if (newMode == RegistrationMainPanel.Mode.EDIT) {
          confirmButton.setEnabled(true);
          confirmButton.setText(mainPanel.getString("button.confirm"));
          cancelButton.setEnabled(true);
        }
      }
    });
  }

  private void setViewModeListener(final RegistrationMainPanel<M, I> mainPanel) {
    mainPanel.addModeListener(new RegistrationModeListener() {
      public void modeChanged(
        RegistrationMainPanel.Mode oldMode, RegistrationMainPanel.Mode newMode) {
        if (newMode == RegistrationMainPanel.Mode.VIEW) {
          // Only the enabled state changes here, and the confirm label keeps whatever the last ADD
          // or EDIT set.
          confirmButton.setEnabled(false);
          cancelButton.setEnabled(false);
        }
      }
    });
  }

  /**
   * Reached from the edit panel through the main panel, so the form can switch confirm on or off
   * as its contents change; the next ADD or EDIT switches it on again.
   */
  public void signalObjectEdited(boolean flag) {
    confirmButton.setEnabled(flag);
  }

}
