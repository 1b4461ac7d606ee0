// Stand-in for emoji2's text watcher (R8-named; not rebuilt): watches its field and changes nothing.
package app.helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class j_2 implements TextWatcher {

    public final EditText editText;

    public j_2(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
