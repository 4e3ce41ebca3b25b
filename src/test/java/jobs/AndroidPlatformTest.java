/*
 * Robolectric tests for platform-facing helpers. They check that picked content is copied into the
 * app cache, with names taken from the provider or a fallback. They check that path escapes are
 * refused, that Status codes map to a task result or an exception, that ByteWrapper behaves as a
 * binder, and that permission and system-feature checks work. A local ContentProvider and the
 * shadow content resolver supply the picked data, so no real storage or picker is involved.
 */
package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import support.Helper;

import api.ResolvableStatusException;
import api.StatusException;

import app.connection.NoneConnection;

import com.google.android.gms.common.api.Status;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import q1.d_2;

import tasks.CompletionSource;

import wrapper.ByteWrapper;

@RunWith(RobolectricTestRunner.class)
public class AndroidPlatformTest {
    // Serves a picked image: its type, and a display name where the uri's last segment is not "anonymous".
    public static class PickedContent extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports a PNG type, which is why a uri ending in photo.jpeg is copied as
            // photo.png.
            return "image/png";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has only the display-name column; the "anonymous" uri gets zero rows,
            // which makes the copy fall back to a default name.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            if (!uri.getLastPathSegment().equals("anonymous")) {
                cursor.addRow(new Object[]{uri.getLastPathSegment()});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers the provider under the "picked" authority, feeds the given bytes for that uri
     * through the shadow resolver, and returns the path string that copyToCache gives back.
     */
    private String copy(String name, byte[] bytes) {
        Robolectric.setupContentProvider(PickedContent.class, "picked");
        Uri uri = Uri.parse("content://picked/" + name);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return NoneConnection.copyToCache(new d_2(app), uri);
    }

    @Test
    public void copiesPickedContentIntoTheCache() throws Exception {
        File copy = new File(copy("photo.jpeg", new byte[]{1, 2, 3}));
        assertEquals("photo.png", copy.getName());
        // The copy sits in a subfolder directly under the cache dir. Canonical paths are compared
        // so that different spellings of the same folder still match.
        assertEquals(app.getCacheDir().getCanonicalPath(), copy.getParentFile().getParentFile().getCanonicalPath());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
        // No input stream is registered for missing.png, so copyToCache returns null instead of a
        // path.
        assertNull(NoneConnection.copyToCache(new d_2(app), Uri.parse("content://picked/missing.png")));
    }

    @Test
    public void cacheCopyNamingAndRefusedPaths() throws Exception {
        // With no display-name row, the name becomes image_picker plus the extension from the
        // provider's type.
        assertEquals("image_picker.png", new File(copy("anonymous", new byte[0])).getName());
        // Per the expected value, the folder parts are dropped and the leading ".." of the last
        // part becomes a single underscore.
        assertEquals("_x.png", NoneConnection.sanitizeFileName("a/b/..x.png"));
        assertEquals(".txt", NoneConnection.getExtension(new d_2(app), Uri.parse("file:///data/notes.txt")));
        // A uri of "notes" has no extension, so null comes back rather than an empty string.
        assertNull(NoneConnection.getExtension(new d_2(app), Uri.parse("notes")));
        String cache = app.getCacheDir().getCanonicalPath();
        // A path that climbs out of the cache dir through ".." is refused with
        // IllegalArgumentException instead of being resolved.
        assertThrows(IllegalArgumentException.class, () -> NoneConnection.resolveSafeFile(cache + "/../escape.png", cache));
    }

    @Test
    public void statusToTask() {
        CompletionSource success = new CompletionSource();
        // Status code 0 counts as success, so the given result is stored on the task.
        Helper.setResultOrException(new Status(0, null), "result", success);
        assertEquals("result", success.task.result);

        CompletionSource failure = new CompletionSource();
        Helper.setResultOrException(new Status(8, null), "result", failure);
        // assertSame on the class requires exactly StatusException, not a subclass, for code 8
        // with no resolution; the result stays null.
        assertSame(StatusException.class, failure.task.exception.getClass());
        assertNull(failure.task.result);

        // FLAG_IMMUTABLE is given because newer Android levels require a mutability flag on
        // PendingIntent.getActivity.
        PendingIntent resolution = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        CompletionSource resolvable = new CompletionSource();
        // Code 6 with a resolution intent gives the resolvable exception type.
        Helper.setResultOrException(new Status(6, resolution), "result", resolvable);
        assertTrue(resolvable.task.exception instanceof ResolvableStatusException);
    }

    @Test
    public void objectWrapperBinder() {
        byte[] bytes = {4, 5};
        ByteWrapper wrapper = new ByteWrapper(bytes);
        // The wrapper keeps the same array reference, not a copy.
        assertSame(bytes, wrapper.bytes);
        // Asked for this interface descriptor, the binder returns the wrapper itself.
        assertSame(wrapper, wrapper.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper"));
        // Passing a String fails with ClassCastException, so only a byte array is accepted.
        assertThrows(ClassCastException.class, () -> new ByteWrapper("text"));
    }

    @Test
    public void deviceChecks() {
        // These results depend on which permissions the test application declares.
        assertTrue(Helper.isPermissionRequested(app, "android.permission.READ_PHONE_STATE"));
        assertFalse(Helper.isPermissionRequested(app, "android.permission.CAMERA"));

        // The field is reset to null before each check so that the feature is looked up again
        // instead of reusing the earlier answer.
        Helper.hasCnGoogleFeature = null;
        assertFalse(Helper.isCnGoogleDevice(app));
        Helper.hasCnGoogleFeature = null;
        shadowOf(app.getPackageManager()).setSystemFeature("cn.google", true);
        assertTrue(Helper.isCnGoogleDevice(app));
    }
}
