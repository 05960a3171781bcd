package c.c.b.b.a;

/** Stand-in for the ads library's video controller (shrunk name): a is its lock, b_4 the ad's video when it has one, a(callbacks) sets the video callbacks. */
public class i
{
    /** The video lifecycle callbacks. */
    public abstract static class a_2
    {
        public void a()
        {
        }
    }

    public final Object a = new Object();
    public Object b_4;
    public a_2 callbacks;

    public void a(a_2 callbacks)
    {
        this.callbacks = callbacks;
    }
}
