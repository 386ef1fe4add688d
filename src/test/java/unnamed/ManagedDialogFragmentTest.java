/*
 * Checks that the fragment returns a dialog it was given and routes that dialog's cancel to
 * cancelListener. Without a preset dialog, it builds one AlertDialog after being added and returns
 * that same dialog on later calls.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.*;
import android.content.DialogInterface;
import android.os.Looper;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ManagedDialogFragmentTest {
    @Test
    public void suppliedDialogElseOneAlertDialog() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentManager fm = a.getFragmentManager();
        List<DialogInterface> gone = new ArrayList<>();
        ManagedDialogFragment own = new ManagedDialogFragment();
        own.dialog = new Dialog(a);
        own.cancelListener = gone::add;
        fm.beginTransaction().add(own, "own").commitNow();
        // The preset dialog field is handed back unchanged instead of a new one being built.
        assertSame(own.dialog, own.onCreateDialog(null));
        own.dialog.cancel();
        // The cancel reaches the listener by way of the main looper, so the list is checked only
        // after idling it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(own.dialog), gone);
        ManagedDialogFragment f = new ManagedDialogFragment(1);
        // Before the fragment is added, building the default dialog throws NullPointerException;
        // the test expects only that type.
        assertThrows(NullPointerException.class, () -> f.onCreateDialog(null));
        fm.beginTransaction().add(f, "f").commitNow();
        Dialog d = f.onCreateDialog(null);
        assertTrue(d instanceof AlertDialog);
        assertSame(d, f.onCreateDialog(null));
        assertFalse(f.getShowsDialog());
        // Cancelling with the built dialog is only required not to throw.
        f.onCancel(d);
    }
}
