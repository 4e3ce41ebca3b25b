/*
 * Reads SDK_INT reflectively once at class load, so the class also loads off Android; any failure,
 * a missing class included, yields null.
 */
package platform;

public final class PlatformVersion {
    // The Android SDK level, or null off Android
    public static final Integer apiVersion = read();

    private PlatformVersion() {
    }

    private static Integer read() {
        try {
            return (Integer) Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
