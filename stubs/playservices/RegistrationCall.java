// Stand-in for a Play services registration call (not rebuilt): run() runs it.
package playservices;

import android.content.Context;

public class RegistrationCall {

    public final Context context;
    public final String packageName;
    public final String name;
    public final Object extra;

    public RegistrationCall(Context context, String packageName, String name, Object extra) {
        this.context = context;
        this.packageName = packageName;
        this.name = name;
        this.extra = extra;
    }

    public void run() {
    }
}
