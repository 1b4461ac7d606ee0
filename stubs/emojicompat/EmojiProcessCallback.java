// Stand-in for emoji2's emoji-processing callback interface (newer emoji2 only; the emoji2 1.0.0 here has none).
package emojicompat;

public interface EmojiProcessCallback {

    Object getResult();

    boolean handleEmoji(CharSequence sequence, int start, int end, EmojiInfo metadata);
}
