// Stand-in for Material's dropdown end icon delegate (not rebuilt).
package endicon;

import android.widget.AutoCompleteTextView;

public class DropdownEndIcon {

    public AutoCompleteTextView autoCompleteView;
    public boolean popupShown;
    public boolean endIconChecked;

    public void setEndIconChecked(boolean checked) {
        endIconChecked = checked;
    }
}
