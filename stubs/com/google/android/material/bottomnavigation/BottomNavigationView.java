package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Stand-in for Material's bottom navigation: a row of its menu's items, each shown with its title.
 * Selecting one, by a tap or by setSelectedItemId, calls the b_2 listener with that item and, when it
 * accepts, marks the item as selected.
 */
public class BottomNavigationView extends LinearLayout
{
    public interface b_2
    {
        boolean a(MenuItem item);
    }

    private final Menu menu;
    private b_2 listener;

    public BottomNavigationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, snaaptube.hddownloader.freevideodownloader.vidmate.R.styleable.BottomNavigationView);
        PopupMenu popup = new PopupMenu(context, this);
        popup.inflate(a.getResourceId(snaaptube.hddownloader.freevideodownloader.vidmate.R.styleable.BottomNavigationView_menu, 0));
        a.recycle();
        menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++)
        {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setAlpha(i == 0 ? 1f : 0.6f);
            tab.setOnClickListener(v -> select(item));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnNavigationItemSelectedListener(b_2 listener)
    {
        this.listener = listener;
    }

    /**
     * The tint is ignored, because these tabs show titles only, while Material tints each item's
     * icon.
     */
    public void setItemIconTintList(ColorStateList tint)
    {
    }

    public void setSelectedItemId(int id)
    {
        // An unknown id gives null, which this stub still passes to the listener; Material ignores
        // ids that are not in the menu.
        select(menu.findItem(id));
    }

    private void select(MenuItem item)
    {
        // With no listener set, nothing is marked, while Material still selects the item.
        if (listener != null && listener.a(item))
            for (int i = 0; i < menu.size(); i++)
                getChildAt(i).setAlpha(menu.getItem(i) == item ? 1f : 0.6f);
    }
}
