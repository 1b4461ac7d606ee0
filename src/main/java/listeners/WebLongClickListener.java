package listeners;

import android.view.View;

/**
 * Consumes long presses on the durud WebViews, so no text gets selected.
 */
public final class WebLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        // Returning true marks the long press handled, so the WebView never starts a selection.
        return true;
    }
}
