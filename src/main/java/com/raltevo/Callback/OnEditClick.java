/*
 * Listener that receives the item to edit as a Serializable value.
 */
package com.raltevo.Callback;

import java.io.Serializable;

public interface OnEditClick {
    void onItemEdit(Serializable serializable);
}
