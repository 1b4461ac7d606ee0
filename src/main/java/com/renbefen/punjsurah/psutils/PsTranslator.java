/*
 * Feeds a list of TranSet entries into a RecyclerView, one row per entry, with the Arabic text
 * above its translation. AppSettings.indexMode chooses the row layout, the translation typeface
 * and which FontSet size applies. A value of 2 selects the Urdu layout, katib typeface and Urdu
 * size, and any other value selects the default layout and English size. Font sizes are read on
 * every bind, so new sizes show as rows are rebound.
 */
package com.renbefen.punjsurah.psutils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbefen.punjsurah.R;

import app.settings.AppSettings;

import java.util.ArrayList;

public class PsTranslator extends RecyclerView.Adapter<PsTranslator.ViewHolder> {

    /**
     * The list is held by reference, not copied, so after changing it call the adapter's notify
     * methods to keep the item count and bound rows in step.
     */
    private final ArrayList<TranSet> mDataset;
    private final FontSet fontSet;
    private final AppSettings config = AppSettings.getInstance();

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView arabicText;
        final TextView translationText;

        /**
         * Both row layouts must define txtArabic and txtTranslation, or these fields are null and
         * binding fails.
         */
        ViewHolder(View view) {
            super(view);
            arabicText = view.findViewById(R.id.txtArabic);
            translationText = view.findViewById(R.id.txtTranslation);
        }
    }

    public PsTranslator(ArrayList<TranSet> dataSet, FontSet fSet) {
        mDataset = dataSet;
        fontSet = fSet;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The layout is picked per view type call, so indexMode must stay fixed while the list
        // is shown or old and new holders will mix layouts.
        if (config.indexMode == 2) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_view_ur, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_view, parent, false);
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String car = mDataset.get(position).getArabic();
        String tran = mDataset.get(position).getTranslation();
        // Both strings must be non-null, since trim is called on them.
        holder.arabicText.setText(car.trim());
        holder.translationText.setText(tran.trim());
        holder.arabicText.setTypeface(config.mushafTypeface);
        holder.arabicText.setTextSize(fontSet.getArabicFontSize());
        holder.arabicText.setTextSize(fontSet.getArabicFontSize());
        if (config.indexMode == 2) {
            holder.translationText.setTypeface(config.katibTypeface);
            holder.translationText.setTextSize(fontSet.getUrduFontSize());
        } else {
            holder.translationText.setTextSize(fontSet.getEngFontSize());
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
