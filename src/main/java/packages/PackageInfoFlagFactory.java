/*
 * Builds the typed flags that newer getPackageInfo overloads take; on older platforms the
 * PackageInfoFlags class is absent, so the call fails.
 */
package packages;

import android.content.pm.PackageManager;

public final class PackageInfoFlagFactory {
    private PackageInfoFlagFactory() {
    }

    // The flags that make getPackageInfo list the requested permissions (API 33 and later)
    public static PackageManager.PackageInfoFlags permissionsFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }
}
