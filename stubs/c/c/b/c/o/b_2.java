/*
 * Unlike Material's bottom-sheet dialog, this stub attaches no bottom-sheet behavior, so the sheet
 * cannot be dragged or collapsed.
 */
package c.c.b.c.o;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Stand-in for Material's bottom-sheet dialog (shrunk name): its content sits in a FrameLayout with id design_bottom_sheet inside a CoordinatorLayout. */
public class b_2 extends Dialog
{
    public b_2(Context context, int theme)
    {
        super(context, theme);
    }

    @Override
    public void setContentView(View view)
    {
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.setId(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.design_bottom_sheet);
        sheet.addView(view);
        CoordinatorLayout coordinator = new CoordinatorLayout(getContext());
        coordinator.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        super.setContentView(coordinator);
    }
}
