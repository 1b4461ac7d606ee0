// Stand-in for a Play services registration call (R8-named; not rebuilt): o() runs it.
package f4;

import android.content.Context;

public class w_2 {

    public final Context context;
    public final String packageName;
    public final String name;
    public final Object extra;

    public w_2(Context context, String packageName, String name, Object extra) {
        this.context = context;
        this.packageName = packageName;
        this.name = name;
        this.extra = extra;
    }

    public void o() {
    }
}
