/*
 * Overrides d to give every RecyclerView item the same gap above and below it. The gap is 4 scaled
 * pixels, recomputed on each call from the current display metrics.
 */
package app.ads;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.q.c.l;

public final class VerticalSpacingDecoration extends l
{
    public final Context context;

    /**
     * context and orientation go to the superclass constructor; appContext is kept only to read
     * display metrics when computing the gap.
     */
    public VerticalSpacingDecoration(Context context, int orientation, Context appContext)
    {
        super(context, orientation);
        this.context = appContext;
    }

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.x state)
    {
        // Around 4sp of spacing above and below each item
        final int VERT_SPACING_PX = (int) Math.ceil(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_SP, 4,
                        this.context.getResources().getDisplayMetrics()));

        // Example: at a scaled density of 2.625, 4 sp is 10.5 px, which ceil rounds up to 11 px on
        // each side.
        outRect.top = VERT_SPACING_PX;
        outRect.bottom = VERT_SPACING_PX;
    }
}
