package app.ui;

/**
 * One row of the surah index table, as IndexActivity reads it and ItemAdapter shows it.
 */
public final class IndexRecord {
    /**
     * Surah number from 1; the reader's first_page lookup uses id - 1.
     */
    public int id;
    public String arabicName;
    public String englishName;
    public int ayatCount;
    public int rukuCount;
    public int nazuliOrder;
    public String placeEnglish;
    public String placeArabic;
    public int quraniOrder;
}
