/*
 * Maps HomeIdiomBean objects onto a Realm table with four nullable string columns: idiom, pinyin,
 * data and url. insert and insertAll copy unmanaged objects field by field into new rows.
 * createProxyCopy fills a row through OsObjectBuilder and wraps it via newProxyFromRow, and
 * createDetachedCopy turns a managed object back into a plain HomeIdiomBean. Each proxy gets
 * columnInfo and proxyState from BaseRealm.objectContext in a(), so it depends on newProxyFromRow
 * having filled that context. The four getters and setters then reach the row through proxyState,
 * using the indices held in columnInfo.
 */
package app.course;

import com.valdezo.thag.cqu.bean.HomeIdiomBean;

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

/**
 * 继承了真实类 实现了 RealmObjectProxy（维护一个 ProxyState 属性）
 */
public class HomeIdiomBeanProxy extends HomeIdiomBean implements
        RealmObjectProxy, HomeIdiomBeanInterface {

 /**
  * Resolves each of the four column indices by name from the HomeIdiomBean entry of an
  * OsSchemaInfo. It also holds the objectSchemaValue that createProxyCopy passes to
  * OsObjectBuilder.
  */
 public static final class HomeIdiomBeanColumnInfo extends ColumnInfo {
  public long idiomIndex;
  public long pinyinIndex;
  public long dataIndex;
  public long urlIndex;
  public long objectSchemaValue;

  public HomeIdiomBeanColumnInfo(OsSchemaInfo schemaInfo) {
   // 4 equals the number of column index fields resolved below.
   super(4);
   final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("HomeIdiomBean");
   this.idiomIndex = this.a("idiom", "idiom", objectSchemaInfo);
   this.pinyinIndex = this.a("pinyin", "pinyin", objectSchemaInfo);
   this.dataIndex = this.a("data", "data", objectSchemaInfo);
   this.urlIndex = this.a("url", "url", objectSchemaInfo);
   this.objectSchemaValue = objectSchemaInfo.a();
  }

  /**
   * Copies all five fields from src to dst; both must be HomeIdiomBeanColumnInfo, or the casts
   * throw ClassCastException.
   */
  @Override
  public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
    final HomeIdiomBeanProxy.HomeIdiomBeanColumnInfo src = (HomeIdiomBeanProxy.HomeIdiomBeanColumnInfo) rawSrc;
    final HomeIdiomBeanProxy.HomeIdiomBeanColumnInfo dst = (HomeIdiomBeanProxy.HomeIdiomBeanColumnInfo) rawDst;
    dst.idiomIndex = src.idiomIndex;
    dst.pinyinIndex = src.pinyinIndex;
    dst.dataIndex = src.dataIndex;
    dst.urlIndex = src.urlIndex;
    dst.objectSchemaValue = src.objectSchemaValue;
   }
 }

 /**
  * Built once at class load by createSchemaInfo and handed out by getSchemaInfo.
  */
 public static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

 /**
  * Set from objectContext.c() in a(); it is null before that, so the accessors cannot run earlier.
  */
 public HomeIdiomBeanProxy.HomeIdiomBeanColumnInfo columnInfo;

 /**
  * Created in a(), returned by b(), and never replaced once set.
  */
 public ProxyState<HomeIdiomBean> proxyState;

 public HomeIdiomBeanProxy() {
   this.proxyState.k();
  }

 /**
  * Unlike insertAll, it does not look the object up in cache first, and it records the new row
  * index there before any column is written. Each of the four getters on the source is read once.
  * A null result becomes a null cell, so every column of the new row is set.
  */
 public static long insert(Realm realm, HomeIdiomBean object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().c() != null && ((RealmObjectProxy)object).b().c().k().equals(realm.k())) {
      // 如果已经持久化了,就返回索引就行了
      return ((RealmObjectProxy)object).b().d().d();
    }
    Table table = realm.c(HomeIdiomBean.class);
    long tableNativePtr = table.getNativePtr();
    HomeIdiomBeanProxy.HomeIdiomBeanColumnInfo columnInfo = (HomeIdiomBeanProxy.HomeIdiomBeanColumnInfo) realm.l().a(HomeIdiomBean.class);
    // 创建行,返回的是索引
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    // 后面就一个属性一  个属性的设置就好了
    String realmGetIdiom = object.realmGet$idiom();
    long columnInfoIdiomIndex = columnInfo.idiomIndex;
    if (realmGetIdiom != null) {
      Table.nativeSetString(tableNativePtr, columnInfoIdiomIndex, rowIndex, realmGetIdiom, false);
     } else {
      Table.nativeSetNull(tableNativePtr, columnInfoIdiomIndex, rowIndex, false);
     }
    String realmGetPinyin = object.realmGet$pinyin();
    long columnInfoPinyinIndex = columnInfo.pinyinIndex;
    if (realmGetPinyin != null) {
      Table.nativeSetString(tableNativePtr, columnInfoPinyinIndex, rowIndex, realmGetPinyin, false);
     } else {
      Table.nativeSetNull(tableNativePtr, columnInfoPinyinIndex, rowIndex, false);
     }
    String realmGetData = object.realmGet$data();
    long columnInfoDataIndex = columnInfo.dataIndex;
    if (realmGetData != null) {
      Table.nativeSetString(tableNativePtr, columnInfoDataIndex, rowIndex, realmGetData, false);
     } else {
      Table.nativeSetNull(tableNativePtr, columnInfoDataIndex, rowIndex, false);
     }
    String realmGetUrl = object.realmGet$url();
    long columnInfoUrlIndex = columnInfo.urlIndex;
    if (realmGetUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfoUrlIndex, rowIndex, realmGetUrl, false);
     } else {
      Table.nativeSetNull(tableNativePtr, columnInfoUrlIndex, rowIndex, false);
     }
   return rowIndex;
  }

 /**
  * Builds or refreshes an unmanaged copy. It returns null for a null realmObject or when
  * currentDepth is beyond maxDepth, e.g. 4 with maxDepth 3.
  */
 public static HomeIdiomBean createDetachedCopy(HomeIdiomBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
   if (currentDepth > maxDepth || realmObject == null) {
     return null;
   }
   RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
   HomeIdiomBean unmanagedObject;
   if (cachedObject == null) {
      unmanagedObject = new HomeIdiomBean();
     cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
     // A copy already filled at this depth or shallower is returned untouched. One cached at
     // minDepth 2 and reached again at depth 1 gets all four fields copied again and minDepth set
     // to 1, so a shallower visit always refreshes the copy.
     if (currentDepth >= cachedObject.minDepth) {
       return (HomeIdiomBean) cachedObject.object;
     }
     unmanagedObject = (HomeIdiomBean) cachedObject.object;
     cachedObject.minDepth = currentDepth;
    }
      unmanagedObject.realmSet$idiom(realmObject.realmGet$idiom());
      unmanagedObject.realmSet$pinyin(realmObject.realmGet$pinyin());
      unmanagedObject.realmSet$data(realmObject.realmGet$data());
      unmanagedObject.realmSet$url(realmObject.realmGet$url());
   return unmanagedObject;
  }

 /**
  * Returns the cached proxy for source if there is one. Otherwise it sets all four values on an
  * OsObjectBuilder, turns builder.a() into a row-backed proxy and caches it under source, so a
  * source repeated within one cache maps to one row.
  */
 public static HomeIdiomBean createProxyCopy(Realm realm, HomeIdiomBeanProxy.HomeIdiomBeanColumnInfo columnInfo, HomeIdiomBean source, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
   RealmObjectProxy resultObject = cache.get(source);
   if (resultObject != null) {
     return (HomeIdiomBean) resultObject;
   }
   Table table = realm.c(HomeIdiomBean.class);
   OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.objectSchemaValue, flags);
   builder.a(columnInfo.idiomIndex, source.realmGet$idiom());
   builder.a(columnInfo.pinyinIndex, source.realmGet$pinyin());
   builder.a(columnInfo.dataIndex, source.realmGet$data());
   builder.a(columnInfo.urlIndex, source.realmGet$url());
   HomeIdiomBeanProxy target = HomeIdiomBeanProxy.newProxyFromRow(realm, builder.a());
    cache.put(source, target);
   return target;
  }

 public static HomeIdiomBeanProxy.HomeIdiomBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new HomeIdiomBeanProxy.HomeIdiomBeanColumnInfo(schemaInfo);
  }

 /**
  * The objectContext is loaded with realm, row and the column info that realm.l() gives for
  * HomeIdiomBean before the constructor runs, and objectContext.a() runs after it. The proxy's a()
  * reads columnInfo and proxyState from that loaded context.
  */
 public static HomeIdiomBeanProxy newProxyFromRow(BaseRealm realm, Row row) {
   BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
   objectContext.a(realm, row, realm.l().a(HomeIdiomBean.class), false, Collections.emptyList());
   HomeIdiomBeanProxy obj = new HomeIdiomBeanProxy();
   objectContext.a();
   return obj;
  }

 /**
  * Inserts the elements of objects into this table in iteration order, with the four column
  * indices fetched once up front; an empty iterator writes nothing.
  */
 public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.c(HomeIdiomBean.class);
    long tableNativePtr = table.getNativePtr();
    HomeIdiomBeanProxy.HomeIdiomBeanColumnInfo columnInfo = (HomeIdiomBeanProxy.HomeIdiomBeanColumnInfo) realm.l().a(HomeIdiomBean.class);
    long columnInfoIdiomIndex = columnInfo.idiomIndex;
    long columnInfoPinyinIndex = columnInfo.pinyinIndex;
    long columnInfoDataIndex = columnInfo.dataIndex;
    long columnInfoUrlIndex = columnInfo.urlIndex;
    HomeIdiomBeanInterface object;
    while (objects.hasNext()) {
      object = (HomeIdiomBean) objects.next();
     // An object already recorded in cache, whether by this loop or by an earlier call sharing the
     // map, is not inserted again.
     if (cache.containsKey(object)) {
       continue;
     }
     // An object managed by a realm with the same k() keeps its row; only its index is recorded.
     if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().c() != null && ((RealmObjectProxy)object).b().c().k().equals(realm.k())) {
      ((Map) cache).put(object, ((RealmObjectProxy)object).b().d().d());
       continue;
      }
      // The row index enters cache before its columns are filled, as in insert.
      long rowIndex = OsObject.createRow(table);
      ((Map) cache).put(object, rowIndex);
    String realmGetIdiom = object.realmGet$idiom();
    if (realmGetIdiom != null) {
      Table.nativeSetString(tableNativePtr, columnInfoIdiomIndex, rowIndex, realmGetIdiom, false);
     } else {
      Table.nativeSetNull(tableNativePtr, columnInfoIdiomIndex, rowIndex, false);
     }
    String realmGetPinyin = object.realmGet$pinyin();
    if (realmGetPinyin != null) {
      Table.nativeSetString(tableNativePtr, columnInfoPinyinIndex, rowIndex, realmGetPinyin, false);
     } else {
      Table.nativeSetNull(tableNativePtr, columnInfoPinyinIndex, rowIndex, false);
     }
    String realmGetData = object.realmGet$data();
    if (realmGetData != null) {
      Table.nativeSetString(tableNativePtr, columnInfoDataIndex, rowIndex, realmGetData, false);
     } else {
      Table.nativeSetNull(tableNativePtr, columnInfoDataIndex, rowIndex, false);
     }
    String realmGetUrl = object.realmGet$url();
    if (realmGetUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfoUrlIndex, rowIndex, realmGetUrl, false);
     } else {
      Table.nativeSetNull(tableNativePtr, columnInfoUrlIndex, rowIndex, false);
     }
  }
 }

 /**
  * Rejects a managed object whose realm has a different threadId by reference. It returns the object
  * unchanged when a realm with an equal k() manages it. Otherwise it reuses the cached proxy or
  * copies into a new row.
  */
 public static HomeIdiomBean copyOrUpdate(Realm realm, HomeIdiomBeanProxy.HomeIdiomBeanColumnInfo columnInfo, HomeIdiomBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
   return realmObjectProxy != null ? (HomeIdiomBean) realmObjectProxy :
      createProxyCopy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Declares the HomeIdiomBean schema with four STRING properties, in the same order as the column
   * indices; the 4 passed to the builder matches super(4) in HomeIdiomBeanColumnInfo.
   */
  public static OsObjectSchemaInfo createSchemaInfo()
  {
    OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("HomeIdiomBean", 4, 0);
    builder.a("idiom", RealmFieldType.STRING, false, false, false);
    builder.a("pinyin", RealmFieldType.STRING, false, false, false);
    builder.a("data", RealmFieldType.STRING, false, false, false);
    builder.a("url", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

 public static OsObjectSchemaInfo getSchemaInfo() {
    return HomeIdiomBeanProxy.schemaInfo;
  }

  /**
   * Runs only while proxyState is null, and later calls return at once. It copies
   * objectContext.e(), f(), b() and d() into the new ProxyState, so the values come from whatever
   * the context held at the first call.
   */
  @Override
 public void a() {
   if (this.proxyState != null) {
     return;
   }
   final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    this.columnInfo = (HomeIdiomBeanProxy.HomeIdiomBeanColumnInfo) objectContext.c();
    this.proxyState = new ProxyState<HomeIdiomBean>(this);
    this.proxyState.a(objectContext.e());
    this.proxyState.b(objectContext.f());
    this.proxyState.a(objectContext.b());
    this.proxyState.a(objectContext.d());
  }

  /**
   * Gives code such as insert and copyOrUpdate access to this proxy's proxyState; it is null until
   * a() has run.
   */
  @Override
 public ProxyState<?> b() {
   return this.proxyState;
  }

  /**
   * Compares the path, the tableName and the d().d() row index of two objects of exactly this
   * class. A subclass or a plain HomeIdiomBean never compares equal, and two null strings count as
   * a match.
   */
  @Override
 public boolean equals(Object o) {
   if (this == o) return true;
   if (o == null) return false;
   if (HomeIdiomBeanProxy.class != o.getClass()) return false;

   HomeIdiomBeanProxy other = (HomeIdiomBeanProxy)o;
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
   * Hashes the three values that equals compares, starting at 17 and multiplying by 31 at each
   * step, so equal proxies share a hash.
   */
  @Override
 public int hashCode() {
   String path = this.proxyState.c().k();
   String tableName = this.proxyState.d().a().d();
   long rowIndex = this.proxyState.d().d();

   int result = 17;
   result = 31 * result + ((path != null) ? path.hashCode() : 0);
   result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
   // Folds the 64-bit row index into an int: index 7 gives 7, and index 4294967297 (2^32 + 1)
   // gives 0 once cast.
   result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
   return result;
  }

  /**
   * Each getter runs proxyState.c().c() first and then reads its own column index from the d()
   * row, so every getter needs a() to have set proxyState and columnInfo.
   */
  @Override
 @SuppressWarnings("cast")
 public String realmGet$data() {
   this.proxyState.c().c();
   return this.proxyState.d().l(this.columnInfo.dataIndex);
  }

  /**
   * Same pattern as realmGet$data, on idiomIndex.
   */
  @Override
 @SuppressWarnings("cast")
 public String realmGet$idiom() {
   this.proxyState.c().c();
   return this.proxyState.d().l(this.columnInfo.idiomIndex);
  }

  /**
   * Same pattern as realmGet$data, on pinyinIndex.
   */
  @Override
 @SuppressWarnings("cast")
 public String realmGet$pinyin() {
   this.proxyState.c().c();
   return this.proxyState.d().l(this.columnInfo.pinyinIndex);
  }

  /**
   * Same pattern as realmGet$data, on urlIndex.
   */
  @Override
 @SuppressWarnings("cast")
 public String realmGet$url() {
   this.proxyState.c().c();
   return this.proxyState.d().l(this.columnInfo.urlIndex);
  }

  /**
   * Branches on proxyState.f(). When it holds, a false proxyState.a() drops the write silently;
   * otherwise the value goes through row.a() with row.d() and a trailing true. When f() does not
   * hold, proxyState.c().c() runs and the row is written directly. On both paths null takes a
   * separate call rather than being passed through.
   */
  @Override
 public void realmSet$data(String value) {
   if (this.proxyState.f()) {
     if (!this.proxyState.a()) {
       return;
     }
     Row row = this.proxyState.d();
     if (value == null) {
      row.a().a(this.columnInfo.dataIndex, row.d(), true);
      return;
     }
     row.a().a(this.columnInfo.dataIndex, row.d(), value, true);
   } else {
     this.proxyState.c().c();
    if (value == null) {
      this.proxyState.d().h(this.columnInfo.dataIndex);
      return;
     }
      this.proxyState.d().a(this.columnInfo.dataIndex, value);
     }
   }

  /**
   * Same two paths as realmSet$data, applied to idiomIndex.
   */
  @Override
 public void realmSet$idiom(String value) {
   if (this.proxyState.f()) {
     if (!this.proxyState.a()) {
       return;
     }
     Row row = this.proxyState.d();
     if (value == null) {
      row.a().a(this.columnInfo.idiomIndex, row.d(), true);
      return;
     }
     row.a().a(this.columnInfo.idiomIndex, row.d(), value, true);
   } else {
     this.proxyState.c().c();
    if (value == null) {
      this.proxyState.d().h(this.columnInfo.idiomIndex);
      return;
     }
      this.proxyState.d().a(this.columnInfo.idiomIndex, value);
     }
   }

  /**
   * Same two paths as realmSet$data, applied to pinyinIndex.
   */
  @Override
 public void realmSet$pinyin(String value) {
   if (this.proxyState.f()) {
     if (!this.proxyState.a()) {
       return;
     }
     Row row = this.proxyState.d();
     if (value == null) {
      row.a().a(this.columnInfo.pinyinIndex, row.d(), true);
      return;
     }
     row.a().a(this.columnInfo.pinyinIndex, row.d(), value, true);
   } else {
     this.proxyState.c().c();
    if (value == null) {
      this.proxyState.d().h(this.columnInfo.pinyinIndex);
      return;
     }
      this.proxyState.d().a(this.columnInfo.pinyinIndex, value);
     }
   }

  /**
   * Same two paths as realmSet$data, applied to urlIndex.
   */
  @Override
 public void realmSet$url(String value) {
   if (this.proxyState.f()) {
     if (!this.proxyState.a()) {
       return;
     }
     Row row = this.proxyState.d();
     if (value == null) {
      row.a().a(this.columnInfo.urlIndex, row.d(), true);
      return;
     }
     row.a().a(this.columnInfo.urlIndex, row.d(), value, true);
   } else {
     this.proxyState.c().c();
    if (value == null) {
      this.proxyState.d().h(this.columnInfo.urlIndex);
      return;
     }
      this.proxyState.d().a(this.columnInfo.urlIndex, value);
     }
   }

 /**
  * Returns Invalid object for an object that RealmObject.isValid rejects. Otherwise each field
  * prints in braces, separated by commas: idiom a, pinyin b, null data and url c give
  * HomeIdiomBean = proxy[{idiom:a},{pinyin:b},{data:null},{url:c}]. Each getter is called twice
  * when its value is not null.
  */
 public String toString() {
   if (!RealmObject.isValid(this)) {
     return "Invalid object";
   }
   StringBuilder stringBuilder = new StringBuilder("HomeIdiomBean = proxy[");
   stringBuilder.append("{idiom:");
    stringBuilder.append(realmGet$idiom() != null ? realmGet$idiom() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pinyin:");
    stringBuilder.append(realmGet$pinyin() != null ? realmGet$pinyin() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{data:");
    stringBuilder.append(realmGet$data() != null ? realmGet$data() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{url:");
    stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
   return stringBuilder.toString();
  }

 }
