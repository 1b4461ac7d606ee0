/*
 * Looks up the ten child views of one surah index row once, when the holder is built, so binding
 * can fill them without searching the row again, and makes the whole row view the click target.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbefen.punjsurah.R;

/**
 * Holder of one surah index row; a click hands its position to ItemAdapter.secondaryHost.
 */
public final class IndexViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView summaryView;
    public final TextView titleView;
    public final TextView ayatView;
    public final TextView rukuView;
    public final TextView chronoView;
    public final TextView quranicView;
    public final TextView bodyView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;

    public IndexViewHolder(View view) {
        super(view);
        // Field names and view ids differ: summaryView holds the Arabic-name view, titleView the
        // Roman one, chronoView the revelation-order view and bodyView the place view.
        this.summaryView = view.findViewById(R.id.txt_Arabic);
        this.titleView = view.findViewById(R.id.txt_Roman);
        this.ayatView = view.findViewById(R.id.txt_Ayat);
        this.rukuView = view.findViewById(R.id.txt_Ruku);
        this.chronoView = view.findViewById(R.id.txt_Order);
        this.quranicView = view.findViewById(R.id.txt_quranic_order);
        this.bodyView = view.findViewById(R.id.txt_Place);
        this.firstLayout = view.findViewById(R.id.view_outer);
        this.secondLayout = view.findViewById(R.id.view_inner1);
        this.thirdLayout = view.findViewById(R.id.view_inner2);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The position is read when the tap happens, not when the row was bound, so it follows the
        // row after items are inserted or moved.
        ItemAdapter.secondaryHost.onItemClick(getBindingAdapterPosition());
    }
}
