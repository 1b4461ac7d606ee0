/*
 * Mutable pair of one Arabic line and its translation. Both fields stay null until set, and
 * PsTranslator trims them when binding.
 */
package com.renbefen.punjsurah.psutils;

public class TranSet {

    private String _arabic;
    private String _translation;

    public String getArabic() {
        return _arabic;
    }

    public void setArabic(String arabic) {
        _arabic = arabic;
    }

    public String getTranslation() {
        return _translation;
    }

    public void setTranslation(String translation) {
        this._translation = translation;
    }

}
