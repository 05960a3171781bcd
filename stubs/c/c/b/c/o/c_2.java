package c.c.b.c.o;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import b.k.a.a_2;
import b.k.a.e;

/**
 * Stand-in for Material's bottom-sheet dialog fragment (shrunk name): Z the style, a0 the theme,
 * e0 the sheet, made before A runs. The fragment's view shows in the sheet; cancelling the sheet
 * removes the fragment and removing the fragment closes the sheet.
 */
public class c_2 extends e
{
    public int Z;
    public int a0;
    public Dialog e0;

    @Override
    public LayoutInflater O(Bundle savedInstanceState)
    {
        e0 = new b_2(e(), a0);
        e0.setOnCancelListener(dialog -> {
            a_2 transaction = new a_2(s);
            transaction.c(new a_2.a_3(3, this));
            transaction.e(true);
        });
        return e0.getLayoutInflater();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        e0.setContentView(view);
        e0.show();
    }

    @Override
    public void B()
    {
        super.B();
        e0.dismiss();
    }
}
