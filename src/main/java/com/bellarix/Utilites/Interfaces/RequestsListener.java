/*
 * Callbacks for a request's start, its typed response, or its VolleyError.
 */
package com.bellarix.Utilites.Interfaces;

import com.android.volley.VolleyError;

public interface RequestsListener<T> {
    void requestStarted();

    void requestCompleted(T response);

    void requestEndedWithError(VolleyError error);
}
