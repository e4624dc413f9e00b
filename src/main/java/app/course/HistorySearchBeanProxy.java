/*
 * Keeps HistorySearchBean objects in a Realm table with one nullable string column named word.
 * insert and insertAll write unmanaged objects straight into new rows. createProxyCopy builds a
 * row through OsObjectBuilder and wraps it via newProxyFromRow, and createDetachedCopy copies a
 * managed object back into a plain HistorySearchBean. A proxy takes its columnInfo and proxyState
 * from BaseRealm.objectContext in a(), a context that newProxyFromRow fills around the constructor
 * call. The word getter and setter then reach the row through proxyState.
 */
package app.course;

import com.valdezo.thag.cqu.bean.HistorySearchBean;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HistorySearchBeanProxy extends HistorySearchBean
implements
        RealmObjectProxy, HistorySearchBeanInterface {

 /**
  * Column indices resolved from the HistorySearchBean entry of an OsSchemaInfo; the word accessors
  * and the static writers find their column through wordIndex.
  */
 public static final class HistorySearchBeanColumnInfo extends ColumnInfo {
  public long wordIndex;
  public long objectSchemaValue;

  public HistorySearchBeanColumnInfo(OsSchemaInfo schemaInfo) {
   super(1);
   final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("HistorySearchBean");
   this.wordIndex = this.a("word", "word", objectSchemaInfo);
   this.objectSchemaValue = objectSchemaInfo.a();
  }

  /**
   * Copies both fields from src to dst; an argument of any other ColumnInfo type makes the cast
   * throw ClassCastException.
   */
  @Override
  public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
    final HistorySearchBeanProxy.HistorySearchBeanColumnInfo src = (HistorySearchBeanProxy.HistorySearchBeanColumnInfo) rawSrc;
    final HistorySearchBeanProxy.HistorySearchBeanColumnInfo dst = (HistorySearchBeanProxy.HistorySearchBeanColumnInfo) rawDst;
    dst.wordIndex = src.wordIndex;
    dst.objectSchemaValue = src.objectSchemaValue;
   }
 }

 public static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

 /**
  * Taken from objectContext.c() in a(); null until then.
  */
 public HistorySearchBeanProxy.HistorySearchBeanColumnInfo columnInfo;

 /**
  * Created once in a() and returned by b().
  */
 public ProxyState<HistorySearchBean> proxyState;

 public HistorySearchBeanProxy() {
   this.proxyState.k();
  }

 /**
  * Returns the existing row index without writing when object is already managed by a realm whose
  * k() equals this realm's. Otherwise it adds a row, maps object to that row in cache before
  * writing word, and returns the index. The cache is only written here, never read.
  */
 public static long insert(Realm realm, HistorySearchBean object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().c() != null && ((RealmObjectProxy)object).b().c().k().equals(realm.k())) {
     return ((RealmObjectProxy)object).b().d().d();
    }
    Table table = realm.c(HistorySearchBean.class);
    long tableNativePtr = table.getNativePtr();
    HistorySearchBeanProxy.HistorySearchBeanColumnInfo columnInfo = (HistorySearchBeanProxy.HistorySearchBeanColumnInfo) realm.l().a(HistorySearchBean.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$word = object.realmGet$word();
    long columnInfoWordIndex = columnInfo.wordIndex;
    if (realmGet$word != null) {
      Table.nativeSetString(tableNativePtr, columnInfoWordIndex, rowIndex, realmGet$word, false);
     } else {
      Table.nativeSetNull(tableNativePtr, columnInfoWordIndex, rowIndex, false);
     }
   return rowIndex;
  }

 /**
  * Returns null when realmObject is null or currentDepth passes maxDepth, e.g. 3 against 2. The
  * cache keeps each source's copy together with the shallowest depth it was filled at.
  */
 public static HistorySearchBean createDetachedCopy(HistorySearchBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
   if (currentDepth > maxDepth || realmObject == null) {
     return null;
   }
   RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
   HistorySearchBean unmanagedObject;
   if (cachedObject == null) {
      unmanagedObject = new HistorySearchBean();
     cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
     // A copy cached at minDepth 1 and visited again at depth 2 is returned as is, while a visit
     // at depth 0 refills it and lowers minDepth to 0.
     if (currentDepth >= cachedObject.minDepth) {
       return (HistorySearchBean) cachedObject.object;
     }
     unmanagedObject = (HistorySearchBean) cachedObject.object;
     cachedObject.minDepth = currentDepth;
    }
      unmanagedObject.realmSet$word(realmObject.realmGet$word());
   return unmanagedObject;
  }

 /**
  * A source already in cache gets its earlier proxy back; otherwise a new row is built with its
  * word, and the proxy wrapping that row is cached under source.
  */
 public static HistorySearchBean createProxyCopy(Realm realm, HistorySearchBeanProxy.HistorySearchBeanColumnInfo columnInfo, HistorySearchBean source, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
   RealmObjectProxy resultObject = cache.get(source);
   if (resultObject != null) {
     return (HistorySearchBean) resultObject;
   }
   Table table = realm.c(HistorySearchBean.class);
   OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.objectSchemaValue, flags);
   builder.a(columnInfo.wordIndex, source.realmGet$word());
   HistorySearchBeanProxy target = HistorySearchBeanProxy.newProxyFromRow(realm, builder.a());
    cache.put(source, target);
   return target;
  }

 public static HistorySearchBeanProxy.HistorySearchBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new HistorySearchBeanProxy.HistorySearchBeanColumnInfo(schemaInfo);
  }

 /**
  * Loads the shared objectContext with realm, row and this class's column info from realm.l()
  * before constructing the proxy, then calls objectContext.a(). The proxy's a() reads its state
  * from that context.
  */
 public static HistorySearchBeanProxy newProxyFromRow(BaseRealm realm, Row row) {
   BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
   objectContext.a(realm, row, realm.l().a(HistorySearchBean.class), false, Collections.emptyList());
   HistorySearchBeanProxy obj = new HistorySearchBeanProxy();
   objectContext.a();
   return obj;
  }

 /**
  * Column indices are read once before the loop. Objects already in cache are skipped, and objects
  * managed by a realm with an equal k() only have their existing index recorded. Each element is
  * cast to HistorySearchBean, so any other type throws ClassCastException.
  */
 public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.c(HistorySearchBean.class);
    long tableNativePtr = table.getNativePtr();
    HistorySearchBeanProxy.HistorySearchBeanColumnInfo columnInfo = (HistorySearchBeanProxy.HistorySearchBeanColumnInfo) realm.l().a(HistorySearchBean.class);
    long columnInfoWordIndex = columnInfo.wordIndex;
    HistorySearchBeanInterface object;
    while (objects.hasNext()) {
      object = (HistorySearchBean) objects.next();
     if (cache.containsKey(object)) {
       continue;
     }
     if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().c() != null && ((RealmObjectProxy)object).b().c().k().equals(realm.k())) {
      ((Map) cache).put(object, ((RealmObjectProxy)object).b().d().d());
       continue;
      }
      long rowIndex = OsObject.createRow(table);
      ((Map) cache).put(object, rowIndex);
    String realmGet$word = object.realmGet$word();
    if (realmGet$word != null) {
      Table.nativeSetString(tableNativePtr, columnInfoWordIndex, rowIndex, realmGet$word, false);
     } else {
      Table.nativeSetNull(tableNativePtr, columnInfoWordIndex, rowIndex, false);
     }
  }
 }

 /**
  * Throws IllegalArgumentException for an object managed by a realm with a different threadId. It
  * hands back the object itself when its realm's k() equals this realm's, and otherwise uses the
  * cached proxy or createProxyCopy.
  */
 public static HistorySearchBean copyOrUpdate(Realm realm, HistorySearchBeanProxy.HistorySearchBeanColumnInfo columnInfo, HistorySearchBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
   if (object instanceof RealmObjectProxy) {
     BaseRealm otherRealm = ((RealmObjectProxy) object).b().c();
     if (otherRealm != null) {
       if (otherRealm.threadId != realm.threadId) {
         throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
       }
       if (otherRealm.k().equals(realm.k())) {
         return object;
       }
     }
   }
   final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
   RealmObjectProxy realmObjectProxy = cache.get(object);
   if (realmObjectProxy != null) {
     return (HistorySearchBean) realmObjectProxy;
   } else {
     return createProxyCopy(realm, columnInfo, object, update, cache, flags);
   }
  }

  public static OsObjectSchemaInfo createSchemaInfo()
  {
    OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("HistorySearchBean", 1, 0);
    builder.a("word", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

 public static OsObjectSchemaInfo getSchemaInfo() {
    return HistorySearchBeanProxy.schemaInfo;
  }

  /**
   * Returns at once when proxyState is already set, so a second call never replaces the state read
   * by the first.
   */
  @Override
 public void a() {
   if (this.proxyState != null) {
     return;
   }
   final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    this.columnInfo = (HistorySearchBeanProxy.HistorySearchBeanColumnInfo) objectContext.c();
    this.proxyState = new ProxyState<HistorySearchBean>(this);
    this.proxyState.a(objectContext.e());
    this.proxyState.b(objectContext.f());
    this.proxyState.a(objectContext.b());
    this.proxyState.a(objectContext.d());
  }

  @Override
 public ProxyState<?> b() {
   return this.proxyState;
  }

  /**
   * Equal only for two objects of exactly this class whose path, tableName and d().d() row index
   * all match; two null strings count as a match.
   */
  @Override
 public boolean equals(Object o) {
   if (this == o) return true;
   if (o == null) return false;
   if (HistorySearchBeanProxy.class != o.getClass()) return false;

   HistorySearchBeanProxy other = (HistorySearchBeanProxy)o;
   String path = this.proxyState.c().k();
   String otherPath = other.proxyState.c().k();
   if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
   String tableName = this.proxyState.d().a().d();
   String otherTableName = other.proxyState.d().a().d();
   if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
   if (this.proxyState.d().d() != other.proxyState.d().d()) return false;

   return true;
  }

  /**
   * Mixes the same three values that equals compares, so equal proxies hash alike. The row index
   * is folded as rowIndex ^ (rowIndex >>> 32), so 5 stays 5 and 2^32 becomes 1.
   */
  @Override
 public int hashCode() {
   String path = this.proxyState.c().k();
   String tableName = this.proxyState.d().a().d();
   long rowIndex = this.proxyState.d().d();

   int result = 17;
   result = 31 * result + ((path != null) ? path.hashCode() : 0);
   result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
   result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
   return result;
  }

  /**
   * Runs proxyState.c().c() before the read, so it needs a() to have set proxyState and columnInfo
   * first.
   */
  @Override
 @SuppressWarnings("cast")
 public String realmGet$word() {
   this.proxyState.c().c();
   return this.proxyState.d().l(this.columnInfo.wordIndex);
  }

  /**
   * When proxyState.f() holds, writes go through row.a() with a trailing true, and nothing is
   * written if proxyState.a() is false. Otherwise proxyState.c().c() runs first and the row is
   * written directly. On both paths null goes through its own call instead of being passed as a
   * value.
   */
  @Override
 public void realmSet$word(String value) {
   if (this.proxyState.f()) {
     if (!this.proxyState.a()) {
       return;
     }
     Row row = this.proxyState.d();
     if (value == null) {
      row.a().a(this.columnInfo.wordIndex, row.d(), true);
      return;
     }
     row.a().a(this.columnInfo.wordIndex, row.d(), value, true);
   } else {
     this.proxyState.c().c();
    if (value == null) {
      this.proxyState.d().h(this.columnInfo.wordIndex);
      return;
     }
      this.proxyState.d().a(this.columnInfo.wordIndex, value);
     }
   }

 /**
  * An invalid object prints as Invalid object. A word of rain gives HistorySearchBean =
  * proxy[{word:rain}], and a null word prints as null.
  */
 public String toString() {
   if (!RealmObject.isValid(this)) {
     return "Invalid object";
   }
   StringBuilder stringBuilder = new StringBuilder("HistorySearchBean = proxy[");
   stringBuilder.append("{word:");
    stringBuilder.append(realmGet$word() != null ? realmGet$word() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
   return stringBuilder.toString();
  }

 }
