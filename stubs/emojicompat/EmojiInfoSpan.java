// Stand-in for emoji2's emoji span (its constructor is package-private in emoji2): a span that carries the emoji's metadata.
package emojicompat;

public class EmojiInfoSpan {

    public final EmojiInfo metadata;

    public EmojiInfoSpan(EmojiInfo metadata) {
        this.metadata = metadata;
    }
}
