// Stand-in for Firebase's global library-version registrar (not rebuilt); the name is the one MultiTypeHandler imports.
package platform;

public final class ImageLoader {

    public static ImageLoader instance;

    public final int kind;

    public ImageLoader(int kind) {
        this.kind = kind;
    }
}
