// Stand-in for the typeface compat factory (not rebuilt): builds a typeface from the first font's file.
package graphics;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.File;

public final class TypefaceFactory {

    public static final TypefaceFactory instance = new TypefaceFactory();

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        if (fonts.length == 0 || fonts[0].getUri() == null || fonts[0].getUri().getPath() == null) {
            return null;
        }
        // Takes only fonts[0]; core picks the font that best matches style.
        return Typeface.create(Typeface.createFromFile(new File(fonts[0].getUri().getPath())), style);
    }
}
