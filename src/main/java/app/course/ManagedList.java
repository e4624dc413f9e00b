/*
 * Wraps an OsList together with its realm and element class, and leaves element-specific reading,
 * writing and checking to subclasses. add, set and setAndReturnOld each run checkValue first, then
 * handle null themselves and pass non-null values on to the abstract methods.
 */
package app.course;

import io.realm.BaseRealm;
import io.realm.internal.OsList;

public abstract class ManagedList<T> {
    public final OsList osList;
    public final BaseRealm realm;
    public final Class<T> clazz;

    public abstract void addUnchecked(Object value);

    public abstract void checkValue(Object value);

    public abstract T get(int index);

    public abstract void setRaw(int index, Object value);

    public abstract void setUnchecked(int index, Object value);

    public ManagedList(BaseRealm realm, OsList osList, Class<T> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.osList = osList;
    }

    public final boolean isLoaded() {
        return osList.b();
    }

    public final void add(Object value) {
        checkValue(value);
        if (value == null) {
            this.osList.addNull();
        } else {
            this.addUnchecked(value);
        }

    }

    /**
     * A null value removes the element at index through removeAt instead of storing null, so the
     * list shrinks by one; add, by contrast, appends a null.
     */
    public final void set(int index, Object value) {
        checkValue(value);
        if (value == null) {
            this.removeAt(index);
        } else {
            this.setUnchecked(index, value);
        }

    }

    /**
     * Reads the old element with get before changing anything. Null removes through
     * removeUnchecked rather than removeAt, and non-null goes to setRaw instead of setUnchecked.
     */
    public final T setAndReturnOld(int index, Object value) {
        checkValue(value);
        T oldValue = this.get(index);
        if (value == null) {
            this.removeUnchecked(index);
        } else {
            this.setRaw(index, value);
        }

        return oldValue;
    }

    public final void removeAll() {
        this.osList.a();
    }

    public void removeUnchecked(int position) {
        this.osList.g(position);
    }

    public void removeAt(int index) {
        this.osList.e(index);
    }

    public final int size() {
        long osListSize = this.osList.d();
        // Sizes beyond int range are clamped. Example: 3,000,000,000 elements reports 2147483647.
        return osListSize < Integer.MAX_VALUE ? (int)osListSize : Integer.MAX_VALUE;
    }

    public final void moveTo(int index) {
        this.osList.f(index);
    }

    public final void invalidate() {
        this.osList.c();
    }
}
