/*
 * Declares a getter and setter pair for one string value, word.
 */
package app.course;

public interface HistorySearchBeanInterface {
  String realmGet$word();
  void realmSet$word(String value);
}
