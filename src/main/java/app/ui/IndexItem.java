/*
 * Holds one durud row: its id, sent as the "id" extra on click, plus title and text.
 */
package app.ui;

public final class IndexItem {
    public final int verseId;
    public final String title;
    public final String text;

    public IndexItem(int verseId, String title, String text) {
        this.verseId = verseId;
        this.title = title;
        this.text = text;
    }
}
