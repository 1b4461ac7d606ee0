/*
 * Binds ISet surah entries to RecyclerView rows. IConfig.activeAction equal to 2 selects the Urdu
 * layout, Urdu label prefixes, the Arabic place text and the Urdu typeface; any other value
 * selects the English layout, labels and place. Each bind formats the verse, section and order
 * counts with their prefixes and strips backslashes from the names. It also sizes padding from the
 * screen width. Clicks go through a static listener that serves every instance, and getSurahID
 * maps a clicked position back to the entry id.
 */
package com.renbefen.punjsurah.psutils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbefen.punjsurah.R;
import com.renbefen.punjsurah.utils.IConfig;

import java.util.ArrayList;

public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.ViewHolder> {

    private final ArrayList<ISet> mDataset;
    /**
     * Static, so the last listener set on any IndexAdapter handles clicks for all of them.
     */
    private static MClickListener mClickListener;
    private final IConfig config;

    public IndexAdapter(ArrayList<ISet> myDataset) {
        config = IConfig.getInstance();
        mDataset = myDataset;

    }

    public void setOnItemClickListener(MClickListener clickListener) {
        IndexAdapter.mClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The layout is chosen when each holder is created, so it follows whatever activeAction
        // holds at that moment.
        if (config.activeAction == 2) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_view_ur, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_view_en, parent, false);
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String eArabic, eRoman, eAyat, eRuku, eOrder, eQuraniOrder, mplace;

        eArabic = mDataset.get(position).getArabic();
        eRoman = mDataset.get(position).getRoman();
        if (config.activeAction == 2) {
            // Each escaped prefix is followed by the entry's number, in the same order as the
            // English labels below.
            eAyat = "\u0622\u064a\u0627\u062a: " + mDataset.get(position).getAyat();
            eRuku = "\u0631\u06a9\u0648\u0639: " + mDataset.get(position).getRuku();
            eOrder = "\u062a\u0631\u062a\u064a\u0628 \u0646\u0632\u0648\u0644\u06cc: " + mDataset.get(position).getOrder();
            eQuraniOrder = "\u062a\u0631\u062a\u06cc\u0628 \u0642\u0631\u0622\u0646\u06cc: " + mDataset.get(position).getQuranicOrder();
        } else {
            eAyat = "Ayat's: " + mDataset.get(position).getAyat();
            eRuku = "Ruku's: " + mDataset.get(position).getRuku();
            eOrder = "Chronological # " + mDataset.get(position).getOrder();
            eQuraniOrder = "Quranic # " + mDataset.get(position).getQuranicOrder();
        }
        if (config.activeAction == 2) {
            mplace = mDataset.get(position).getPlaceAr();
        } else {
            mplace = mDataset.get(position).getPlaceEn();
        }
        // The Java literal is the regex \\, which matches one literal backslash. For example
        // "Al\Fatiha" becomes "Al Fatiha", and trim then removes any space left at either end.
        String filteredArabic = eArabic.replaceAll("\\\\", " ");
        String filteredRoman = eRoman.replaceAll("\\\\", " ");
        holder.txtArabic.setText(filteredArabic.trim());
        holder.txtRoman.setText(filteredRoman.trim());
        holder.txtAyat.setText(eAyat);
        holder.txtRuku.setText(eRuku);
        holder.txtOrder.setText(eOrder);
        holder.txtQuranicOrder.setText(eQuraniOrder);
        holder.txtPlace.setText(mplace);

        if (config.activeAction == 2) {
            // Only Urdu mode sets a typeface on the place text; English rows keep the one from
            // their layout.
            holder.txtPlace.setTypeface(config.urduFace);
        }
        // With a screenWidth of 720, padH is 21 (21.6 truncated) and padV is 14 (14.4 truncated).
        int padH = (int) (config.screenWidth * 0.03);
        int padV = (int) (config.screenWidth * 0.02);
        holder.outer.setPadding(padH, padV, padH, padV);
        holder.innerOne.setPadding(padH, padV, padH, padV);
        // The second inner block gets half the vertical padding on top (7 for a 720 width),
        // keeping it closer to the block above.
        holder.innterTwo.setPadding(padH, padV / 2, padH, padV);

    }




    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public int getSurahID(int position) {
        return mDataset.get(position).getID();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView txtArabic, txtRoman, txtAyat, txtRuku, txtOrder, txtQuranicOrder, txtPlace;
        final LinearLayout outer, innerOne, innterTwo;

        ViewHolder(View v) {
            super(v);
            txtArabic = (TextView) v.findViewById(R.id.txt_Arabic);
            txtRoman = (TextView) v.findViewById(R.id.txt_Roman);
            txtAyat = (TextView) v.findViewById(R.id.txt_Ayat);
            txtRuku = (TextView) v.findViewById(R.id.txt_Ruku);
            txtOrder = (TextView) v.findViewById(R.id.txt_Order);
            txtQuranicOrder = (TextView) v.findViewById(R.id.txt_quranic_order);
            txtPlace = (TextView) v.findViewById(R.id.txt_Place);
            outer = (LinearLayout) v.findViewById(R.id.view_outer);
            innerOne = (LinearLayout) v.findViewById(R.id.view_inner1);
            innterTwo = (LinearLayout) v.findViewById(R.id.view_inner2);
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition may be RecyclerView.NO_POSITION while the data is changing, and
            // the listener receives that value as is.
            mClickListener.onItemClick(getAdapterPosition());
        }
    }

    public interface MClickListener {
        void onItemClick(int position);
    }
}
