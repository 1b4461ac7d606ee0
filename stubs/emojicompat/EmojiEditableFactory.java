// Stand-in for emoji2's editable factory (emoji2-views-helper, not on the build path): makes plain editable text.
package emojicompat;

import android.text.Editable;
import android.text.SpannableStringBuilder;

public class EmojiEditableFactory extends Editable.Factory {

    public static final Object INSTANCE_LOCK = new Object();
    public static volatile EmojiEditableFactory instance;
    public static Class<?> watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        return new SpannableStringBuilder(source);
    }
}
