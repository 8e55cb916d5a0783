/*
 * Runs the demo plane register through a `RegistrationMainPanel` built from `PlanesDescriptor`,
 * backed by the static list in `PlanesProxy`. Each test refills that list, builds a fresh panel
 * and locates its table and its two text fields. Add, edit and delete are invoked as actions and
 * completed with the panel's buttons. The mode, the enabled parts and the table order are then
 * checked against the list.
 */
package obritix.javautils.gui.crud;

import static obritix.javautils.gui.GuiTestUtils.button;
import static obritix.javautils.gui.GuiTestUtils.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import obritix.javautils.gui.crud.demo.descriptor.PlanesDescriptor;
import obritix.javautils.gui.crud.demo.logic.Plane;
import obritix.javautils.gui.crud.demo.proxy.PlanesProxy;
import obritix.javautils.gui.crud.gui.actions.RegistrationAddAction;
import obritix.javautils.gui.crud.gui.actions.RegistrationDeleteAction;
import obritix.javautils.gui.crud.gui.actions.RegistrationEditAction;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel.Mode;

class PlanesCrudTest {

    /**
     * The panel under test, its table and its name and length fields are rebuilt for every test.
     */
    private RegistrationMainPanel<Plane, Plane> panel;
    private JTable table;
    private JTextField name;
    private JTextField length;

    @BeforeEach
    void openPanel() {
        // `PLANES` is static and so shared between tests. Clearing and refilling it before each
        // test gives every test the same two planes.
        PlanesProxy.PLANES.clear();
        PlanesProxy.PLANES.add(new Plane("frogfoot", 15.5));
        PlanesProxy.PLANES.add(new Plane("dc-3", 40.0));
        panel = new RegistrationMainPanel<>(new PlanesDescriptor(), new Locale("en", "US"));
        table = find(panel, JTable.class).get(0);
        // The fields are taken in the order `find` returns them: name first, length second.
        List<JTextField> fields = find(panel, JTextField.class);
        name = fields.get(0);
        length = fields.get(1);
    }

    private void delete(boolean answer) {
        // Overriding `confirmDeletion` answers the deletion question directly with the given
        // answer, so no modal prompt blocks the test.
        new RegistrationDeleteAction<Plane, Plane>(panel) {
            @Override
            protected boolean confirmDeletion(RegistrationMainPanel<Plane, Plane> mainPanel, Plane obj) {
                return answer;
            }
        }.actionPerformed(null);
    }

    private String names() {
        StringBuilder shown = new StringBuilder();
        for (int row = 0; row < table.getRowCount(); row++) {
            // Column 0 holds the `Plane` itself, so its name can be read from the cell value.
            shown.append(((Plane) table.getValueAt(row, 0)).name).append(' ');
        }
        return shown.toString().trim();
    }

    @Test
    void planesAreAddedEditedAndDeletedAndListedByName() {
        // The table lists planes by name, not in list order ("frogfoot" was added first).
        assertEquals("dc-3 frogfoot", names());
        Plane first = panel.getSelectedObject();
        assertEquals(first.name, name.getText());

        new RegistrationAddAction<>(panel).actionPerformed(null);
        name.setText("Albatross");
        length.setText("9.9");
        button(panel, "Create").doClick();
        // Create appends the new plane to the end of `PLANES`, while the table shows it first by
        // name.
        assertEquals(3, PlanesProxy.PLANES.size());
        assertEquals("Albatross", PlanesProxy.PLANES.get(2).name);
        assertEquals(9.9, PlanesProxy.PLANES.get(2).lengthMeters);
        assertEquals("Albatross dc-3 frogfoot", names());

        // After Create the new plane, Albatross, is the selected row.
        Plane selected = panel.getSelectedObject();
        new RegistrationEditAction<>(panel).actionPerformed(null);
        name.setText("zulu");
        length.setText("12");
        button(panel, "Confirm").doClick();
        // The edit changes the same object in place. Renamed to "zulu", it moves to the end of the
        // sorted table.
        assertEquals(12.0, selected.lengthMeters);
        assertEquals(Mode.VIEW, panel.getMode());
        assertEquals("dc-3 frogfoot zulu", names());

        // Row 2 is now zulu. A refused confirmation leaves all three planes; an accepted one
        // removes that exact object.
        table.setRowSelectionInterval(2, 2);
        delete(false);
        assertEquals(3, PlanesProxy.PLANES.size());
        delete(true);
        assertFalse(PlanesProxy.PLANES.contains(selected));
        assertEquals("dc-3 frogfoot", names());
    }

    @Test
    void eachModeEnablesItsPartsAndADoubleClickEdits() {
        JTable t = table;
        // In VIEW mode the table is usable while the Confirm button and the fields are locked.
        assertTrue(t.isEnabled());
        assertFalse(button(panel, "Confirm").isEnabled());
        assertFalse(name.isEditable());

        // ADD mode locks the table, unlocks Create, Cancel and the fields, and starts with a blank
        // name.
        new RegistrationAddAction<>(panel).actionPerformed(null);
        assertFalse(t.isEnabled());
        assertTrue(button(panel, "Create").isEnabled());
        assertTrue(button(panel, "Cancel").isEnabled());
        assertTrue(name.isEditable());
        assertEquals("", name.getText());

        // Cancel returns to VIEW and shows the selected plane again in read-only fields.
        button(panel, "Cancel").doClick();
        assertEquals(Mode.VIEW, panel.getMode());
        assertTrue(t.isEnabled());
        assertEquals(panel.getSelectedObject().name, name.getText());
        assertFalse(name.isEditable());

        // The frame is made visible because `getLocationOnScreen` needs a showing component. It is
        // disposed in `finally` even when an assertion fails.
        JFrame frame = new JFrame();
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        try {
            // A right-button press flagged as popup trigger at (5, 5) must open the popup menu at
            // that same point on screen.
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true, MouseEvent.BUTTON3));
            JPopupMenu menu = find(frame.getLayeredPane(), JPopupMenu.class).get(0);
            Point expected = t.getLocationOnScreen();
            expected.translate(5, 5);
            assertEquals(expected, menu.getLocationOnScreen());
            menu.setVisible(false);
        } finally {
            frame.dispose();
        }

        // A left double click (click count 2) puts the panel into EDIT mode.
        t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
        assertEquals(Mode.EDIT, panel.getMode());
        assertFalse(t.isEnabled());
        assertTrue(name.isEditable());
    }

    @Test
    void aRefusedObjectChangesNothingAndTheSelectionStaysOnRefresh() {
        table.setRowSelectionInterval(1, 1);
        Plane selected = panel.getSelectedObject();
        double before = selected.lengthMeters;
        // Refreshing keeps the same instance selected, not merely an equal one.
        panel.refreshGUI();
        assertSame(selected, panel.getSelectedObject());

        new RegistrationAddAction<>(panel).actionPerformed(null);
        name.setText("tucano");
        // A non-numeric length is refused, and a blank name with a valid length is refused too.
        // The list stays at two planes and the panel stays in ADD mode.
        length.setText("abc");
        button(panel, "Create").doClick();
        name.setText(" ");
        length.setText("9");
        button(panel, "Create").doClick();
        assertEquals(2, PlanesProxy.PLANES.size());
        assertEquals(Mode.ADD, panel.getMode());

        button(panel, "Cancel").doClick();
        new RegistrationEditAction<>(panel).actionPerformed(null);
        length.setText("abc");
        // A refused edit keeps EDIT mode and the typed text, and leaves the plane's length at its
        // old value.
        button(panel, "Confirm").doClick();
        assertEquals(Mode.EDIT, panel.getMode());
        assertEquals("abc", length.getText());
        assertEquals(before, selected.lengthMeters);
    }
}
