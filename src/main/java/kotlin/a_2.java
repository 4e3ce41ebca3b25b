package kotlin;

import reflect.Intrinsics;

// The failure value a Result carries
public final class a_2 {
    public final Throwable exception;

    private a_2(Throwable exception) {
        this.exception = exception;
    }

    public static Object a(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new a_2(exception);
    }
}
