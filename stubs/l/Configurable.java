// Stand-in for an obfuscated appcompat menu-presenter callback interface.
package l;

public interface Configurable {

    void onDismissed(DialogInfo dialogInfo, boolean allMenusAreClosing);

    boolean shouldShowDialog(DialogInfo dialogInfo);
}
