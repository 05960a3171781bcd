package b.q.c;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the RecyclerView library's divider decoration (shrunk name), the base of item decorations: d gives an item's offsets. */
public class l
{
    public l(Context context, int orientation)
    {
    }

    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.x state)
    {
    }
}
