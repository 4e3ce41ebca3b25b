package M1;

import context.ContextSet;

// The empty context
public final class i_2 implements ContextSet {
    public static final i_2 b = new i_2();

    private i_2() {
    }
}
