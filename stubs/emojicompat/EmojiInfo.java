// Stand-in for emoji2's per-emoji metadata (its fields are private in emoji2): flags holds its flag bits.
package emojicompat;

public class EmojiInfo {

    public int flags;
}
