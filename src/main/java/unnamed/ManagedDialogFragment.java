/*
 * Returns the supplied dialog if one is set; otherwise it builds a bare AlertDialog once and
 * reuses it. Cancellation is passed on to cancelListener when one is set.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class ManagedDialogFragment extends DialogFragment {
    public ManagedDialogFragment() {}

    public ManagedDialogFragment(int variant) {}

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            // With no supplied dialog, the fragment stops showing its dialog itself. The fallback
            // AlertDialog is created on the first call from the attached activity, which must not
            // be null.
            setShowsDialog(false);
            if (alertDialog == null) {
                Activity activity = getActivity();
                NullChecks.checkNotNull(activity);
                alertDialog = new AlertDialog.Builder(activity).create();
            }
            return alertDialog;
        }
        return dialog;
    }

    public Dialog dialog;

    public DialogInterface.OnCancelListener cancelListener;

    public AlertDialog alertDialog;
}
