/*
 * Handles mouse input on the registration table. A right-button popup trigger shows a menu built
 * from the descriptor's popup actions, and a left double-click puts the main panel into EDIT mode.
 * Both paths do nothing while the table is disabled, which the table panel does in ADD and EDIT
 * modes.
 */
package obritix.javautils.gui.crud.gui.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import obritix.javautils.gui.crud.IRegistrationDescriptor;
import obritix.javautils.gui.crud.gui.actions.RegistrationAction;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;

public class RegistrationTableMouseListener<M, I> extends
        MouseAdapter {

  private final RegistrationTablePanel<M, I> tablePanel;
  private final IRegistrationDescriptor<M, I> descriptor;

  /**
   * Called from pressed, released and clicked, since platforms differ in which event reports
   * isPopupTrigger; the BUTTON3 check limits it to the right button.
   */
  private void tryPopupMenu(MouseEvent e) {
    if (e.getButton() != MouseEvent.BUTTON3) {
      return;
    }

    if (!e.isPopupTrigger()) {
      return;
    }

    JTable table = (JTable) e.getSource();

    if (!table.isEnabled()) {
      return;
    }

    RegistrationMainPanel<M, I> mainPanel = tablePanel.getMainPanel();
    List<RegistrationAction<M, I>> actions
            = descriptor.getPopupMenuActions(mainPanel);

    JPopupMenu menu = new JPopupMenu();
    // A null or empty action list still shows an empty menu at the click point.
    if (actions != null && actions.size() > 0) {
      for (AbstractAction action : actions) {
        menu.add(action);
      }
    }

    menu.show(table, e.getX(), e.getY());
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    // Each handler filters by button (BUTTON3 versus BUTTON1), so at most one of them acts on a
    // given click.
    tryPopupMenu(e);
    tryEdition(e);
  }

  private void tryEdition(MouseEvent e) {
    if (e.getClickCount() != 2) {
      return;
    }

    if (e.getButton() != MouseEvent.BUTTON1) {
      return;
    }

    JTable table = (JTable) e.getSource();

    if (!table.isEnabled()) {
      return;
    }

    tablePanel.getMainPanel().setMode(RegistrationMainPanel.Mode.EDIT);
  }

  @Override
  public void mousePressed(MouseEvent e) {
    tryPopupMenu(e);
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    tryPopupMenu(e);
  }

  RegistrationTableMouseListener(RegistrationTablePanel<M, I> tablePanel,
                                 IRegistrationDescriptor<M, I> descriptor) {
    this.tablePanel = tablePanel;
    this.descriptor = descriptor;
  }

}
