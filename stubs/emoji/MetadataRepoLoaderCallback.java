// Stand-in for emoji2's metadata-loader callback (EmojiCompat.MetadataRepoLoaderCallback, not rebuilt; the real one takes emoji2's own MetadataRepo).
package emoji;

public abstract class MetadataRepoLoaderCallback {

    public void onLoaded(MetadataRepo repo) {
    }

    public void onFailed(Throwable error) {
    }
}
