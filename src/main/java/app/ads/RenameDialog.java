/*
 * Shows an AlertDialog holding a single EditText as soon as it is constructed. The typed text is
 * handed to the abstract onNameEntered only when OK is pressed. Both buttons route to onClick,
 * which first hides the soft keyboard for the input's window. The context must be an Activity,
 * because onClick casts it.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public abstract class RenameDialog implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener
{
    public Context context;
    public AlertDialog dialog;
    public EditText input;

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        final Activity activity = (Activity) this.context;
        final IBinder token = this.input.getWindowToken();
        final InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getWindowToken returns null when the view is not attached to a window; in that case the
        // keyboard call is skipped.
        if (mgr != null && token != null)
            mgr.hideSoftInputFromWindow(token, 0);
        if (which == DialogInterface.BUTTON_POSITIVE)
            this.onNameEntered(this.input.getText().toString());
    }

    public RenameDialog(final Context context, final String hint)
    {
        this.context = context;

        this.input = new EditText(context);
        this.input.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.input.setHint(hint);

        this.dialog = new AlertDialog
                .Builder(context)
                .setView(this.input)
                .setMessage("Type new name:")
                .setPositiveButton("OK", this)
                .setNegativeButton("CANCEL", this)
                .create();

        // The dialog is shown from inside the constructor, so the body of a subclass constructor
        // runs only after the dialog is already visible.
        this.dialog.show();
    }

    public abstract void onNameEntered(String name);
}
