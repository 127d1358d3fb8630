/*
 * Declares no members; T only tags implementing types.
 */
package app.list.adapter;

public interface TypedMarker<T> {
}
