// Stand-in for a Firebase library-version entry (not rebuilt).
package platform;

public final class VersionEntry {
}
