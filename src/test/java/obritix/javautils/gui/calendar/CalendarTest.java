/*
 * Exercises the date-picking widgets through their public calls and by pressing the day cells they
 * draw. A `CalendarPanel` is driven directly or inside its blocking dialog. A handler registered
 * with `whenShown` under the dialog title acts on the dialog while `showAsDialog` waits.
 * `CalendarDateField` is checked for parsing typed text in its locale, writing a picked day back,
 * and notifying both its date listeners and its calendar listeners.
 */
package obritix.javautils.gui.calendar;

import static obritix.javautils.gui.GuiTestUtils.button;
import static obritix.javautils.gui.GuiTestUtils.find;
import static obritix.javautils.gui.GuiTestUtils.press;
import static obritix.javautils.gui.GuiTestUtils.whenShown;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import obritix.javautils.core.lng.LNG;


class CalendarTest {

    /**
     * Midnight of the given day in the default time zone, as epoch milliseconds; `month` is the
     * zero-based `Calendar` constant, so results compare with what the panel computes in the same
     * zone.
     */
    private static long date(int year, int month, int day) {
        return new GregorianCalendar(year, month, day).getTimeInMillis();
    }

    /** The day cells of the panel, each the panel holding the day's number. */
    private static List<JPanel> dayCells(Container root) {
        List<JPanel> cells = new ArrayList<>();
        for (JPanel cell : find(root, JPanel.class)) {
            // Cells are recognised by simple class name rather than type. The tests index this
            // list in the order `find` returns it, taking index 0 as the grid's first cell and 41
            // as its last.
            if (cell.getClass().getSimpleName().equals("DayOfMonth")) {
                cells.add(cell);
            }
        }
        return cells;
    }

    private static Component dayCell(Container root, String number) {
        for (JPanel cell : dayCells(root)) {
            // The first label of a cell holds its day number. The first matching cell wins, so a
            // number shown for both a neighbouring month and the current one resolves to the
            // earlier cell.
            if (number.equals(find(cell, JLabel.class).get(0).getText())) {
                return cell;
            }
        }
        // Failing the lookup fails the test with the missing day in the message.
        throw new AssertionError("no day " + number);
    }

    private static int field(long time, int field) {
        // Reads one `Calendar` field of an instant in the default time zone.
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTimeInMillis(time);
        return gc.get(field);
    }

    @Test
    void aDayClickedInThePopupClosesItAndIsReturned() {
        CalendarPanel panel = new CalendarPanel(Locale.US);
        panel.setSelectedDate(date(2024, Calendar.MARCH, 10));
        // The handler runs while `showAsDialog` below is blocked. It moves the shown month from
        // March to April, then presses day 15.
        whenShown("popup", dialog -> {
            panel.nextMonth();
            press(dayCell(dialog, "15"));
        });
        Long chosen = panel.showAsDialog(null, "popup", null);
        // April 15 shows that both the navigation done inside the dialog and the pressed day reach
        // the returned value.
        assertEquals(date(2024, Calendar.APRIL, 15), chosen);
    }

    @Test
    void withButtonsTheDayIsReturnedOnConfirmAndNullOnCancel() {
        CalendarPanel panel = new CalendarPanel(Locale.US);
        panel.setSelectedDate(date(2024, Calendar.MARCH, 10));
        whenShown("ok", dialog -> {
            press(dayCell(dialog, "20"));
            button(dialog, "OK").doClick();
        });
        // With confirm and cancel labels given, the pressed day 20 is returned once OK is clicked.
        assertEquals(date(2024, Calendar.MARCH, 20), panel.showAsDialog(null, "ok", "OK", "Cancel", null));
        whenShown("cancel", dialog -> {
            press(dayCell(dialog, "21"));
            button(dialog, "Cancel").doClick();
        });
        // Cancel yields null even though day 21 was pressed first.
        assertNull(panel.showAsDialog(null, "cancel", "OK", "Cancel", null));
    }

    @Test
    void navigationClampsTheDayAndEventsTellWhetherTheMonthStayed() {
        CalendarPanel panel = new CalendarPanel(Locale.US);
        List<CalendarEvent> events = new ArrayList<>();
        panel.addCalendarListener(events::add);
        panel.setSelectedDate(date(2024, Calendar.JANUARY, 31));
        panel.nextMonth();
        // January 31 moved one month has no 31st, so the day clamps to February 29, since 2024 is
        // a leap year.
        assertEquals(date(2024, Calendar.FEBRUARY, 29), panel.getSelectedDate());
        panel.nextYear();
        // A year later February has only 28 days, so the day clamps again.
        assertEquals(date(2025, Calendar.FEBRUARY, 28), panel.getSelectedDate());
        panel.previewMonth();
        panel.previewYear();
        // `previewMonth` gives January 28 2025 and `previewYear` January 28 2024. The clamped day
        // is kept, not restored to 31.
        assertEquals(date(2024, Calendar.JANUARY, 28), panel.getSelectedDate());
        panel.setSelectedDate(date(2024, Calendar.JANUARY, 2));
        // Six events are expected by now, the last carrying the date passed to the final
        // `setSelectedDate`.
        assertEquals(6, events.size());
        assertFalse(events.get(1).isMonthChanged());
        assertTrue(events.get(5).isMonthChanged());
        assertEquals(date(2024, Calendar.JANUARY, 2), events.get(5).getDate());
    }

    @Test
    void otherMonthDaysAreSelectableUnlessOnlyTheCurrentMonthIsShown() {
        CalendarPanel panel = new CalendarPanel(Locale.US);
        panel.setSelectedDate(date(2024, Calendar.MAY, 15));
        // May 2024 starts on a Wednesday: the grid starts on Sunday April 28
        press(dayCells(panel).get(0));
        assertEquals(date(2024, Calendar.APRIL, 28), panel.getSelectedDate());
        // In the 6×7 grid, April 28–30 fill cells 0–2, May 1–31 fill cells 3–33 and June 1–8 fill
        // cells 34–41. Cell 41 is therefore June 8, drawn light gray.
        assertEquals(Color.LIGHT_GRAY, find(dayCells(panel).get(41), JLabel.class).get(0).getForeground());

        panel.setCurrentMonthOnly(true);
        panel.setSelectedDate(date(2024, Calendar.MAY, 15));
        // With only the current month shown, the press on April 28 leaves May 15 selected. The
        // other-month label takes the calendar's background colour, so it is not visible.
        press(dayCells(panel).get(0));
        assertEquals(date(2024, Calendar.MAY, 15), panel.getSelectedDate());
        assertEquals(panel.getCalendarBackground(), find(dayCells(panel).get(0), JLabel.class).get(0).getForeground());
    }

    @Test
    void aYearOfFewerThanFourDigitsIsNoDate() throws Exception {
        CalendarDateField field = new CalendarDateField(Locale.US);
        List<Long> dates = new ArrayList<>();
        field.addDateListener(dates::add);
        for (char typed : "3/15/2024".toCharArray()) {
            // Inserting one character at a time at the end gives the listener every partial text
            // in turn.
            field.getField().getDocument().insertString(field.getText().length(), String.valueOf(typed), null);
        }
        // Partial texts may be reported as null, so those are dropped. Exactly one date must
        // remain, which proves that "3/15/2", "3/15/20" and "3/15/202" produced no date.
        dates.removeIf(date -> date == null);
        assertEquals(List.of(date(2024, Calendar.MARCH, 15)), dates);

        // A two-digit year is refused rather than expanded.
        field.getField().setText("3/15/24");
        assertFalse(field.isValidDate());
        assertNull(field.getDate());
    }

    @Test
    void theFieldTakesATypedDateAndTheCalendarsAndTellsItsListeners() {
        // The Brazilian locale reads the day first, so "05/03/2024" is 5 March.
        CalendarDateField field = new CalendarDateField(new Locale("pt", "BR"));
        List<Long> dates = new ArrayList<>();
        field.addDateListener(dates::add);
        List<CalendarEvent> events = new ArrayList<>();
        field.addCalendarDateFieldListener(events::add);

        field.getField().setText("05/03/2024");
        assertTrue(field.isValidDate());
        assertEquals(new Date(date(2024, Calendar.MARCH, 5)), field.getDate());
        assertEquals(date(2024, Calendar.MARCH, 5), dates.get(dates.size() - 1));

        String title = obritix.javautils.core.lng.LNG.get("javautils.gui.calendar.title");
        // The picker dialog's title comes from the LNG key, and its handler picks day 20 of the
        // month the field holds.
        whenShown(title, dialog -> press(dayCell(dialog, "20")));
        press(field.getCalendarButton());
        // The picked day is written back in the field's day-first format. Exactly one calendar
        // event, flagged as a month change, is expected from the pick.
        assertEquals("20/03/2024", field.getText());
        assertEquals(1, events.size());
        assertTrue(events.get(0).isMonthChanged());

        // February 31 is not rolled over into March. The text is invalid and the latest date
        // reported to listeners is null.
        field.getField().setText("31/02/2024");
        assertFalse(field.isValidDate());
        assertNull(dates.get(dates.size() - 1));
        field.setDate(new Date(date(2024, Calendar.APRIL, 1)));
        field.setDate(null);
        // `setDate` with a date or with null adds no calendar event; null clears the text.
        assertEquals(1, events.size());
        assertEquals("", field.getText());
    }

    @Test
    void aPlainTextFieldIsReadAndFilledInTheFieldsLocale() {
        // A plain `JTextField` is wrapped and still read and filled in the Brazilian day-first
        // format.
        CalendarDateField field = new CalendarDateField(new JTextField(), new Locale("pt", "BR"));
        field.getField().setText("25/12/2023");
        assertEquals(new Date(date(2023, Calendar.DECEMBER, 25)), field.getDate());

        whenShown(obritix.javautils.core.lng.LNG.get("javautils.gui.calendar.title"),
                dialog -> press(dayCell(dialog, "20")));
        press(field.getCalendarButton());
        assertEquals("20/12/2023", field.getText());

        JPanel form = new JPanel(new BorderLayout());
        form.add(field, BorderLayout.NORTH);
        // The handler clicks the confirm button labelled from LNG, so the dialog returns the
        // field's current date, December 20.
        whenShown("date", dialog -> button(dialog, LNG.get("javautils.confirm")).doClick());
        assertEquals(date(2023, Calendar.DECEMBER, 20), field.showAsDialog(null, "date", null));
        // After the dialog the field is back in its original parent, under the same `BorderLayout`
        // constraint.
        assertSame(form, field.getParent());
        assertEquals(BorderLayout.NORTH, ((BorderLayout) form.getLayout()).getConstraints(field));
    }
}
