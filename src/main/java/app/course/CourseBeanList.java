/*
 * A RealmSchema subclass whose constructor passes the given realm and null to RealmSchema.
 */
package app.course;

import io.realm.BaseRealm;
import io.realm.RealmSchema;

public class CourseBeanList extends RealmSchema {
    public CourseBeanList(BaseRealm realm) {
        super(realm, null);
    }
}
