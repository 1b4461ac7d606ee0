// Stand-in for appcompat's action-mode callback wrapper (SupportActionModeWrapper.CallbackWrapper, whose fields are
// package-private): the wrapped framework callback, its context and the menu wrapper cache.
package appcompat;

import android.content.Context;
import android.view.ActionMode.Callback;
import android.view.Menu;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.collection.SimpleArrayMap;

public abstract class ActionModeCallbackWrapper {

    public Callback wrappedCallback;
    public Context context;
    public SimpleArrayMap<Menu, Menu> menus;

    public abstract SupportActionModeWrapper getActionModeWrapper(ActionMode mode);
}
