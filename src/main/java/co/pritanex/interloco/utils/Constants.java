/*
 * Two public string constants, TITLE and MSG.
 */
package co.pritanex.interloco.utils;

public class Constants {
  public static final String TITLE = "title";
  public static final String MSG = "msg";
}
