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

public final class PluginMethodHandler implements ht0 {
    public final int mode;
    public final MainActivity activity;

    public PluginMethodHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(gt0 gt, it0 it) {
        int i = this.mode;
        MainActivity mainActvivity = this.activity;
        switch (i) {
            case 0: {
                try {
                    String method = gt.a;
                    switch(method.hashCode()) {
                        case -1611553300: {
                            if(method.equals("controllaOra")) {
                                h h = new h(mainActvivity.getApplicationContext(), mainActvivity, ((i70)it), 9);
                                new Thread(h).start();
                                return;
                            }
                            break;
                        }
                        case -1407250797: {
                            if(method.equals("attiva")) {
                                Context applicationContext = mainActvivity.getApplicationContext();
                                String base = (String)gt.a("base");
                                String token = (String)gt.a("token");
                                Number ultimo = (Number)gt.a("ultimo");
                                long ultimoValue = ultimo == null ? 0L : ultimo.longValue();
                                Number minuti = (Number)gt.a("minuti");
                                AvvisiHelper.saveSettings(applicationContext, base == null ? "" : base, token == null ? "" : token,
                                        ultimoValue, minuti == null ? 5 : minuti.intValue());
                                ((i70)it).c(true);
                                return;
                            }
                            break;
                        }
                        case -332401378: {
                            if(method.equals("notificaIniziale")) {
                                Map map = MainActivity.parseNotificationIntent(mainActvivity.getIntent());
                                ((i70)it).c(map);
                                return;
                            }
                            break;
                        }
                        case -173903711: {
                            if(method.equals("disattiva")) {
                                Context applicationContext = mainActvivity.getApplicationContext();
                                applicationContext.getSharedPreferences("", 0).edit().clear().apply();
                                AlarmManager alarmManager = (AlarmManager)applicationContext.getSystemService("alarm");
                                Intent intent = new Intent(applicationContext, AvvisiReceiver.class)
                                        .setAction("it.bridevex.CONTROLLA_AVVISI");
                                // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                                PendingIntent broadcast = PendingIntent.getBroadcast(applicationContext, 7001, intent, 201326592);
                                alarmManager.cancel(broadcast);
                                ((i70)it).c(true);
                                return;
                            }
                            break;
                        }
                        case 10953898: {
                            if(method.equals("chiediBatteria")) {
                                try {
                                    Intent intent7 = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + mainActvivity.getPackageName()));
                                    mainActvivity.startActivity(intent7);
                                }
                                catch(Exception e) {
                                    mainActvivity.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                                }
                                ((i70)it).c(true);
                                return;
                            }
                            break;
                        }
                        case 106940952: {
                            if(method.equals("prova")) {
                                AvvisiHelper.showNotification(mainActvivity.getApplicationContext(), 999001, "Notifica di prova", "Se vedi questo avviso in alto con suono e vibrazione, le notifiche dell\'agenzia funzionano.");
                                ((i70)it).c(true);
                                return;
                            }
                            break;
                        }
                        case 109757595: {
                            if(method.equals("stato")) {
                                Map map = AvvisiHelper.getDiagnostics(mainActvivity.getApplicationContext());
                                ((i70)it).c(map);
                                return;
                            }
                            break;
                        }
                        case 1616742355: {
                            if(method.equals("batteriaLibera")) {
                                PowerManager powerManager = (PowerManager)mainActvivity.getSystemService("power");
                                boolean ignoring = powerManager.isIgnoringBatteryOptimizations(mainActvivity.getPackageName());
                                ((i70)it).c(ignoring);
                                return;
                            }
                            break;
                        }
                        case 1768724260: {
                            if(method.equals("produttore")) {
                                String manufacturer = Build.MANUFACTURER;
                                if(manufacturer == null) {
                                    ((i70)it).c("");
                                }
                                else {
                                    ((i70)it).c(manufacturer);
                                }
                                return;
                            }
                            break;
                        }
                        case 1864305507: {
                            if(method.equals("impostazioniApp")) {
                                Intent intent9 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + mainActvivity.getPackageName()));
                                mainActvivity.startActivity(intent9);
                                ((i70)it).c(true);
                                return;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    ((i70)it).a();
                }
                catch(Exception e) {
                    ((i70)it).b("errore", e.getMessage(), ((Object)null));
                }
                return;
            }
            default: {
                String method = gt.a;
                if(method.equals("supportata")) {
                    ((i70)it).c(ShortcutManagerCompat.isRequestPinShortcutSupported(mainActvivity));
                }
                else if(method.equals("aggiungi")) {
                    try {
                        String str1 = (String)gt.a("nome");
                        byte[] png = (byte[])gt.a("png");
                        if(str1 == null) {
                            str1 = "Agenzia";
                        }

                        Bitmap bitmap = (png == null ? null : BitmapFactory.decodeByteArray(png, 0, png.length));
                        Intent intent1 = new Intent(mainActvivity, MainActivity.class).setAction("android.intent.action.MAIN");
                        IconCompat icon = bitmap != null
                                ? IconCompat.createWithBitmap(bitmap)
                                : IconCompat.createWithResource(mainActvivity.getResources(), mainActvivity.getPackageName(), R.mipmap.ic_launcher);
                        String label = StringsKt.take(str1, 25);
                        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(mainActvivity, "agenzia")
                                .setIntents(new Intent[]{intent1}).setShortLabel(label).setLongLabel(str1).setIcon(icon).build();
                        if(TextUtils.isEmpty(label)) {
                            throw new IllegalArgumentException("Shortcut must have a non-empty label");
                        }
                        Intent[] intents = shortcut.getIntents();
                        if(intents == null || intents.length == 0) {
                            throw new IllegalArgumentException("Shortcut must have an intent");
                        }
                        ((i70)it).c(ShortcutManagerCompat.requestPinShortcut(mainActvivity, shortcut, null));
                    }
                    catch(Exception exc) {
                        ((i70)it).b("errore", exc.getMessage(), ((Object)null));
                    }
                }
                else {
                    ((i70)it).a();
                }
                return;
            }
        }
    }
}
