package app.course;

/**
 * Accessors for the pinyin, type and word columns, implemented by LikeWordBean.
 */
public interface LikeWordBeanInterface {
  /**
   * Each of the three columns has exactly one getter and setter.
   */
  String realmGet$pinyin();
  String realmGet$type();
  String realmGet$word();
  void realmSet$pinyin(String value);
  void realmSet$type(String value);
  void realmSet$word(String value);
}
