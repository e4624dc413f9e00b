package app.course;

import io.realm.RealmList;

/**
 * Accessors for the title column and the course and data lists, implemented by BookBean.
 */
public interface BookBeanInterface {
  /**
   * Getters and setters come in pairs, one pair per field below.
   */
  RealmList realmGet$data();
  RealmList realmGet$name();
  String realmGet$title();
  void realmSet$data(RealmList value);
  void realmSet$name(RealmList value);
  void realmSet$title(String value);
}
