package io.realm;

import java.util.ArrayList;

/** Stand-in for Realm's io.realm.RealmList: an ordered list of beans; the store copies it on write (see Realm). */
public class RealmList<E> extends ArrayList<E> {
}
