/*
 * Wraps another cell renderer. Each value first passes through an overridable conversion hook.
 * When the disabled look is on, the returned component's enabled state is made to match the
 * table's. The one-argument constructor turns that look on.
 */
package obritix.javautils.gui.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class RespectEnabledStateCellRenderer implements TableCellRenderer {

  protected final TableCellRenderer parentRenderer;
  private final boolean useDisabledLook;

  public RespectEnabledStateCellRenderer(TableCellRenderer parentRenderer) {
    this(parentRenderer, true);
  }

  public RespectEnabledStateCellRenderer(final TableCellRenderer parentRenderer, final boolean useDisabledLook){
    // validateRenderer runs before any field is assigned, so an override must judge only its
    // argument; a false result aborts construction.
    if (!validateRenderer(parentRenderer)){
      throw new IllegalArgumentException("Componente não suportado");
    }
    this.parentRenderer = parentRenderer;
    this.useDisabledLook = useDisabledLook;
  }

  protected boolean validateRenderer(TableCellRenderer parentRenderer){
    return true;
  }

  protected Object convertValue(Object value, int row, int column){
    return value;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    // The wrapped renderer gets the converted value, not the raw one, while selection, focus, row
    // and column pass through unchanged.
    Component component = parentRenderer.getTableCellRendererComponent(table, convertValue(value, row, column), isSelected, hasFocus, row, column);
    if (useDisabledLook) {
      boolean tableIsEnabled = table.isEnabled();
      if (tableIsEnabled != component.isEnabled()) {
        component.setEnabled(tableIsEnabled);
      }
    }
    return component;
  }

}
