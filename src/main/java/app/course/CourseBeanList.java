package app.course;

public class CourseBeanList extends RealmListBase {
    /**
     * Takes only a realm; the second base argument is always null.
     */
    public CourseBeanList(BaseRealm realm) {
        super(realm, null);
    }
}
