/*
 * Contract for a report that the Java print API can both render and paginate, built from a header,
 * body items and a footer, with margins, orientation and a per-run PrintConfiguration.
 */
package obritix.javautils.gui.print;

import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.util.List;

public interface PrintableReport extends Printable, Pageable {

  public void setHeader(PrintableReportItem header);

  public void setPrintables(List<PrintableReportItem> printables);

  public void setFooter(PrintableReportItem footer);

  public int getCurrentPage();

  public void setHorizontalMargin(double margin);

  public void setVerticalMargin(double margin);

  public void setOrientation(int orientation);
  
  public void initPrinting(PrintConfiguration configuration);
}
