package c.c.b.b.e.a;

import android.os.RemoteException;

/** Stand-in for the ads library's native ad loader builder (shrunk name): V0 sets the failure listener, a2() builds. */
public class v10
{
    public r00 failure;

    public void b2(i90 loadedListener) throws RemoteException
    {
    }

    public void V0(r00 listener) throws RemoteException
    {
        this.failure = listener;
    }

    public void K2(r60 options) throws RemoteException
    {
    }

    public v10 a2() throws RemoteException
    {
        return this;
    }
}
