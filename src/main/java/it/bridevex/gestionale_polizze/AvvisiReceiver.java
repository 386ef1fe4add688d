/*
 * Handles the alert broadcast by reading the 'gp_avvisi' preferences and stopping unless alerts
 * are on and a non-empty token is stored. Otherwise it hands the check to a 'gp-avvisi' thread
 * running SwitchTask case 1, which must finish the pending result.
 */
package it.bridevex.gestionale_polizze;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.SwitchTask;
import unnamed.TaskThread;

/**
 * Riceve l'allarme degli avvisi: se l'avvisatore è attivo e c'è un token, esegue il controllo in un
 * thread dedicato, restando vivo tramite [goAsync] finché il controllo non termina.
 */
public final class AvvisiReceiver extends BroadcastReceiver {
  public static final int NO_FLAGS = 0;

  @Override
  public final void onReceive(Context context, Intent intent) {
    Context appCtx = context.getApplicationContext();
    if (!appCtx.getSharedPreferences("gp_avvisi", Context.MODE_PRIVATE).getBoolean("attivo", false)) {
      return;
    }
    String token =
        appCtx.getSharedPreferences("gp_avvisi", Context.MODE_PRIVATE).getString("token", "");
    if (token == null || token.isEmpty()) {
      return;
    }

    // goAsync must be taken here, before onReceive returns, so the broadcast stays alive; the
    // task's outer finally block is what finishes it.
    final PendingResult result = goAsync();
    SwitchTask task = new SwitchTask(1, appCtx, result);
    Thread t = new TaskThread(task);
    t.setName("gp-avvisi");
    t.start();
  }
}
