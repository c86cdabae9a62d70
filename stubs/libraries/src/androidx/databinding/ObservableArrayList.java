// Stand-in for androidx.databinding.ObservableArrayList (databinding runtime, not served here):
// the app only declares one, so a plain ArrayList without change callbacks.
package androidx.databinding;

import java.util.ArrayList;

public class ObservableArrayList<T> extends ArrayList<T> {
}
