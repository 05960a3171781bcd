package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import b.q.c.l;

/**
 * Stand-in for the RecyclerView library's list: it lays out every item of its adapter, in as many
 * columns as its GridLayoutManager spans (one otherwise), each inside its decorations' offsets, and
 * again on notifyDataSetChanged. x is the state handed to decorations.
 */
public class RecyclerView extends ViewGroup
{
    public abstract static class Adapter<VH extends ViewHolder>
    {
        RecyclerView list;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Rebuilds every row at once; the library instead marks the data changed and rebinds on a
         * later layout.
         */
        public final void notifyDataSetChanged()
        {
            if (list != null)
                list.populate();
        }
    }

    public abstract static class ViewHolder
    {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView)
        {
            this.itemView = itemView;
        }

        public final int getAdapterPosition()
        {
            return position;
        }
    }

    public static class x
    {
    }

    private Adapter adapter;
    /**
     * With no layout manager the library lays out no items; here one column is the default.
     */
    private int columns = 1;
    private final List<l> decorations = new ArrayList<>();
    private final x state = new x();

    public RecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager manager)
    {
        columns = manager.spanCount;
        requestLayout();
    }

    public void addItemDecoration(l decoration)
    {
        decorations.add(decoration);
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter)
    {
        this.adapter = adapter;
        adapter.list = this;
        populate();
    }

    @SuppressWarnings("unchecked")
    void populate()
    {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++)
        {
            // Every holder gets view type 0 and a new view, with no recycling, and every item gets
            // a child whether it is on screen or not.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    private Rect offsets(View child)
    {
        Rect sum = new Rect();
        for (l decoration : decorations)
        {
            Rect r = new Rect();
            decoration.d(r, child, this, state);
            sum.set(sum.left + r.left, sum.top + r.top, sum.right + r.right, sum.bottom + r.bottom);
        }
        return sum;
    }

    // Lays the children out in rows (or, with layout false, measures them) and gives the rows' height.
    private int rows(boolean layout)
    {
        int cell = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / columns;
        int top = getPaddingTop(), row = 0;
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            Rect o = offsets(child);
            if (layout)
            {
                int left = getPaddingLeft() + i % columns * cell + o.left;
                child.layout(left, top + o.top, left + child.getMeasuredWidth(), top + o.top + child.getMeasuredHeight());
            }
            else
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cell - o.left - o.right), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            row = Math.max(row, o.top + child.getMeasuredHeight() + o.bottom);
            if (i % columns == columns - 1 || i == getChildCount() - 1)
            {
                top += row;
                row = 0;
            }
        }
        return top + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec)
    {
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), 0);
        setMeasuredDimension(getMeasuredWidth(), resolveSize(rows(false), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        rows(true);
    }
}
