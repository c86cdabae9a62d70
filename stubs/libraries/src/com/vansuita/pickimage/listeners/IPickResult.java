// Stand-in for PickImage's listener interface (com.vansuita.pickimage, not on Maven Central):
// the host activity receives the picked image(s) here.
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

public interface IPickResult {
    void onPickResult(PickResult r);
}
