/*
 * Declares an empty interface with no methods or constants.
 */
package app.course;

public interface RealmProxyMarker {}
