/*
 * Generic listener that is handed the removed item, typed by T.
 */
package com.raltevo.Callback;

public interface OnLastItemRemovedListener<T> {
    void onItemRemoved(T item);
}
