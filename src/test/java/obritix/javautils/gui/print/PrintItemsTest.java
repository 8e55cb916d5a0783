/*
 * Checks the printable report items by rendering them onto images or a measuring graphics. `page`
 * draws one page on a white image and returns its pixels for comparison or for locating ink.
 * `simulatePrint` is used to measure and to find the last page without drawing. The tests cover
 * paging across pages, repeatable layout, alignment, the font rate of `PrintConfiguration`, the
 * sizing of nested item lists, and the page simulator window.
 */
package obritix.javautils.gui.print;

import static obritix.javautils.gui.GuiTestUtils.button;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;

import javax.swing.AbstractButton;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class PrintItemsTest {

    /**
     * A fixed monospaced font keeps the pixel comparisons stable between runs.
     */
    private static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 10);

    /**
     * Fifty numbered lines, far more than fit on one 400-point-high page.
     */
    private static String longText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 50; i++) {
            text.append("word").append(i).append(" and some more words on line ").append(i).append('\n');
        }
        return text.toString();
    }

    /**
     * The paper is 20 points taller and wider than its imageable area. With a 10-point margin on
     * each side, a height of 400 gives a 280 × 400 area on a 300 × 420 sheet.
     */
    private static PageFormat format(double height) {
        PageFormat format = new PageFormat();
        Paper paper = new Paper();
        paper.setSize(300, height + 20);
        paper.setImageableArea(10, 10, 280, height);
        format.setPaper(paper);
        return format;
    }

    /** Lays the page out and returns its pixels. */
    private static int[] page(PrintableReportItem item, PageFormat format, int pageIndex) {
        BufferedImage image = new BufferedImage(300, (int) format.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = image.createGraphics();
        g2.setColor(Color.WHITE);
        g2.fillRect(0, 0, 300, image.getHeight());
        g2.setColor(Color.BLACK);
        item.print(g2, format, pageIndex);
        g2.dispose();
        // Pixels come back row by row, 300 per row, so `index % 300` is a pixel's x position.
        return image.getRGB(0, 0, 300, image.getHeight(), null, 0, 300);
    }

    private static Graphics2D graphics() {
        // A 1 × 1 image is enough to give font metrics for simulation and measuring.
        Graphics2D g2 = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        g2.setFont(FONT);
        return g2;
    }

    @Test
    void theSimulatorShowsEachPageAndItsButtonStopsAtTheLast() {
        PrintableText text = new PrintableText("Title:", FONT, longText(), FONT);
        text.initPrinting(new PrintConfiguration());
        int[] asked = { -1 };
        Printable printable = (g, format, pageIndex) -> {
            asked[0] = pageIndex;
            // Page k > 0 exists unless simulating page k − 1 reports that the text ended there.
            if (pageIndex > 0 && text.simulatePrint((Graphics2D) g, format, pageIndex - 1)) {
                return Printable.NO_SUCH_PAGE;
            }
            text.print((Graphics2D) g, format, pageIndex);
            return Printable.PAGE_EXISTS;
        };
        new PrintSimulator(printable);
        JFrame window = null;
        // The simulator opens its own window. The last showing `JFrame` found is taken as that
        // window.
        for (Frame frame : Frame.getFrames()) {
            if (frame.isShowing() && frame instanceof JFrame) {
                window = (JFrame) frame;
            }
        }
        try {
            AbstractButton next = button(window.getContentPane(), "Pr\u00f3xima p\u00e1gina >>");
            int pages = 1;
            // The cap of 10 stops the loop if the button never disables.
            while (next.isEnabled() && pages < 10) {
                next.doClick();
                if (next.isEnabled()) {
                    pages++;
                }
            }
            assertFalse(next.isEnabled());
            // The text fills two pages. The last page index asked for is 2, the probe answered
            // with `NO_SUCH_PAGE`.
            assertEquals(2, pages);
            assertEquals(2, asked[0]);
        } finally {
            window.dispose();
        }
    }

    @Test
    void textResumesOnTheNextPageAndAPageLaidOutTwiceIsTheSame() {
        String text = longText();
        PageFormat format = format(400);
        PrintableText once = new PrintableText(text, FONT);
        PrintableText twice = new PrintableText(text, FONT);
        PrintConfiguration configuration = new PrintConfiguration();
        once.initPrinting(configuration);
        twice.initPrinting(configuration);

        int[] first = page(once, format, 0);
        // Laying out page 0 again on the same item must give identical pixels, so printing a page
        // does not advance the item's state.
        assertArrayEquals(first, page(twice, format, 0));
        assertArrayEquals(first, page(twice, format, 0));
        assertArrayEquals(page(once, format, 1), page(twice, format, 1));

        Graphics2D g2 = graphics();
        PrintableText simulated = new PrintableText(text, FONT);
        simulated.initPrinting(configuration);
        // Simulating page 0 returns false because the text continues, and repeating it gives the
        // same answer. Page 1 returns true as the last page, and its height fits under 400.
        assertFalse(simulated.simulatePrint(g2, format, 0));
        assertFalse(simulated.simulatePrint(g2, format, 0));
        assertTrue(simulated.simulatePrint(g2, format, 1));
        assertTrue(simulated.getHeight() < 400);
    }

    @Test
    void textFollowsItsAlignment() {
        PrintableText left = new PrintableText("x", FONT);
        PrintableText right = new PrintableText("x", FONT);
        PrintableText center = new PrintableText("x", FONT);
        // The alignment is accepted both as the string "right" and as the `ALIGN_CENTER` constant.
        right.setAlignment("right");
        center.setAlignment(PrintableText.ALIGN_CENTER);
        PrintableText inset = new PrintableText("x", FONT);
        inset.setAlignment("right");
        inset.setLeftInset(1);
        PageFormat format = format(100);
        int[] xs = new int[4];
        int[] ends = new int[4];
        PrintableText[] texts = { left, center, right, inset };
        for (int i = 0; i < 4; i++) {
            texts[i].initPrinting(new PrintConfiguration());
            int[] pixels = page(texts[i], format, 0);
            int min = 300;
            for (int p = 0; p < pixels.length; p++) {
                if (pixels[p] != Color.WHITE.getRGB()) {
                    // Every non-white pixel widens the ink's horizontal span, from its leftmost x
                    // to its rightmost x.
                    min = Math.min(min, p % 300);
                    ends[i] = Math.max(ends[i], p % 300);
                }
            }
            xs[i] = min;
        }
        // The imageable area runs from x = 10 to x = 290. Left text starts near 10, centred text
        // near the middle at 150, and right text near 290.
        assertTrue(xs[0] < 20);
        assertTrue(xs[1] > 130 && xs[1] < 160, "center " + xs[1]);
        assertTrue(xs[2] > 270, "right " + xs[2]);
        // A left inset on right-aligned text leaves its right edge where it was.
        assertEquals(ends[2], ends[3]);
    }

    @Test
    void theFontRateIsAppliedOncePerRun() {
        Graphics2D g2 = graphics();
        PageFormat format = format(400);
        PrintableText normal = new PrintableText("a\nb\nc", new Font(Font.SERIF, Font.PLAIN, 20));
        PrintableText half = new PrintableText("a\nb\nc", new Font(Font.SERIF, Font.PLAIN, 20));
        PrintableSeparator fixed = new PrintableSeparator(new Font(Font.SERIF, Font.PLAIN, 20));
        normal.initPrinting(new PrintConfiguration(1));
        half.initPrinting(new PrintConfiguration(0.5f));
        fixed.initPrinting(new PrintConfiguration(0.5f));
        normal.simulatePrint(g2, format, 0);
        half.simulatePrint(g2, format, 0);
        // Printing between two simulations checks that the rate is not applied again on a later
        // pass.
        half.print(g2, format, 0);
        half.simulatePrint(g2, format, 0);
        // A rate of 0.5 gives about half the height of rate 1, within 3 points, even after the
        // repeat.
        assertEquals(normal.getHeight() / 2, half.getHeight(), 3);
        fixed.simulatePrint(g2, format, 0);
        // The separator ignores the rate: its height stays the full metric height of the 20-point
        // font.
        assertEquals(g2.getFontMetrics(new Font(Font.SERIF, Font.PLAIN, 20)).getHeight(), fixed.getHeight());
    }

    @Test
    void listsAddWidthsInRowsAndHeightsInColumnsAndRestoreTheArea() {
        Graphics2D g2 = graphics();
        PageFormat format = format(400);
        PrintableSeparator small = new PrintableSeparator(new Font(Font.SERIF, Font.PLAIN, 10));
        PrintableSeparator big = new PrintableSeparator(new Font(Font.SERIF, Font.PLAIN, 30));
        PrintableSeparator other = new PrintableSeparator(new Font(Font.SERIF, Font.PLAIN, 20));
        // Each separator is printed once first so that its width and height are measured.
        small.print(g2, format, 0);
        big.print(g2, format, 0);
        other.print(g2, format, 0);

        PrintableReportItemArrayList column = new PrintableReportItemArrayList();
        column.add(small);
        column.add(big);
        PrintableReportItemArrayList row = new PrintableReportItemArrayList();
        row.add(other);
        row.add(column);
        // The inner list stacks its items: heights add up and its width is the widest item.
        assertEquals(small.getHeight() + big.getHeight(), column.getHeight());
        assertEquals(big.getWidth(), column.getWidth());
        // The outer list holding the inner one places them side by side: widths add up and its
        // height is the tallest item.
        assertEquals(other.getWidth() + big.getWidth(), row.getWidth());
        assertEquals(Math.max(other.getHeight(), small.getHeight() + big.getHeight()), row.getHeight());

        assertTrue(row.print(g2, format, 0));
        // After printing, the page format's imageable area is back to its 10, 10, 280 × 400
        // values.
        assertEquals(10, format.getImageableX());
        assertEquals(10, format.getImageableY());
        assertEquals(280, format.getImageableWidth());
        assertEquals(400, format.getImageableHeight());
    }
}
