/*
 * Answers platform-channel method calls on behalf of MainActivity, with mode choosing the method
 * set. Mode 0 covers alert settings, scheduling, notifications, battery-optimization checks and
 * system settings screens. Any other mode covers home-screen shortcut pinning. Each recognised
 * branch replies through result, apart from controllaOra, which hands result to a background task.
 * Unknown names get notImplemented, and exceptions become an error reply with code "errore".
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import it.bridevex.app.R;
import it.bridevex.gestionale_polizze.AvvisiReceiver;
import it.bridevex.gestionale_polizze.MainActivity;

import java.util.Map;

import kotlin.text.StringsKt;

public final class PluginMethodHandler implements MethodCallHandler {
    /**
     * 0 selects the alert and settings methods; every other value selects the shortcut methods.
     */
    public final int mode;
    public final MainActivity activity;

    public PluginMethodHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodResult result) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0: {
                try {
                    String method = call.method;
                    // The hash selects a case quickly, and equals confirms the name. A different
                    // string with the same hash breaks out to notImplemented.
                    switch(method.hashCode()) {
                        case -1611553300: {
                            if(method.equals("controllaOra")) {
                                // The check runs on a new thread and this branch returns without
                                // replying; the task receives result along with the contexts.
                                CheckNowTask task = new CheckNowTask(mainActivity.getApplicationContext(), mainActivity, result, 9);
                                new Thread(task).start();
                                return;
                            }
                            break;
                        }
                        case -1407250797: {
                            if(method.equals("attiva")) {
                                Context applicationContext = mainActivity.getApplicationContext();
                                String base = (String)call.argument("base");
                                String token = (String)call.argument("token");
                                Number ultimo = (Number)call.argument("ultimo");
                                // Missing arguments get defaults: empty strings for base and
                                // token, 0 for ultimo, and 5 for minuti.
                                long ultimoValue = ultimo == null ? 0L : ultimo.longValue();
                                Number minuti = (Number)call.argument("minuti");
                                AvvisiHelper.saveSettings(applicationContext, base == null ? "" : base, token == null ? "" : token,
                                        ultimoValue, minuti == null ? 5 : minuti.intValue());
                                result.success(true);
                                return;
                            }
                            break;
                        }
                        case -332401378: {
                            if(method.equals("notificaIniziale")) {
                                Map map = MainActivity.parseNotificationIntent(mainActivity.getIntent());
                                result.success(map);
                                return;
                            }
                            break;
                        }
                        case -173903711: {
                            if(method.equals("disattiva")) {
                                Context applicationContext = mainActivity.getApplicationContext();
                                // Wipes that preferences file and then cancels the alarm, so saved
                                // settings and the pending check are both dropped.
                                applicationContext.getSharedPreferences("", 0).edit().clear().apply();
                                AlarmManager alarmManager = (AlarmManager)applicationContext.getSystemService("alarm");
                                Intent intent = new Intent(applicationContext, AvvisiReceiver.class)
                                        .setAction("it.bridevex.CONTROLLA_AVVISI");
                                // AlarmManager.cancel only removes an alarm whose PendingIntent
                                // matches this one, with the same request code 7001, receiver and
                                // action. Changing any of these here would leave a scheduled alarm
                                // running.
                                PendingIntent broadcast = PendingIntent.getBroadcast(applicationContext, 7001, intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                alarmManager.cancel(broadcast);
                                result.success(true);
                                return;
                            }
                            break;
                        }
                        case 10953898: {
                            if(method.equals("chiediBatteria")) {
                                try {
                                    // Opens the direct exemption request for this package. If
                                    // starting it throws, the general battery-optimization list is
                                    // opened instead, and the reply is true in both cases whatever
                                    // the user chooses.
                                    Intent batteryIntent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + mainActivity.getPackageName()));
                                    mainActivity.startActivity(batteryIntent);
                                }
                                catch(Exception e) {
                                    mainActivity.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                                }
                                result.success(true);
                                return;
                            }
                            break;
                        }
                        case 106940952: {
                            if(method.equals("prova")) {
                                AvvisiHelper.showNotification(mainActivity.getApplicationContext(), 999001, "Notifica di prova", "Se vedi questo avviso in alto con suono e vibrazione, le notifiche dell\'agenzia funzionano.");
                                result.success(true);
                                return;
                            }
                            break;
                        }
                        case 109757595: {
                            if(method.equals("stato")) {
                                Map map = AvvisiHelper.getDiagnostics(mainActivity.getApplicationContext());
                                result.success(map);
                                return;
                            }
                            break;
                        }
                        case 1616742355: {
                            if(method.equals("batteriaLibera")) {
                                PowerManager powerManager = (PowerManager)mainActivity.getSystemService("power");
                                // True when this package is already exempt from battery
                                // optimizations.
                                boolean ignoring = powerManager.isIgnoringBatteryOptimizations(mainActivity.getPackageName());
                                result.success(ignoring);
                                return;
                            }
                            break;
                        }
                        case 1768724260: {
                            if(method.equals("produttore")) {
                                String manufacturer = Build.MANUFACTURER;
                                // Falls back to an empty string so the caller always receives a
                                // string.
                                if(manufacturer == null) {
                                    result.success("");
                                }
                                else {
                                    result.success(manufacturer);
                                }
                                return;
                            }
                            break;
                        }
                        case 1864305507: {
                            if(method.equals("impostazioniApp")) {
                                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + mainActivity.getPackageName()));
                                mainActivity.startActivity(settingsIntent);
                                result.success(true);
                                return;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    // Reached for unrecognised names and for hash matches whose name differs.
                    result.notImplemented();
                }
                catch(Exception e) {
                    // Any exception in a mode-0 branch, including a failed cast of an argument, is
                    // turned into an error reply instead of escaping the handler.
                    result.error("errore", e.getMessage(), null);
                }
                return;
            }
            default: {
                String method = call.method;
                if(method.equals("supportata")) {
                    // Reports whether the launcher supports pinning shortcuts.
                    result.success(ShortcutManagerCompat.isRequestPinShortcutSupported(mainActivity));
                }
                else if(method.equals("aggiungi")) {
                    try {
                        String name = (String)call.argument("nome");
                        byte[] png = (byte[])call.argument("png");
                        if(name == null) {
                            // Default label when the caller passes no name.
                            name = "Agenzia";
                        }

                        // decodeByteArray returns null for bytes it cannot decode, so both missing
                        // and invalid PNG data fall back to the app's launcher icon below.
                        Bitmap bitmap = (png == null ? null : BitmapFactory.decodeByteArray(png, 0, png.length));
                        // The shortcut reopens MainActivity with the MAIN action.
                        Intent launchIntent = new Intent(mainActivity, MainActivity.class).setAction("android.intent.action.MAIN");
                        IconCompat icon = bitmap != null
                                ? IconCompat.createWithBitmap(bitmap)
                                : IconCompat.createWithResource(mainActivity.getResources(), mainActivity.getPackageName(), R.mipmap.ic_launcher);
                        // The short label keeps the first 25 characters, while the long label
                        // keeps the full name; a 30-character name gives a 25-character short
                        // label.
                        String label = StringsKt.take(name, 25);
                        // The id is fixed, so every request refers to the same shortcut id.
                        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(mainActivity, "agenzia")
                                .setIntents(new Intent[]{launchIntent}).setShortLabel(label).setLongLabel(name).setIcon(icon).build();
                        // An empty name string passes the null default above but gives an empty
                        // label, which is rejected here and reported as an error.
                        if(TextUtils.isEmpty(label)) {
                            throw new IllegalArgumentException("Shortcut must have a non-empty label");
                        }
                        Intent[] intents = shortcut.getIntents();
                        if(intents == null || intents.length == 0) {
                            throw new IllegalArgumentException("Shortcut must have an intent");
                        }
                        // Replies with requestPinShortcut's boolean result; no callback is passed,
                        // so the user's final choice is not reported back.
                        result.success(ShortcutManagerCompat.requestPinShortcut(mainActivity, shortcut, null));
                    }
                    catch(Exception exc) {
                        result.error("errore", exc.getMessage(), null);
                    }
                }
                else {
                    result.notImplemented();
                }
                return;
            }
        }
    }
}
