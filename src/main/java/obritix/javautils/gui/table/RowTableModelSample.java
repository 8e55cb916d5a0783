/*
 * Holds only an empty, deprecated main method that does nothing.
 */
package obritix.javautils.gui.table;

public class RowTableModelSample {

  /**
   * Método Main
   */
  @Deprecated
  public static void main(String[] args) {
  }
}
