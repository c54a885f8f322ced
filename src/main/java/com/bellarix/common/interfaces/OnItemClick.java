/*
 * Callback receiving the clicked item, typed by T.
 */
package com.bellarix.common.interfaces;

public interface OnItemClick<T> {
    void onClick(T obj);
}
