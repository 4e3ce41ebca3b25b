/*
 * Immutable holder of a release's major, minor and patch numbers with free-text description;
 * nothing here parses or compares versions.
 */
package version;

public final class ReleaseVersion {
    public final int major;
    public final int minor;
    public final int patch;
    public final String description;

    public ReleaseVersion(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;
    }
}
