package app.course;

/**
 * Accessors for the one string column, implemented by StringRealm.
 */
public interface StringRealmInterface {
  /**
   * The single column is read and written only through this pair.
   */
  String realmGet$string();
  void realmSet$string(String value);
}
