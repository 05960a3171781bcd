package b.k.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's fragment (shrunk name), handed on to android.app.Fragment:
 * z is onCreate, A onCreateView, B onDestroyView and H() onStart; e() its activity, r a string,
 * Z starts an activity, s its manager, R its inflater (O gets one), H the flag that a lifecycle
 * call reached its base.
 */
public class e extends Fragment
{
    public k s;
    public LayoutInflater R;
    public boolean D;
    public boolean H;

    public void z(Bundle savedInstanceState)
    {
        H = true;
    }

    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return null;
    }

    public void B()
    {
        H = true;
    }

    public void H()
    {
        H = true;
    }

    public Activity e()
    {
        return getActivity();
    }

    public String r(int id)
    {
        return getString(id);
    }

    public void Z(Intent intent)
    {
        startActivity(intent);
    }

    public LayoutInflater O(Bundle savedInstanceState)
    {
        return getActivity().getLayoutInflater();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        z(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        R = O(savedInstanceState);
        return A(R, container, savedInstanceState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        H();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        B();
    }
}
