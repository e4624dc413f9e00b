package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.NoCore;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

/**
 * Stand-in for Realm Java's io.realm.Realm, whose native core does not load on a desktop JVM.
 * One in-memory store per process keeps the app's own bean objects, a table per class in
 * insertion order; init with another Application (a new process, or a new test) starts it empty.
 * A field marked @PrimaryKey makes insertOrUpdate replace the row with that key.
 * Writes through Realm and RealmResults must sit inside a transaction (one writer at a time);
 * a bean's own setters are plain field writes, so a setter outside a transaction is not caught.
 * Realm's generated proxies (app/course) compile against the io.realm.internal types, but no job
 * runs through them: this store never makes a proxy.
 */
public class Realm extends BaseRealm {
    static final Map<Class<?>, List<Object>> tables = new ConcurrentHashMap<>();
    static final ReentrantLock writer = new ReentrantLock();
    static final ThreadLocal<Realm> instances = new ThreadLocal<>();
    static Context application;
    int references;
    boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context.getApplicationContext() != application) {
            application = context.getApplicationContext();
            tables.clear();
        }
    }

    /** One instance per thread, counted, as Realm caches them. */
    public static Realm getDefaultInstance() {
        // Realm throws IllegalStateException here when init never ran; this stub does not check.
        Realm realm = instances.get();
        if (realm == null) {
            realm = new Realm();
            instances.set(realm);
        }
        realm.references++;
        return realm;
    }

    public void close() {
        if (--references == 0) {
            instances.remove();
            closed = true;
        }
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writer.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        writer.unlock();
    }

    /** Commits when execute returns; the store has no rollback, so a throw keeps what ran. */
    public void executeTransaction(Transaction transaction) {
        // Realm cancels the write and rethrows when execute throws; here the finally commits
        // instead.
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        // A closed instance is not refused here, unlike Realm, which throws IllegalStateException.
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        // Realm refuses this overload for a class with a primary key; this stub adds the row
        // anyway.
        E object = newInstance(clazz);
        table(clazz).add(object);
        return object;
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        store(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        for (RealmModel object : objects) {
            store(object);
        }
    }

    /** Unmanaged deep copies (RealmList children too) in a new, mutable list. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        // Unmanaged objects are copied too, unlike Realm, which throws IllegalArgumentException
        // for them.
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object, newInstance(object.getClass()), false));
        }
        return copies;
    }

    /** getTable, as the generated proxies call it. */
    public Table c(Class<? extends RealmModel> clazz) {
        throw new NoCore();
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    static List<Object> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new CopyOnWriteArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static <E> List<E> rows(Class<E> clazz, Predicate<Object> where) {
        List<E> rows = new ArrayList<>();
        for (Object row : table(clazz)) {
            if (where.test(row)) {
                rows.add((E) row);
            }
        }
        return rows;
    }

    /** The row kept for object: itself if already stored, else a copy put in or over its key's row. */
    Object store(Object object) {
        List<Object> table = table(object.getClass());
        if (table.contains(object)) {
            return object;
        }
        Object row = null;
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                for (Object old : table) {
                    if (Objects.equals(get(field, old), get(field, object))) {
                        row = old;
                    }
                }
            }
        }
        if (row != null) {
            return copy(object, row, true);
        }
        row = copy(object, newInstance(object.getClass()), true);
        table.add(row);
        return row;
    }

    /** Copies every field of from into to; a RealmList is copied element by element. */
    <E> E copy(E from, E to, boolean store) {
        for (Field field : fields(from.getClass())) {
            Object value = get(field, from);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(store ? store(element) : copy(element, newInstance(element.getClass()), false));
                }
                value = list;
            }
            try {
                field.set(to, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return to;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    static Object get(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object value(Object row, String name) {
        try {
            return get(row.getClass().getField(name), row);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "'");
        }
    }

    @SuppressWarnings("unchecked")
    static <E> E newInstance(Class<?> clazz) {
        try {
            return (E) clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
