/*
 * Shows a list of strings as plain text rows built in code, not inflated from a layout. Subclasses
 * fill items and decide what a tap does through onItemClick. newList builds the RecyclerView and
 * binds this adapter to it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import snaaptube.hddownloader.freevideodownloader.vidmate.R;

/**
 * A list of text rows, as the Downloads and History overlays show them. Tapping a row reports its
 * position.
 */
public abstract class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are read from this list by position. After changing it, the owner must tell the
     * adapter, as DownloadsFragment.refresh does with notifyDataSetChanged.
     */
    public final List<String> items = new ArrayList<String>();

    public abstract void onItemClick(int position);

    /**
     * A list that shows these rows on white and takes the touches, so nothing beneath it is tapped.
     */
    public RecyclerView newList(Context context) {
        RecyclerView list = new RecyclerView(context, null);
        list.setBackgroundColor(Color.WHITE);
        list.setClickable(true);
        list.setAdapter(this);
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 16, 32, 16);
        row.setTextColor(parent.getContext().getColor(R.color.text));
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        // The position is read at tap time, not when the holder is created, so a recycled holder
        // reports the row it shows now.
        row.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
