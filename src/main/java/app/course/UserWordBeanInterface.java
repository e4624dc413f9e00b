package app.course;

/**
 * Accessors for the word column, implemented by UserWordBean.
 */
public interface UserWordBeanInterface {
  /**
   * One getter, one setter: the word column is the only field.
   */
  String realmGet$word();
  void realmSet$word(String value);
}
