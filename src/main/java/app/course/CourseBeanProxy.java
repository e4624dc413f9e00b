/*
 * Stores CourseBean objects as rows of a Realm table keyed by name, and hands back row-backed
 * proxies for them. copyOrUpdate, copyInternal and updateInternal copy a plain object in through
 * an OsObjectBuilder, and insert and insertList write each field straight to the table through
 * native calls. createDetachedCopy goes the other way, filling a new plain CourseBean.
 * createSchemaInfo declares the five properties, and CourseBeanColumnInfo turns each into the
 * column index that writers and accessors use. A proxy takes its state from
 * BaseRealm.objectContext, which callers load with a(...) before constructing it and call a() on
 * after.
 */
package app.course;

import com.valdezo.thag.cqu.bean.CourseBean;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Overrides every realmGet$ and realmSet$ accessor so reads and writes go to the row held in
 * proxyState, using column indices from columnInfo.
 */
public class CourseBeanProxy extends CourseBean implements RealmObjectProxy, CourseBeanAccessors {

    public static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Stays null until injectState runs; getters, setters, equals and hashCode all dereference it.
     */
    public ProxyState<CourseBean> proxyState;
    /**
     * Set in injectState from the object context; supplies the column index each accessor reads or
     * writes.
     */
    public CourseBeanColumnInfo columnInfo;

    public CourseBeanProxy() {
        proxyState.k();
    }

    /**
     * Returns a CourseBean in realm for object. A proxy from another thread is rejected, and one
     * whose realm gives the same k() is returned unchanged. Otherwise the cache is consulted. When
     * update is true, the row with the same name is looked up and overwritten. If no such row
     * exists, or update is false, copyInternal builds a new row.
     */
    public static CourseBean copyOrUpdate(Realm realm, CourseBeanColumnInfo columnInfo, CourseBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose c() is null skips both checks and is copied like a plain object.
            BaseRealm otherRealm = proxy.getProxyState().c();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // Same thread and equal k() strings: the object is returned as is, with no copy
                // made.
                if (otherRealm.k().equals(realm.k())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already in cache returns the proxy stored for it, so repeated references do not
        // produce a second copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        CourseBean result;
        if (cachedRealmObject != null) {
            result = (CourseBean) cachedRealmObject;
        } else {
            CourseBeanProxy realmObject = null;
            // canUpdate starts as update and drops to false when the lookup below finds no row,
            // which sends the object to copyInternal instead.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.c(CourseBean.class);
                long pkColumnKey = columnInfo.nameIndex;
                String value = object.realmGet$name();
                long objKey;
                if (value == null) {
                    objKey = table.a(pkColumnKey);
                } else {
                    objKey = table.a(pkColumnKey, value);
                }

                // -1 means no row has this name. Example: update is true and name is "Math" with
                // no Math row yet, so canUpdate becomes false and a new row is created.
                if (objKey != -1L) {
                    try {
                        // Loads the object context with the found row and column info just before
                        // the proxy is constructed; this is the state injectState reads.
                        objectContext.a(realm, table.f(objKey), columnInfo, false, Collections.emptyList());
                        realmObject = new CourseBeanProxy();
                        cache.put(object, realmObject);
                    } finally {
                        // Runs even if construction throws, pairing with the a(...) call above.
                        objectContext.a();
                    }
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                result = updateInternal(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                result = copyInternal(realm, columnInfo, object, update, cache, flags);
            }
        }

        return result;
    }

    /**
     * Builds a plain CourseBean with realmObject's five field values, or returns null when
     * realmObject is null or currentDepth exceeds maxDepth. cache records each copy with the
     * smallest depth it was reached at.
     */
    public static CourseBean createDetachedCopy(CourseBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: currentDepth 3 with maxDepth 2 returns null, while depth 2 with maxDepth 2
        // still copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        CourseBean unmanagedObject;
        RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                // Reuse cached object or recursion detected
                return (CourseBean) cachedObject.object;
            }
            unmanagedObject = (CourseBean) cachedObject.object; // Reuse the cached object and update it to the latest state
            // Example: a copy cached at minDepth 2 and reached now at depth 1 has its fields
            // rewritten below and minDepth lowered to 1; reached at depth 2 or 3, it is returned
            // as is.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new CourseBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        // Deep copy of CourseBean.
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$isLike(realmObject.realmGet$isLike());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$isRecommend(realmObject.realmGet$isRecommend());
        unmanagedObject.realmSet$bookName(realmObject.realmGet$bookName());
        return unmanagedObject;
    }

    /**
     * Creates a new row from newObject's five values and returns a proxy for it, unless cache
     * already holds one. All fields, name included, go into one OsObjectBuilder whose a() result
     * is the row given to newProxyFromRow.
     */
    public static CourseBean copyInternal(Realm realm, CourseBeanColumnInfo columnInfo, CourseBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CourseBean) cachedRealmObject;
        }

        Table table = realm.c(CourseBean.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.nameIndex, newObject.realmGet$name());
        builder.a(columnInfo.isLikeIndex, newObject.realmGet$isLike());
        builder.a(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.a(columnInfo.isRecommendIndex, newObject.realmGet$isRecommend());
        builder.a(columnInfo.bookNameIndex, newObject.realmGet$bookName());

        CourseBeanProxy realmObjectCopy = newProxyFromRow(realm, builder.a());
        // Recording the copy lets copyOrUpdate and later copyInternal calls with the same map
        // reuse it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Overwrites all five columns of realmObject's row with newObject's values and returns
     * realmObject itself. name is written too, but it equals the value copyOrUpdate used to find
     * the row.
     */
    public static CourseBean updateInternal(Realm realm, CourseBeanColumnInfo columnInfo, CourseBean realmObject, CourseBean newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.c(CourseBean.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.nameIndex, newObject.realmGet$name());
        builder.a(columnInfo.isLikeIndex, newObject.realmGet$isLike());
        builder.a(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.a(columnInfo.isRecommendIndex, newObject.realmGet$isRecommend());
        builder.a(columnInfo.bookNameIndex, newObject.realmGet$bookName());

        // Unlike copyInternal, which passes builder.a()'s row to newProxyFromRow, this finishes
        // with b() and keeps the existing proxy.
        builder.b();
        return realmObject;
    }

    public static CourseBeanColumnInfo createColumnInfo(OsSchemaInfo appSchemaInfo) {
        return new CourseBeanColumnInfo(appSchemaInfo);
    }

    /**
     * The object context is loaded with realm, row and the CourseBean column info from realm.l()
     * before the constructor runs, and a() is called on it right after.
     */
    public static CourseBeanProxy newProxyFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.l().a(CourseBean.class), false, Collections.emptyList());
        CourseBeanProxy proxy = new CourseBeanProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Writes object's fields straight to the table and returns the row key. An object whose realm
     * gives the same k() is not written; its row key d() is returned instead. Otherwise the row
     * with this name is reused or created, and the other four columns are overwritten. cache only
     * records the key and is not checked first.
     */
    public static long insert(Realm realm, CourseBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().c() != null && ((RealmObjectProxy) object).getProxyState().c().k().equals(realm.k())) {
            return ((RealmObjectProxy) object).getProxyState().d().d();
        }
        Table table = realm.c(CourseBean.class);
        long tableNativePtr = table.getNativePtr();
        CourseBeanColumnInfo columnInfo = (CourseBeanColumnInfo) realm.l().a(CourseBean.class);
        long nameIndex = columnInfo.nameIndex;
        CourseBean courseBean = object;
        String primaryKeyValue = courseBean.realmGet$name();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, nameIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, nameIndex, primaryKeyValue);
        }
        // Example: name "Math" absent returns -1, so a row keyed "Math" is created and its other
        // columns are filled below.
        if (objKey == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, nameIndex, primaryKeyValue);
        }
        cache.put(object, objKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLikeIndex, objKey, courseBean.realmGet$isLike(), false);
        String realmGet$description = courseBean.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRecommendIndex, objKey, courseBean.realmGet$isRecommend(), false);
        String realmGet$bookName = courseBean.realmGet$bookName();
        if (realmGet$bookName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookNameIndex, objKey, realmGet$bookName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookNameIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Applies the insert steps to each object while sharing one table pointer and column info.
     * Objects already in cache are skipped, so a repeated source is written only once. One already
     * in this realm only has its row key cached.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c(CourseBean.class);
        long tableNativePtr = table.getNativePtr();
        CourseBeanColumnInfo columnInfo = (CourseBeanColumnInfo) realm.l().a(CourseBean.class);
        long nameIndex = columnInfo.nameIndex;
        CourseBean proxy;
        while (objects.hasNext()) {
            // Every element must be a CourseBean; any other RealmModel makes this cast throw
            // ClassCastException.
            proxy = (CourseBean) objects.next();
            if (!cache.containsKey(proxy)) {
                if ((proxy instanceof RealmObjectProxy) && ((RealmObjectProxy) proxy).getProxyState().c() != null && ((RealmObjectProxy) proxy).getProxyState().c().k().equals(realm.k())) {
                    cache.put(proxy, ((RealmObjectProxy) proxy).getProxyState().d().d());
                } else {
                    String primaryKeyValue = proxy.realmGet$name();
                    long objKey;
                    if (primaryKeyValue == null) {
                        objKey = Table.nativeFindFirstNull(tableNativePtr, nameIndex);
                    } else {
                        objKey = Table.nativeFindFirstString(tableNativePtr, nameIndex, primaryKeyValue);
                    }
                    if (objKey == -1) {
                        objKey = OsObject.createRowWithPrimaryKey(table, nameIndex, primaryKeyValue);
                    }
                    cache.put(proxy, objKey);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isLikeIndex, objKey, proxy.realmGet$isLike(), false);
                    String realmGet$description = proxy.realmGet$description();
                    if (realmGet$description != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isRecommendIndex, objKey, proxy.realmGet$isRecommend(), false);
                    String realmGet$bookName = proxy.realmGet$bookName();
                    if (realmGet$bookName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.bookNameIndex, objKey, realmGet$bookName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.bookNameIndex, objKey, false);
                    }
                }
            }
        }
    }

    /**
     * Declares the CourseBean object schema with five properties in the order name, isLike,
     * description, isRecommend, bookName; the 5 passed to the builder equals that count.
     */
    public static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("CourseBean", 5, 0);
        builder.a("name", RealmFieldType.STRING, true, true, false);
        builder.a("isLike", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("isRecommend", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("bookName", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Fills proxyState and columnInfo from the shared object context, so the result depends on
     * what the caller loaded there. It returns at once if proxyState is already set, so a second
     * call keeps the first state.
     */
    @Override
    public void injectState() {
        if (proxyState != null) return;
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CourseBeanColumnInfo) context.c();
        proxyState = new ProxyState<CourseBean>(this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when both are exactly CourseBeanProxy, their realms give equal
     * k() strings, their tables give equal d() strings, and their row keys match. Field values are
     * not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CourseBeanProxy.class != o.getClass()) return false;
        CourseBeanProxy that = (CourseBeanProxy) o;

        String path = proxyState.c().k();
        String otherPath = that.proxyState.c().k();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().a().d();
        String otherTableName = that.proxyState.d().a().d();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.d().d() == that.proxyState.d().d();
    }

    /**
     * Combines the same three values equals compares, using the usual 17/31 multiply-add, so equal
     * proxies hash alike.
     */
    @Override
    public int hashCode() {
        String path = proxyState.c().k();
        String tableName = proxyState.d().a().d();
        long rowIndex = proxyState.d().d();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row key is folded to an int by xoring its high and low 32 bits. Example: key 5
        // gives 5, and key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Every getter calls c() on the proxy's BaseRealm first, then reads its column from row d() at
     * the index held in columnInfo: l() for strings, a() for booleans.
     */
    @Override
    public String realmGet$bookName() {
        proxyState.c().c();
        return proxyState.d().l(columnInfo.bookNameIndex);
    }

    @Override
    public String realmGet$description() {
        proxyState.c().c();
        return proxyState.d().l(columnInfo.descriptionIndex);
    }

    @Override
    public boolean realmGet$isLike() {
        proxyState.c().c();
        return proxyState.d().a(columnInfo.isLikeIndex);
    }

    @Override
    public boolean realmGet$isRecommend() {
        proxyState.c().c();
        return proxyState.d().a(columnInfo.isRecommendIndex);
    }

    @Override
    public String realmGet$name() {
        proxyState.c().c();
        return proxyState.d().l(columnInfo.nameIndex);
    }

    /**
     * Each setter branches on proxyState.f(). When f() is true, the value is dropped silently if
     * proxyState.a() is false, and is otherwise written through the row's table d().a() at row key
     * d().d(). When f() is false, realm c() is called and the value goes to the row, with null
     * going through h().
     */
    @Override
    public void realmSet$bookName(String value) { 
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row obj = proxyState.d();
            if (value == null) {
                // A null value takes the overload with no value argument.
                obj.a().a(columnInfo.bookNameIndex, obj.d(), true);
            } else {
                obj.a().a(columnInfo.bookNameIndex, obj.d(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().h(columnInfo.bookNameIndex);
            } else {
                proxyState.d().a(columnInfo.bookNameIndex, value);
            }
        }
    }

    @Override
    public void realmSet$description(String value) { 
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row obj = proxyState.d();
            if (value == null) {
                obj.a().a(columnInfo.descriptionIndex, obj.d(), true);
            } else {
                obj.a().a(columnInfo.descriptionIndex, obj.d(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().h(columnInfo.descriptionIndex);
            } else {
                proxyState.d().a(columnInfo.descriptionIndex, value);
            }
        }
    }

    @Override
    public void realmSet$isLike(boolean value) { 
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row obj = proxyState.d();
            obj.a().a(columnInfo.isLikeIndex, obj.d(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().a(columnInfo.isLikeIndex, value);
        }
    }

    @Override
    public void realmSet$isRecommend(boolean value) { 
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row obj = proxyState.d();
            obj.a().a(columnInfo.isRecommendIndex, obj.d(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().a(columnInfo.isRecommendIndex, value);
        }
    }

    /**
     * name cannot be changed through a proxy. When f() is false the call throws RealmException,
     * and when f() is true it returns without writing, even for the same value.
     */
    @Override
    public void realmSet$name(String value) { 
        if (proxyState.f()) {
            return;
        } else {
            proxyState.c().c();
            throw new RealmException("Primary key field 'name' cannot be changed after object was created.");
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, and otherwise lists all five
     * fields in schema order. Example: Math, true, null, false, Calc gives CourseBean =
     * proxy[{name:Math},{isLike:true},{description:null},{isRecommend:false},{bookName:Calc}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CourseBean = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLike:");
        stringBuilder.append(realmGet$isLike());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRecommend:");
        stringBuilder.append(realmGet$isRecommend());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookName:");
        stringBuilder.append(realmGet$bookName() != null ? realmGet$bookName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the column index of each CourseBean property, looked up by name in the object schema,
     * plus maxColumnIndexValue, which copyInternal and updateInternal hand to OsObjectBuilder.
     */
    public static final class CourseBeanColumnInfo extends ColumnInfo {
        public long nameIndex;
        public long isLikeIndex;
        public long descriptionIndex;
        public long isRecommendIndex;
        public long bookNameIndex;
        public long maxColumnIndexValue;

        public CourseBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CourseBean");
            this.nameIndex = a("name", "name", objectSchemaInfo);
            this.isLikeIndex = a("isLike", "isLike", objectSchemaInfo);
            this.descriptionIndex = a("description", "description", objectSchemaInfo);
            this.isRecommendIndex = a("isRecommend", "isRecommend", objectSchemaInfo);
            this.bookNameIndex = a("bookName", "bookName", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.a();
        }

        /**
         * Copies all six fields from src to dst; both must be CourseBeanColumnInfo, or the casts
         * throw ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CourseBeanColumnInfo src = (CourseBeanColumnInfo) rawSrc;
            final CourseBeanColumnInfo dst = (CourseBeanColumnInfo) rawDst;
            dst.nameIndex = src.nameIndex;
            dst.isLikeIndex = src.isLikeIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.isRecommendIndex = src.isRecommendIndex;
            dst.bookNameIndex = src.bookNameIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }
}
