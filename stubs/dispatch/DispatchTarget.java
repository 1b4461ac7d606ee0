// Stand-in for a Firebase dispatch target (not rebuilt).
package dispatch;

public interface DispatchTarget {

    void onPrimary(DispatchArgs args);

    void onSecondary(DispatchArgs args);

    void onTertiary(DispatchArgs args);

    void onReset();

    void onDefault();
}
