/*
 * The Runnable of "controllaOra": a forced check in the background, then the next check armed
 * with the minutes returned; the reply goes back on the activity's UI thread.
 */
package unnamed;

import android.content.Context;

import it.bridevex.gestionale_polizze.MainActivity;

public final class h implements Runnable {
    public final Context context;
    public final MainActivity activity;
    public final i70 result;
    public final int mode;

    public h(Context context, MainActivity activity, i70 result, int mode) {
        this.context = context;
        this.activity = activity;
        this.result = result;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            int minuti = AvvisiHelper.checkAvvisi(context, true);
            AvvisiHelper.scheduleCheck(context, minuti);
            activity.runOnUiThread(() -> result.c(minuti));
        } catch (Exception e) {
            activity.runOnUiThread(() -> result.b("errore", e.getMessage(), null));
        }
    }
}
