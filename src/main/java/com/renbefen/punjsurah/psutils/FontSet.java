/*
 * Immutable holder of three text sizes, one each for Arabic, Urdu and English text.
 */
package com.renbefen.punjsurah.psutils;

public class FontSet {

    private final float arabicFont, urduFont, englishFont;

    public FontSet(float arabicFont, float urduFont, float englishFont) {
        this.arabicFont = arabicFont;
        this.urduFont = urduFont;
        this.englishFont = englishFont;
    }

    public float getArabicFontSize() {
        return arabicFont;
    }

    public float getUrduFontSize() {
        return urduFont;
    }

    public float getEngFontSize() {
        return englishFont;
    }
}
