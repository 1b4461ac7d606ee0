package action;

import android.content.Intent;

import app.settings.AppSettings;
import app.ui.IndexRecord;

import com.renbefen.punjsurah.IndexActivity;
import com.renbefen.punjsurah.R;
import com.renbefen.punjsurah.TranslationActivity;
import com.renbefen.punjsurah.viewer.PSViewer;

/**
 * Row click of the lists; the kind names the host screen (18 DurudIndex, 19 IndexActivity).
 */
public final class ActionHandler {
    public final int kind;
    public final Object host;

    public ActionHandler(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Only kind 19 acts here; kind 18 and any other kind do nothing on a click.
     */
    public void onItemClick(int position) {
        switch (kind) {
            // Surah index: mode 1 opens the page reader at the surah's first page, modes 2 and 3
            // open the Urdu or English translation of the surah.
            case 19:
                IndexActivity index = (IndexActivity) host;
                AppSettings settings = index.settings;
                // The row's own id picks the surah, so a sorted or filtered list still opens the
                // right one.
                int id = ((IndexRecord) index.adapter.items.get(position)).id;
                if (settings.indexMode == 1) {
                    settings.activeSurah = id;
                    // Surah ids count from 1 and first_page from 0, so surah 1 reads element 0.
                    settings.activeIndex = index.getResources().getIntArray(R.array.first_page)[id - 1];
                    index.startActivity(new Intent(index, PSViewer.class));
                } else {
                    settings.activeTranslation = id;
                    index.startActivity(new Intent(index, TranslationActivity.class));
                }
                return;
            default:
        }
    }
}
