/*
 * Builds an AlertDialog whose title and message go into TextViews of a custom inflated layout
 * instead of the platform's own title and message areas. Each setTitle and setMessage overload
 * sets the text, makes its view visible and returns this for chaining.
 */
package app.settings;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.renbefen.punjsurah.CompassActivity;
import com.renbefen.punjsurah.R;

public final class DialogBuilder extends AlertDialog.Builder {
    public final TextView titleView;
    public final TextView messageView;

    public DialogBuilder(CompassActivity context) {
        super(context);
        // Inflated with no parent, so the layout root's params take effect only once the dialog
        // attaches the view.
        View view = View.inflate(context, R.layout.fanze_dialog, null);
        titleView=view.findViewById(R.id.dialog_title);
        messageView=view.findViewById(R.id.dialog_msg);
        setView(view);
    }

    @Override
    public final AlertDialog.Builder setMessage(int resId) {
        // The resource id is resolved by TextView, so an unknown id throws
        // Resources.NotFoundException.
        messageView.setText(resId);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public final AlertDialog.Builder setTitle(int resId) {
        titleView.setText(resId);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public final AlertDialog.Builder setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public final AlertDialog.Builder setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }
}
