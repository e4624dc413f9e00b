package app.course;

/**
 * Accessors for the four nullable string columns, implemented by HomeIdiomBean and its proxy.
 */
public interface HomeIdiomBeanInterface {
  /**
   * One getter and one setter per column; any of them may hold null.
   */
  String realmGet$data();
  String realmGet$idiom();
  String realmGet$pinyin();
  String realmGet$url();
  void realmSet$data(String value);
  void realmSet$idiom(String value);
  void realmSet$pinyin(String value);
  void realmSet$url(String value);
}
