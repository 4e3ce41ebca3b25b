// Stand-in for the Flutter host's context that the file helpers are given: a wrapper of a Context.
package q1;

import android.content.Context;
import android.content.ContextWrapper;

public class d_2 extends ContextWrapper {
    public d_2(Context base) {
        super(base);
    }
}
