// Stand-in for emoji2's spannable wrapper (newer emoji2 only): spans are set on the wrapped text.
package emojicompat;

import android.text.Spannable;

public class SpannableWrapper {

    public final Spannable text;

    public SpannableWrapper(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }
}
