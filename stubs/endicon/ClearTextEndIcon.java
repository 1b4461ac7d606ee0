// Stand-in for Material's clear-text end icon delegate (not rebuilt): the icon shows or hides.
package endicon;

public class ClearTextEndIcon {

    public boolean iconShown;

    public void animateIcon(boolean show) {
        iconShown = show;
    }
}
