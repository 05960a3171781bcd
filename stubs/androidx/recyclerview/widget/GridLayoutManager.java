package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for the RecyclerView library's grid layout manager: its span count is the list's number of columns. */
public class GridLayoutManager
{
    /**
     * Only the count is kept; the library class lays items out itself and keeps the count private
     * behind getSpanCount.
     */
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount)
    {
        this.spanCount = spanCount;
    }
}
