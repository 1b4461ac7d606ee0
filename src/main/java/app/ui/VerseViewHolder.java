/*
 * Holds the views of one durud row and turns a click on the row or its summary into opening
 * DurudActivity for that row. The click reads its handler from the static ItemAdapter.indexHost,
 * so prepare must have run before any row is clicked. Padding and text are set by ItemAdapter, not
 * here.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import action.ActionHandler;

import com.renbefen.punjsurah.DurudActivity;
import com.renbefen.punjsurah.DurudIndex;
import com.renbefen.punjsurah.R;
import com.renbefen.punjsurah.justified.FanzeText;

public final class VerseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final FanzeText summaryView;
    public final LinearLayout outerLayout;
    public final LinearLayout innerLayout;

    public VerseViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.durud_title);
        this.summaryView = view.findViewById(R.id.txt_summary);
        this.outerLayout = view.findViewById(R.id.view_outer);
        this.innerLayout = view.findViewById(R.id.view_inner);
        // Both the summary and the whole row route to the same onClick, so a click on either opens
        // the durud.
        this.summaryView.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        ActionHandler actionHandler = ItemAdapter.indexHost;
        int position = getBindingAdapterPosition();
        // The handler's host must be a DurudIndex or this cast throws. The position comes from
        // this holder's bound adapter while the item is read from the host's adapter list, so the
        // two must be the same list.
        DurudIndex durudIndex = (DurudIndex) actionHandler.host;
        // Opens the clicked durud, passing its id.
        Intent intent = new Intent(durudIndex, DurudActivity.class);
        intent.putExtra("id", ((IndexItem) durudIndex.adapter.items.get(position)).verseId);
        durudIndex.startActivity(intent);
    }
}
