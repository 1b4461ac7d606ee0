/*
 * Feeds RecyclerView rows from a raw list whose element type depends on viewType: 0 means
 * IndexItem durud rows shown in VerseViewHolder, any other value means IndexRecord index rows
 * shown in IndexViewHolder. onCreateViewHolder picks the layout and onBindViewHolder fills it,
 * both switching on the same viewType, so the list passed in must match it or the casts fail.
 * Padding is scaled from AppSettings.screenWidth. The static indexHost set by prepare is shared
 * with every VerseViewHolder for click handling.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppSettings;

import action.ActionHandler;

import com.renbefen.punjsurah.R;
import com.renbefen.punjsurah.justified.FanzeText;

import java.util.ArrayList;

public final class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Static, so one handler is shared by all adapters and holders, and the last prepare call
     * wins.
     */
    public static ActionHandler indexHost;
    public static ActionHandler secondaryHost;
    /**
     * 0 selects durud rows and any other value selects index rows; it is fixed for the adapter's
     * lifetime.
     */
    public final int viewType;
    public final AppSettings settings;
    /**
     * Only the reference is kept, so later changes the caller makes to the list show up once the
     * adapter is notified.
     */
    public final ArrayList items;

    /**
     * Only a reference to the AppSettings singleton is stored, so later changes to indexMode or
     * screenWidth are still seen at bind and create time.
     */
    public ItemAdapter(int viewType, ArrayList arrayList) {
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                this.settings = AppSettings.getInstance();
                this.items = arrayList;
                break;
            default:
                this.settings = AppSettings.getInstance();
                this.items = arrayList;
                break;
        }
    }

    /**
     * Sets the shared handler that VerseViewHolder reads when a durud row is clicked.
     */
    public final void prepare(ActionHandler handler) {
        indexHost = handler;
    }

    @Override
    public final int getItemCount() {
        // Row count is the list size for either view type.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                VerseViewHolder verseViewHolder = (VerseViewHolder) holder;
                FanzeText fanzeText = verseViewHolder.summaryView;
                String text = ((IndexItem) this.items.get(position)).text;
                // The summary shows at most the first 40 words.
                int wordLimit = 40;
                StringBuilder sb = new StringBuilder();
                // Example: "a b c" splits into 3 words, the limit drops to 3, the loop builds " a
                // b c", and after adding " ..." and trimming the text is "a b c ...". The ellipsis
                // is added even when nothing was cut. Splitting on a single space means runs of
                // spaces yield empty words that count toward the limit.
                String[] words = text.split(" ");
                if (wordLimit > words.length) {
                    wordLimit = words.length;
                }
                StringBuilder sb2 = new StringBuilder();
                for (int index = 0; index < wordLimit; index++) {
                    sb2.append(" " + words[index]);
                }
                fanzeText.setText(sb.append(sb2.toString()).append(" ...").toString().trim());
                verseViewHolder.titleView.setText(((IndexItem) this.items.get(position)).title);
                // Example: screenWidth 1080 gives 32 horizontal (32.4 truncated) and 21 vertical
                // (21.6 truncated). The same vertical value becomes the outer bottom margin, which
                // spaces the rows apart.
                int horizontalPadding = (int) (0.03d * this.settings.screenWidth);
                int verticalPadding = (int) (this.settings.screenWidth * 0.02d);
                verseViewHolder.innerLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                AppSettings.setMargins(verseViewHolder.outerLayout, 0, 0, 0, verticalPadding);
                // The summary text uses the smaller vertical value on all four sides.
                fanzeText.setPadding(verticalPadding, verticalPadding, verticalPadding, verticalPadding);
                break;
            }
            default: {
                IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
                // The raw list is read as IndexRecord here, so IndexItem rows given with a nonzero
                // viewType fail with ClassCastException.
                ArrayList<IndexRecord> records = this.items;
                String summary = records.get(position).arabicName;
                String title = records.get(position).englishName;
                String ayatText = "Ayat's: " + records.get(position).ayatCount;
                String rukuText = "Ruku's: " + records.get(position).rukuCount;
                String chronologicalText = "Chronological # " + records.get(position).nazuliOrder;
                String quranicText = "Quranic # " + records.get(position).quraniOrder;
                String bodyText = records.get(position).placeEnglish;
                // indexMode == 2 selects the alternate labels, placeArabic, katibTypeface and the
                // index_view_ur layout. These checks must stay in step with onCreateViewHolder.
                if (this.settings.indexMode == 2) {
                    ayatText = "\u0622\u064a\u0627\u062a: " + records.get(position).ayatCount;
                    rukuText = "\u0631\u06a9\u0648\u0639: " + records.get(position).rukuCount;
                    chronologicalText = "\u062a\u0631\u062a\u064a\u0628 \u0646\u0632\u0648\u0644\u06cc: " + records.get(position).nazuliOrder;
                    quranicText = "\u062a\u0631\u062a\u06cc\u0628 \u0642\u0631\u0622\u0646\u06cc: " + records.get(position).quraniOrder;
                }
                // The source literal is the regex for one backslash, so each backslash becomes a
                // space before trimming; for example a\b becomes "a b".
                String cleanSummary = summary.replaceAll("\\\\", " ");
                String cleanTitle = title.replaceAll("\\\\", " ");
                TextView summaryText = indexViewHolder.summaryView;
                TextView bodyView = indexViewHolder.bodyView;
                // bodyText was set to placeEnglish above and is replaced only in mode 2.
                if (this.settings.indexMode == 2) {
                    bodyText = records.get(position).placeArabic;
                }
                summaryText.setText(cleanSummary.trim());
                indexViewHolder.titleView.setText(cleanTitle.trim());
                indexViewHolder.ayatView.setText(ayatText);
                indexViewHolder.rukuView.setText(rukuText);
                indexViewHolder.chronoView.setText(chronologicalText);
                indexViewHolder.quranicView.setText(quranicText);
                bodyView.setText(bodyText);
                // Only mode 2 sets katibTypeface on the body view.
                if (this.settings.indexMode == 2) {
                    bodyView.setTypeface(this.settings.katibTypeface);
                }
                int horizontalPadding2 = (int) (0.03d * this.settings.screenWidth);
                int verticalPadding2 = (int) (this.settings.screenWidth * 0.02d);
                indexViewHolder.firstLayout.setPadding(horizontalPadding2, verticalPadding2, horizontalPadding2, verticalPadding2);
                indexViewHolder.secondLayout.setPadding(horizontalPadding2, verticalPadding2, horizontalPadding2, verticalPadding2);
                // The bottom block gets half the vertical padding on top: with screenWidth 1080,
                // 21 / 2 gives 10 by integer division.
                indexViewHolder.thirdLayout.setPadding(horizontalPadding2, verticalPadding2 / 2, horizontalPadding2, verticalPadding2);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // The per-row itemType argument is not consulted, so every row of one adapter gets the
        // same holder type.
        switch (this.viewType) {
            case 0:
                // Inflated with attachToRoot false because RecyclerView attaches the row itself.
                return new VerseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.durud_view, viewGroup, false));
            default:
                // The layout is chosen when the holder is created. Holders created before
                // indexMode changes keep their old layout.
                View viewInflate = this.settings.indexMode == 2 ? LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.index_view_ur, viewGroup, false) : LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.index_view_en, viewGroup, false);
                return new IndexViewHolder(viewInflate);
        }
    }
}
