// Stand-in for appcompat's support menu (R8-named).
package l;

public interface l_2 extends androidx.core.internal.view.SupportMenu {
}
