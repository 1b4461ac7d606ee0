// Stand-in for Firebase's global library-version registrar (not rebuilt).
package platform;

public final class GlobalLibraryVersionRegistrar {

    public static GlobalLibraryVersionRegistrar instance;

    public final int kind;

    public GlobalLibraryVersionRegistrar(int kind) {
        this.kind = kind;
    }
}
