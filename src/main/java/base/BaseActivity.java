package base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's screens: an AppCompatActivity with short forms for its toolbar calls.
 */
public class BaseActivity extends AppCompatActivity {

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * The support action bar in a small wrapper, or null when the screen has none.
     */
    public SupportBar getSupportBar() {
        // getSupportActionBar() is null until a toolbar or theme supplies a bar, so callers must
        // check.
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new SupportBar(actionBar);
    }

    /**
     * Keeps the bar it was given and forwards each call to it.
     */
    public static final class SupportBar {
        private final ActionBar actionBar;

        public SupportBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void setBarTitle(CharSequence title) {
            actionBar.setTitle(title);
        }

        public void setBackButtonEnabled(boolean enabled) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }
}
