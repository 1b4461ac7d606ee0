// Stand-in for appcompat's framework action-mode wrapper (R8-named; type only).
package k;

public abstract class e_2 extends android.view.ActionMode {
}
