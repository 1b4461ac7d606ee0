/*
 * Binds a list of DListSet items to durud_view rows in a RecyclerView. Each row shows the item's
 * name as a title and a shortened preview of its reference as a summary. Padding and the bottom
 * margin are computed from the shared IConfig screen width. Clicks on a row or its summary go to a
 * listener kept in a static field, so the most recently set listener serves every adapter
 * instance. setOnItemClickListener must be called before the first click, and getID maps a clicked
 * position back to the item id.
 */
package com.renbefen.punjsurah.psutils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbefen.punjsurah.R;
import com.renbefen.punjsurah.justified.FanzeText;
import com.renbefen.punjsurah.utils.IConfig;

import java.util.ArrayList;

public class DurudAdapter extends RecyclerView.Adapter<DurudAdapter.ViewHolder> {

    private final ArrayList<DListSet> mDataset;
    /**
     * Static, so setting a listener on one adapter replaces it for all DurudAdapter rows.
     */
    private static MClickListener mClickListener;
    private final IConfig config;

    public DurudAdapter(ArrayList<DListSet> myDataset) {
        config = IConfig.getInstance();
        mDataset = myDataset;

    }

    public void setOnItemClickListener(MClickListener clickListener) {
        DurudAdapter.mClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.durud_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The preview keeps at most the first 40 space-separated words, and " ..." is appended
        // even when the reference was shorter than that.
        String refrence = getLimitedWords(mDataset.get(position).getRefrence());
        refrence += " ...";
        // With a screenWidth of 1080, padH is 32 (32.4 truncated) and padV is 21 (21.6 truncated).
        // padV also serves as the bottom margin and the summary padding.
        int padH = (int) (config.screenWidth * 0.03);
        int padV = (int) (config.screenWidth * 0.02);
        holder.txtSummary.setText(refrence.trim());
        holder.txtTitle.setText(mDataset.get(position).getName());
        holder.inner.setPadding(padH, padV, padH, padV);
        config.setMargins(holder.outer, 0, 0, 0, padV);
        holder.txtSummary.setPadding(padV, padV, padV, padV);
    }


    private String getLimitedWords(String allWords) {

        // Splitting on single spaces makes consecutive spaces produce empty tokens, and those
        // count toward the 40-word limit.
        String[] wordsArray = allWords.split(" ");
        int word_length = 20 * 2;
        if (word_length > wordsArray.length)
            word_length = wordsArray.length;
        StringBuilder wordsBuilder = new StringBuilder();
        for (int i = 0; i < word_length; i++) {
            // Every word gets a leading space, so the result starts with one; the trim in
            // onBindViewHolder removes it.
            wordsBuilder.append(" " + wordsArray[i]);
        }


        return wordsBuilder.toString();
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public int getID(int position) {
        return mDataset.get(position).getID();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView txtTitle;
        final FanzeText txtSummary;
        final LinearLayout outer, inner;

        ViewHolder(View v) {
            super(v);
            txtTitle = (TextView) v.findViewById(R.id.durud_title);
            txtSummary = (FanzeText) v.findViewById(R.id.txt_summary);
            outer = (LinearLayout) v.findViewById(R.id.view_outer);
            inner = (LinearLayout) v.findViewById(R.id.view_inner);
            txtSummary.setOnClickListener(this);
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while the data is changing,
            // and that value is passed to the listener unchanged.
            mClickListener.onItemClick(getAdapterPosition());
        }
    }

    public interface MClickListener {
        void onItemClick(int position);
    }

}
