/*
 * Composite report item that places its children next to each other, as a row at even nesting
 * level and as a column at odd level. Adding a child stamps nested lists with the next level, so
 * depth alternates between row and column. Printing draws each child in turn, narrowing the page's
 * imageable area past it before the next one, then restores the area.
 */
package obritix.javautils.gui.print;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Lista de itens <code>PrintableReportItem</code> que permite que estes itens
 * sejam colocados um do lado do outro
 * 
 */
@SuppressWarnings("serial")
public class PrintableReportItemArrayList extends
    ArrayList<PrintableReportItem> implements PrintableReportItem {

  /**
   * Zero for a list never added to another; becomes the parent's level plus one when added or set
   * into a parent list.
   */
  private int level; // representa qual o nivel de aninhamento do ArrayList

  // Propaga para os filhos o nivel desse ArrayList.
  private void setChildrenLevel(PrintableReportItem child) {
    // Only nested lists take a level; tables placed in a list have width adjustment turned off
    // instead.
    if (PrintableReportItemArrayList.class.isInstance(child)) {
      PrintableReportItemArrayList.class.cast(child).level = level + 1;
    }
    if (PrintableTable.class.isInstance(child)) {
      PrintableTable.class.cast(child).setAdjustWidth(false);
    }
  }

  @Override
  public void add(int index, PrintableReportItem element) {
    setChildrenLevel(element);
    super.add(index, element);
  }

  @Override
  public boolean add(PrintableReportItem e) {
    setChildrenLevel(e);
    return super.add(e);
  }

  @Override
  public boolean addAll(Collection<? extends PrintableReportItem> c) {
    for (PrintableReportItem item : c) {
      setChildrenLevel(item);
    }
    return super.addAll(c);
  }

  @Override
  public boolean addAll(int index, Collection<? extends PrintableReportItem> c) {
    for (PrintableReportItem item : c) {
      setChildrenLevel(item);
    }
    return super.addAll(index, c);
  }

  @Override
  public PrintableReportItem set(int index, PrintableReportItem element) {
    if (PrintableReportItemArrayList.class.isInstance(element)) {
      PrintableReportItemArrayList.class.cast(element).level = level + 1;
    }
    return super.set(index, element);
  }

  @Override
  public void initPrinting(PrintConfiguration configuration) {
  }

  @Override
  public boolean print(Graphics2D g2, PageFormat format, int pageIndex) {
    // getPaper returns a copy, so the area is saved here and written back with setPaper after the
    // loop; without that, later items on the page would start where this list's last child ended.
    Paper p = format.getPaper();
    double xBackup = p.getImageableX();
    double yBackup = p.getImageableY();
    double widthBackup = p.getImageableWidth();
    double heightBackup = p.getImageableHeight();
    Paint paintColorBackup = g2.getPaint();

    for (PrintableReportItem item : this) {
      item.print(g2, format, pageIndex);

      // Restores the paint after each child so a colour set by one child does not carry into the
      // next.
      g2.setPaint(paintColorBackup);
      adjustImageableArea(format, item.getWidth(), item.getHeight());
    }
    p.setImageableArea(xBackup, yBackup, widthBackup, heightBackup);
    format.setPaper(p);
    return true;
  }

  // Ajusta a area imprimivel para 'cada item nivel impar' coluna , e 'cada item
  // nivel par' linha.
  private void adjustImageableArea(PageFormat format, float printableWidth,
      float printableHeight) {
    Paper p = format.getPaper();

    double x = p.getImageableX();
    double y = p.getImageableY();
    double width = p.getImageableWidth();
    double height = p.getImageableHeight();

    // Example, portrait at even level: imageable x 72 and width 468 with a child 100 wide give x
    // 172 and width 368. At odd level in portrait, y moves down by the child height instead.
    if (level % 2 == 0) {
      if (format.getOrientation() == PageFormat.PORTRAIT) {
        x += printableWidth;
        width -= printableWidth;
      }
      if (format.getOrientation() == PageFormat.LANDSCAPE) {
        height -= printableWidth;
      }
    } else {
      if (format.getOrientation() == PageFormat.LANDSCAPE) {
        x += printableHeight;
        width -= printableHeight;
      }
      if (format.getOrientation() == PageFormat.PORTRAIT) {
        y += printableHeight;
        height -= printableHeight;
      }
    }

    p.setImageableArea(x, y, width, height);
    format.setPaper(p);
  }

  @Override
  public boolean simulatePrint(Graphics2D g2, PageFormat pageFormat,
      int pageIndex) {
    return true;
  }

  @Override
  public float getHeight() {
    // A row takes the tallest child and a column sums the heights: children 20 and 35 tall give 35
    // or 55. An empty list gives 0.
    float totalHeight = 0;
    for (PrintableReportItem item : this) {
      // linha
      if (level % 2 == 0) {
        if (totalHeight < item.getHeight()) {
          totalHeight = item.getHeight();
        }
      }
      // coluna
      else {
        totalHeight += item.getHeight();
      }
    }
    return totalHeight;
  }

  @Override
  public float getWidth() {
    // Mirror of getHeight: a row sums the widths, a column takes the widest child.
    float totalWidth = 0;
    for (PrintableReportItem item : this) {
      // linha
      if (level % 2 == 0) {
        totalWidth += item.getWidth();
      }
      // coluna
      else {
        if (totalWidth < item.getWidth()) {
          totalWidth = item.getWidth();
        }
      }
    }
    return totalWidth;
  }

}
