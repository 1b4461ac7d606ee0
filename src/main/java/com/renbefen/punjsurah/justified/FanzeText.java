package com.renbefen.punjsurah.justified;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that justifies its lines word by word, used for the durud list summaries.
 */
public class FanzeText extends AppCompatTextView {

    public FanzeText(Context context) {
        // A null AttributeSet goes through the same constructor, so views built in code are
        // justified too.
        this(context, null);
    }

    public FanzeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inter-word justification exists from API 26; older systems keep the start alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
