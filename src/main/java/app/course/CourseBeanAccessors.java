/*
 * Declares a getter and setter pair for each of five properties, two booleans and three strings,
 * which CourseBeanProxy implements.
 */
package app.course;

public interface CourseBeanAccessors {

    String realmGet$bookName();
    String realmGet$description();
    boolean realmGet$isLike();
    boolean realmGet$isRecommend();
    String realmGet$name();

    void realmSet$bookName(String value);
    void realmSet$description(String value);
    void realmSet$isLike(boolean value);
    void realmSet$isRecommend(boolean value);
    void realmSet$name(String value);
}
