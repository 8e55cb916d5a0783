/*
 * Builds a report from a titled long text, a separator and a two-column row, prepares each item
 * with one shared PrintConfiguration, and hands the report to PrintSimulator. print draws the
 * items top-down on a clone of the page format, moving the printable area below each finished
 * item. It records the page on which the report ends so that later page indexes get NO_SUCH_PAGE.
 */
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;

import javax.swing.SwingUtilities;

import obritix.javautils.gui.print.PrintConfiguration;
import obritix.javautils.gui.print.PrintSimulator;
import obritix.javautils.gui.print.PrintableReportItem;
import obritix.javautils.gui.print.PrintableReportItemArrayList;
import obritix.javautils.gui.print.PrintableSeparator;
import obritix.javautils.gui.print.PrintableText;

/**
 * Um relatório de duas páginas montado com os itens de impressão e mostrado no
 * simulador: o botão de próxima página percorre as páginas e é desabilitado
 * depois da última.
 */
public class PrintExample implements Printable {

    private final PrintableText text;
    private final PrintableSeparator separator;
    private final PrintableReportItemArrayList row = new PrintableReportItemArrayList();
    /**
     * Stays at Integer.MAX_VALUE until the report's last page is known, so every page index is
     * accepted until then.
     */
    private int lastPage = Integer.MAX_VALUE;

    PrintExample() {
        Font plain = new Font("Serif", Font.PLAIN, 12);
        StringBuilder longText = new StringBuilder();
        // Thirty paragraphs make the text long enough to run past one page.
        for (int i = 1; i <= 30; i++) {
            longText.append("Parágrafo ").append(i)
                    .append(": texto longo o bastante para ocupar duas páginas do relatório de teste.\n");
        }
        text = new PrintableText("Relatório:", new Font("Serif", Font.BOLD, 14), longText.toString(), plain);
        separator = new PrintableSeparator(plain);
        PrintableText left = new PrintableText("Coluna da esquerda", plain);
        PrintableText right = new PrintableText("Coluna da direita", plain);
        right.setLeftInset(1);
        row.add(left);
        row.add(right);
        PrintConfiguration configuration = new PrintConfiguration();
        // Each item, including both row members, is initialised before printing; the row container
        // itself is not in this list.
        for (PrintableReportItem item : new PrintableReportItem[] { text, separator, left, right }) {
            item.initPrinting(configuration);
        }
    }

    /** Move o topo da área imprimível para baixo do item impresso. */
    private static void below(PageFormat format, float height) {
        Paper paper = format.getPaper();
        // Example: with imageable Y at 72, height 648 and an item height of 100, the area becomes
        // Y 172 and height 548, with X and width unchanged.
        paper.setImageableArea(paper.getImageableX(), paper.getImageableY() + height, paper.getImageableWidth(),
                paper.getImageableHeight() - height);
        format.setPaper(paper);
    }

    @Override
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        if (pageIndex > lastPage) {
            return NO_SUCH_PAGE;
        }
        Graphics2D g2 = (Graphics2D) g;
        // The clone lets below() shrink the area without changing the PageFormat passed in by the
        // caller.
        PageFormat format = (PageFormat) pageFormat.clone();
        // A false result means the text continues past this page, so the page holds only text and
        // the separator and row wait.
        if (!text.print(g2, format, pageIndex)) {
            return PAGE_EXISTS;
        }
        below(format, text.getHeight());
        separator.print(g2, format, pageIndex);
        below(format, separator.getHeight());
        row.print(g2, format, pageIndex);
        // The first page on which everything fits becomes the last page. Example: if the text ends
        // on page 1, lastPage is 1 and index 2 returns NO_SUCH_PAGE.
        lastPage = pageIndex;
        return PAGE_EXISTS;
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> new PrintSimulator(new PrintExample()));
    }
}
