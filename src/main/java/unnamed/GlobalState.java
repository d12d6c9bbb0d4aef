/*
 * Process-wide switch and text tag kept in plain mutable static fields.
 */
package unnamed;

public class GlobalState {
  public static boolean enabled = false;
  public static String tag = "";
}
