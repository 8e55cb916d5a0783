/*
 * Builds the CRUD screen: a split pane with the table on the left, and the edit form with its
 * buttons on the right. It also holds the current mode and tells every registered listener when
 * that mode is set. The edit and buttons panels register such listeners and react to each change.
 * Confirmed edits go through the descriptor and then through refreshGUI to reload the table. UI
 * text comes from getString, which reads the resource bundle.
 */
package obritix.javautils.gui.crud.gui.main;

import java.awt.BorderLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

import obritix.javautils.gui.crud.IRegistrationDescriptor;
import obritix.javautils.gui.crud.RegistrationBundle;
import obritix.javautils.gui.crud.gui.editbuttons.RegistrationEditButtonsPanel;
import obritix.javautils.gui.crud.gui.edition.RegistrationEditionPanel;
import obritix.javautils.gui.crud.gui.table.RegistrationTablePanel;

public class RegistrationMainPanel<M, I> extends JPanel {

  public enum Mode {
    ADD, VIEW, EDIT
  }

  private final List<RegistrationModeListener> modeListeners = new ArrayList<RegistrationModeListener>();

  private final IRegistrationDescriptor<M, I> descriptor;
  private final RegistrationTablePanel<M, I> tablePanel;
  private Mode mode;
  private final RegistrationEditButtonsPanel<M, I> buttonsPanel;
  private final ResourceBundle bundle;

  public String getString(String tag) {
    if (bundle == null) {
      return "!!! " + tag;
    } else {
      try {
        // A missing key does not throw but shows up as a marker, e.g. "button.create" becomes
        // "[[button.create]]".
        return bundle.getString(tag);
      } catch (MissingResourceException mre) {
        return "[[" + tag + "]]";
      }
    }
  }

  public RegistrationMainPanel(
    IRegistrationDescriptor<M, I> descriptor,
    Locale locale) {
    // The locale form wraps the locale in a RegistrationBundle and uses the bundle constructor.
    this(descriptor, new RegistrationBundle(locale));
  }

  public RegistrationMainPanel(
    IRegistrationDescriptor<M, I> descriptor,
    ResourceBundle bundle) {
    if (bundle == null) {
      throw new RuntimeException("null bundle not allowed!");
    }
    this.descriptor = descriptor;
    this.bundle = bundle;
    tablePanel = new RegistrationTablePanel<M, I>(this, descriptor);
    // The edit panel is obtained before the buttons panel because the buttons panel's confirm
    // action needs it; both are handed this panel so they can register their mode listeners.
    RegistrationEditionPanel<M, I> editPanel = descriptor.getRegistrationEditPanel(this);
    buttonsPanel = new RegistrationEditButtonsPanel<M, I>(this, editPanel, descriptor);
    // The field is set directly, without notifying listeners; the closing setMode(VIEW) sends the
    // first notification once every listener is registered.
    mode = Mode.VIEW;
    JPanel rightPanel = new JPanel();
    rightPanel.setLayout(new BorderLayout());
    rightPanel.add("Center", editPanel.getContainer());
    rightPanel.add("South", buttonsPanel);
    final JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    split.add(tablePanel);
    split.add(rightPanel);
    split.setOneTouchExpandable(true);
    split.addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent ce) {
        // Every resize puts the divider back at half width, so a divider the user has dragged is
        // reset on the next resize.
        split.setDividerLocation(0.5);
      }
    });
    setLayout(new BorderLayout());
    add("Center", split);
    // The form is cleared and locked directly, and then setMode(VIEW) runs the VIEW listeners,
    // which clear again and load any selection.
    editPanel.clearIHC();
    editPanel.setReadOnlyIHC(true);
    setMode(Mode.VIEW);
  }

  public M getSelectedObject() {
    // Guards calls made before the constructor has assigned the table panel, for example from the
    // table or edit panel constructors.
    if (tablePanel == null) {
      return null;
    }
    return tablePanel.getSelectedObject();
  }

  public IRegistrationDescriptor<M, I> getDescriptor() {
    return descriptor;
  }

  public I getSelectedIHCObject() {
    // A null selection is still passed to the descriptor, so toIHCObject decides what no selection
    // maps to.
    return descriptor.toIHCObject(getSelectedObject());
  }

  public Mode getMode() {
    return mode;
  }

  /**
   * Listeners are notified even when the mode does not change, e.g. VIEW to VIEW at the end of the
   * constructor.
   */
  public void setMode(Mode mode) {
    Mode oldMode = this.mode;
    this.mode = mode;
    notifyModeListeners(oldMode, mode);
  }

  private void notifyModeListeners(Mode oldMode, Mode newMode) {
    // Listeners run in the order they were added, so in the constructor the edit panel's listeners
    // run before the buttons panel's.
    for (RegistrationModeListener l : modeListeners) {
      l.modeChanged(oldMode, newMode);
    }
  }

  public void addModeListener(RegistrationModeListener l) {
    modeListeners.add(l);
  }

  public void delModeListener(RegistrationModeListener l) {
    modeListeners.remove(l);
  }

  public void refreshGUI() {
    // Only the table is reloaded; the form is updated by the VIEW listeners after the following
    // mode change.
    tablePanel.updateTable();
  }

  public void signalObjectEdited(boolean flag) {
    // This is the path from the edit panel to the confirm button.
    buttonsPanel.signalObjectEdited(flag);
  }

}
