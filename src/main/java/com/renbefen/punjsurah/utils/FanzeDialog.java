/*
 * Builds AlertDialogs whose title and message sit in a custom inflated layout rather than the
 * platform's own slots. The overridden setters write into that layout's TextViews and make them
 * visible. They return FanzeDialog, so chained calls keep the subclass type.
 */
package com.renbefen.punjsurah.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renbefen.punjsurah.R;

public class FanzeDialog extends AlertDialog.Builder {
    private final TextView mTitle;
    private final TextView mMessage;

    public FanzeDialog(Context context) {
        super(context);
        // Inflated with no parent because the builder's dialog attaches the view through setView.
        @SuppressLint("InflateParams") View content = View.inflate(context, R.layout.fanze_dialog, null);
        mTitle = content.findViewById(R.id.dialog_title);
        mMessage = content.findViewById(R.id.dialog_msg);
        setView(content);
    }

    @Override
    public FanzeDialog setTitle(int textResId) {
        mTitle.setText(textResId);
        // Visibility is switched on with each call, so the title stays shown once set.
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public FanzeDialog setTitle(CharSequence text) {
        mTitle.setText(text);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public FanzeDialog setMessage(int textResId) {
        mMessage.setText(textResId);
        mMessage.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public FanzeDialog setMessage(CharSequence text) {
        mMessage.setText(text);
        mMessage.setVisibility(View.VISIBLE);
        return this;
    }

}
