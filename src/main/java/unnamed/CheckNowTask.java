/*
 * The Runnable of "controllaOra": a forced check in the background, then the next check armed
 * with the minutes returned; the reply goes back on the activity's UI thread.
 */
package unnamed;

import android.content.Context;

import it.bridevex.gestionale_polizze.MainActivity;

public final class CheckNowTask implements Runnable {
    public final Context context;
    public final MainActivity activity;
    public final MethodResult result;
    public final int mode;

    public CheckNowTask(Context context, MainActivity activity, MethodResult result, int mode) {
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
            activity.runOnUiThread(() -> result.success(minuti));
        } catch (Exception e) {
            activity.runOnUiThread(() -> result.error("errore", e.getMessage(), null));
        }
    }
}
