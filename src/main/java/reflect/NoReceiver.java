/*
 * A serializable marker class that exposes one shared instance through a static field.
 */
package reflect;

import java.io.Serializable;

public final class NoReceiver implements Serializable {
    public static final NoReceiver instance = new NoReceiver();
}
