package com.google.android.material.bottomsheet;

import android.view.View;

/** Stand-in for Material's bottom-sheet behaviour: F(h) sets the sheet's peek height. */
public class BottomSheetBehavior
{
    public int peekHeight;

    public static BottomSheetBehavior from(View sheet)
    {
        // Gives a new behaviour that is tied to no view, so the peek height moves nothing;
        // Material returns the view's own behaviour and throws when it has none.
        return new BottomSheetBehavior();
    }

    public void F(int peekHeight)
    {
        this.peekHeight = peekHeight;
    }
}
