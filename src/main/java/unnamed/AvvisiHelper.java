/*
 * Runs a periodic check for new notices from a server and shows them as Android notifications.
 * saveSettings stores the server base, token, last-seen marker and interval in the "gp_avvisi"
 * preferences, then arms an alarm that broadcasts to AvvisiReceiver. checkAvvisi queries
 * api_novita.asp with the stored token, posts notifications through showNotification and returns
 * the interval that the next scheduleCheck should use. The seen marker, the last-check time and
 * the interval are mirrored in the Flutter preferences file, so both stores are read and written
 * together. The other methods are thin wrappers over camera, display, job, network and device
 * APIs.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;
import android.media.AudioAttributes;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.media.RingtoneManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.Display;
import android.view.RoundedCorner;

import it.bridevex.app.R;
import it.bridevex.gestionale_polizze.AvvisiReceiver;
import it.bridevex.gestionale_polizze.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Logica degli avvisi: controllo periodico interrogando /api_novita.asp.
public abstract class AvvisiHelper {

    // Salva la configurazione e accende il controllo.
    public static void saveSettings(Context context, String base, String token, long ultimo, int minuti) {
        // Trailing slashes are stripped so that appending "/api_novita.asp" gives a single slash.
        // For example "a//" becomes "a", and a base made only of slashes becomes empty, which
        // makes checkAvvisi skip the request.
        SharedPreferences prefs = context.getSharedPreferences("gp_avvisi", Context.MODE_PRIVATE);
        // base senza le '/' finali
        int fine = base.length();
        while (fine > 0 && base.charAt(fine - 1) == '/') fine--;
        // The marker only moves forward: with 1500 stored and 1200 passed, 1500 is kept. The
        // interval is clamped to 5..240 minutes, so 2 becomes 5 and 300 becomes 240.
        prefs.edit()
            .putString("base", base.substring(0, fine))
            .putString("token", token)
            .putLong("ultimo", Math.max(ultimo, prefs.getLong("ultimo", 0)))
            .putInt("minuti", ClampUtils.clamp(minuti, 5, 240))
            .putBoolean("attivo", true)
            .apply();
        // The channel exists before any notification can be posted on API 26+.
        createChannel(context);
        // scheduleCheck arms the alarm only if isActive passes, so an empty token leaves no alarm
        // even though "attivo" was just set.
        scheduleCheck(context, 1); // primo controllo dopo un minuto
    }

    /**
     * Active means both the "attivo" flag and a non-empty token. checkAvvisi clears the flag on a
     * 401, after which scheduleCheck stops arming alarms.
     */
    public static boolean isActive(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("gp_avvisi", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("attivo", false)) return false;
        String token = prefs.getString("token", "");
        return token != null && token.length() != 0;
    }

    public static int[] getCapabilities(NetworkRequest request) {
        return request.getCapabilities();
    }

    // Interroga il gestionale ed emette le notifiche per gli avvisi nuovi.
    // Ritorna i minuti corretti secondo l'intervallo indicato dal server (X-Intervallo).
    // forzato: interroga anche se l'ultimo controllo è di pochi secondi fa.
    public static int checkAvvisi(Context context, boolean forzato) throws IOException, JSONException {
        // Every early return gives back the stored interval, so the caller can always reschedule
        // with it.
        SharedPreferences prefs = context.getSharedPreferences("gp_avvisi", Context.MODE_PRIVATE);
        // The default of 5 equals the lower clamp bound used everywhere else.
        int minuti = prefs.getInt("minuti", 5);
        String base = prefs.getString("base", "");
        if (base == null) base = "";
        String token = prefs.getString("token", "");
        if (token == null) token = "";
        // Without a base or a token, nothing is requested or saved.
        if (base.length() == 0 || token.length() == 0) return minuti;

        // Riferimento: il maggiore tra quello salvato qui e quello nelle preferenze di Flutter.
        SharedPreferences flutter = context.getSharedPreferences(
                "FlutterSharedPreferences", Context.MODE_PRIVATE);
        long dopo = 0;
        // getLong throws ClassCastException when the key holds another type, so a value of the
        // wrong type counts as 0 rather than aborting the check.
        try { dopo = flutter.getLong("flutter.lastNotifica", 0); } catch (Exception ignored) {}
        // The larger marker wins: with 1000 stored here and 1200 in the Flutter file, dopo is
        // 1200.
        dopo = Math.max(prefs.getLong("ultimo", 0), dopo);

        long ora = System.currentTimeMillis();
        long ultimoControllo = 0;
        try { ultimoControllo = flutter.getLong("flutter.ultimoControllo", 0); } catch (Exception ignored) {}
        // This throttles checks. One made 60 s ago (60000 < 100000) is skipped unless forzato is
        // set.
        if (!forzato && ora - ultimoControllo < 100_000) return minuti; // controllato da meno di 100 s
        // The check time is written before the request, so a failing request still throttles the
        // next one.
        flutter.edit().putLong("flutter.ultimoControllo", ora).apply();

        // r: l'ora corrente, rende unica la URL
        String url = base + "/api_novita.asp?dopo=" + dopo + "&testi=1&r="
                + URLEncoder.encode(String.valueOf(ora), "UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // A timeout makes getResponseCode throw IOException, which leaves checkAvvisi after
            // the finally block disconnects.
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            conn.setUseCaches(false);
            // The token is sent in both headers.
            conn.setRequestProperty("X-Api-Token", token);
            conn.setRequestProperty("Authorization", "Bearer " + token);
            conn.setRequestProperty("Accept", "application/json");
            int codice = conn.getResponseCode();
            String richiesto = conn.getHeaderField("X-Intervallo");
            if (richiesto != null) {
                // A numeric X-Intervallo replaces the interval after clamping: "1" gives 5 and
                // "600" gives 240. A non-numeric value keeps the current one.
                Number parsed = StringToIntOrNull.convert(richiesto);
                if (parsed != null) minuti = ClampUtils.clamp(parsed.intValue(), 5, 240);
            }
            // The interval is saved before the status is examined, so error responses can change
            // it too.
            prefs.edit().putInt("minuti", minuti).apply();
            flutter.edit().putLong("flutter.intervalloControllo", minuti).apply();
            // Each status maps to a message for the user that getDiagnostics later exposes.
            String esito = codice == 200 ? "Collegato al gestionale: avvisi nuovi trovati"
                : codice == 204 ? "Collegato al gestionale: nessun avviso nuovo"
                : codice == 401 ? "Accesso scaduto: esci e rientra nell'app"
                : codice == 404 ? "Il gestionale non ha ancora il controllo degli avvisi (api_novita.asp): va aggiornato il sito"
                : "Il gestionale ha risposto con errore " + codice;
            saveResult(context, esito);
            // A 401 disables checking. isActive then fails, and no further alarms are set until
            // saveSettings runs again.
            if (codice == 401) {
                prefs.edit().putBoolean("attivo", false).apply();
                return minuti;
            }
            // Only 200 carries a body. On any other status the marker is left unchanged, so the
            // next check asks from the same point.
            if (codice != 200) return minuti;

            String body;
            // The whole body is read into memory in 8 KB chunks before parsing.
            InputStream inputStream = conn.getInputStream();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, CharsetConstants.UTF8), 8192)) {
                StringWriter sw = new StringWriter();
                char[] buf = new char[8192];
                int n;
                while ((n = in.read(buf)) >= 0) sw.write(buf, 0, n);
                body = sw.toString();
            }
            // A body that is not a JSON object throws JSONException. A missing "data" object ends
            // the check without advancing the marker.
            JSONObject data = new JSONObject(body).optJSONObject("data");
            if (data == null) return minuti;
            long ultimo = data.optLong("ultimo", 0);
            // The server's "ultimo" must exceed dopo. With dopo 1200 and ultimo 1200, nothing is
            // shown.
            if (ultimo <= dopo) return minuti; // niente di nuovo

            JSONArray avvisi = data.optJSONArray("avvisi");
            // A newer marker without a list still produces one generic notification with id 1.
            if (avvisi == null || avvisi.length() <= 0) {
                showNotification(context, 1, "Nuovi avvisi dall'agenzia",
                    "Apri l'app per leggerli");
            } else {
                // totale falls back to the list length when the server omits it.
                int totale = data.optInt("totale", avvisi.length());
                // A summary notification is used only when nothing has been seen before (dopo 0)
                // and there are more than 3 notices. Five on the first run give one "Hai 5 avvisi"
                // notification with id 1, and three give three separate notifications.
                if (dopo == 0 && totale > 3) {
                    // primo controllo: una sola notifica riassuntiva
                    showNotification(context, 1, "Hai " + totale + " avvisi",
                        "Apri l'app per vedere le tue scadenze");
                } else {
                    // dall'ultimo elemento della lista al primo
                    for (int i = avvisi.length() - 1; i > -1; i--) {
                        // The loop runs from the last element to the first, so the first element
                        // is posted last. A missing "id" becomes position+1, and a repeated id
                        // replaces the notification already shown with it.
                        JSONObject c = avvisi.getJSONObject(i);
                        showNotification(context, c.optInt("id", i + 1),
                            c.optString("titolo", "Avviso"), c.optString("testo", ""));
                    }
                }
            }
            // The marker advances in both stores only after every notification is posted. If
            // getJSONObject throws partway, the same notices are fetched again next time.
            prefs.edit().putLong("ultimo", ultimo).apply();
            flutter.edit().putLong("flutter.lastNotifica", ultimo).apply();
            return minuti;
        } finally {
            // The connection is closed on every return and on every exception.
            conn.disconnect();
        }
    }

    // Canale dedicato "avvisi": vibrazione, luce e suono di notifica predefinito.
    public static void createChannel(Context context) {
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An existing channel is left as is, so the settings below are applied only when it is
        // first created.
        if (manager.getNotificationChannel("avvisi") != null) return;
        ChannelApi.check();
        NotificationChannel canale = new NotificationChannel("avvisi",
                "Avvisi dell'agenzia", NotificationManager.IMPORTANCE_HIGH);
        canale.setDescription("Messaggi dell'agenzia, scadenze di polizze, bollo e revisione, preventivi");
        canale.enableVibration(true);
        // The pattern is a 0 ms delay, then 400 ms on, 250 ms off and 400 ms on, the same as
        // notification.vibrate in showNotification.
        canale.setVibrationPattern(new long[] {0, 400, 250, 400});
        canale.enableLights(true);
        canale.setLightColor(0xFF0000FF);
        canale.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
        canale.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
            new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
        manager.createNotificationChannel(canale);
    }

    /**
     * This stores the last outcome message and its wall-clock time, which getDiagnostics reads as
     * "esito" and "esitoIl".
     */
    public static void saveResult(Context context, String esito) {
        context.getSharedPreferences("gp_avvisi", Context.MODE_PRIVATE).edit()
            .putString("esito", esito)
            .putLong("esitoIl", System.currentTimeMillis())
            .apply();
    }

    /**
     * Audio and video profiles are copied one by one into plain data objects, keeping their order.
     */
    public static EncoderProfilesData toEncoderProfilesData(EncoderProfiles profiles) {
        int defaultDurationSeconds = profiles.getDefaultDurationSeconds();
        int recommendedFileFormat = profiles.getRecommendedFileFormat();
        List<EncoderProfiles.AudioProfile> audioProfiles = profiles.getAudioProfiles();
        ArrayList audioList = new ArrayList<>();
        for (EncoderProfiles.AudioProfile profile : audioProfiles) {
            audioList.add(new AudioProfileData(profile.getCodec(), profile.getMediaType(),
                profile.getBitrate(), profile.getSampleRate(), profile.getChannels(),
                profile.getProfile()));
        }
        List<EncoderProfiles.VideoProfile> videoProfiles = profiles.getVideoProfiles();
        ArrayList videoList = new ArrayList<>();
        for (EncoderProfiles.VideoProfile profile : videoProfiles) {
            videoList.add(new VideoProfileData(profile.getCodec(), profile.getMediaType(),
                profile.getBitrate(), profile.getFrameRate(), profile.getWidth(),
                profile.getHeight(), profile.getProfile(), 8, 0, 0));
        }
        return EncoderProfilesData.create(defaultDurationSeconds, recommendedFileFormat, audioList, videoList);
    }

    public static EncoderProfiles getAllProfiles(int quality, String cameraId) {
        // The parameters arrive as (quality, cameraId) but are passed to CamcorderProfile.getAll
        // as (cameraId, quality).
        return CamcorderProfile.getAll(cameraId, quality);
    }

    public static final Map getPhysicalResults(TotalCaptureResult result) {
        return result.getPhysicalCameraTotalResults();
    }

    // Angolo arrotondato del display (posizioni valide 0-3), null se assente.
    public static RoundedCornerInfo getRoundedCorner(Display display, int corner) {
        // Rounded corners are queried only on API 31+. Older devices and a missing corner give
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RoundedCorner roundedCorner = display.getRoundedCorner(corner);
            if (roundedCorner != null) {
                int position = roundedCorner.getPosition();
                // A position outside 0..3 is reported through Errors.illegalArgument. The null
                // after it is reached only if that call returns.
                if (position < 0 || position > 3) {
                    Errors.illegalArgument(Messages.withNumber(position, "Invalid position: "));
                    return null;
                }
                return new RoundedCornerInfo(position, roundedCorner.getRadius(), roundedCorner.getCenter());
            }
        }
        return null;
    }

    // Motivi di stop noti 0-15; gli altri diventano -512.
    public static int getStopReason(JobParameters parameters) {
        int stopReason = parameters.getStopReason();
        // Reasons outside 0..15 collapse to -512: 20 gives -512, while 7 stays 7.
        if (stopReason < 0 || stopReason > 15) {
            stopReason = -512;
        }
        return stopReason;
    }

    public static final List getSupportedExtensions(CameraExtensionCharacteristics characteristics) {
        return characteristics.getSupportedExtensions();
    }

    public static boolean isManufacturer(String name) {
        // The match is case-insensitive on either the manufacturer or the brand.
        return Build.MANUFACTURER.equalsIgnoreCase(name) || Build.BRAND.equalsIgnoreCase(name);
    }

    public static boolean isSpreadtrum() {
        // Three tests are tried in order: the SoC manufacturer on API 31+, a hardware name
        // starting "ums", or a specific brand combined with a hardware name starting "sp".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && "Spreadtrum".equalsIgnoreCase(Build.SOC_MANUFACTURER)) {
            return true;
        }
        // Lowercasing with Locale.ROOT keeps the prefix tests independent of the device language.
        String hardware = Build.HARDWARE.toLowerCase(Locale.ROOT);
        if (StringMatch.hasPrefix(hardware, "ums", false)) {
            return true;
        }
        return isManufacturer("Itel") && StringMatch.hasPrefix(hardware, "sp", false);
    }

    public static void showNotification(Context context, int id, final String titolo, final String testo) {
        // The channel is ensured on every post, so this also works when saveSettings has not run.
        createChannel(context);
        // The id, title and text travel as extras so that MainActivity receives them when the
        // notification is tapped.
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class)
            .setAction(android.content.Intent.ACTION_MAIN)
            .addCategory(android.content.Intent.CATEGORY_LAUNCHER)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("gp_id", id)
            .putExtra("gp_titolo", titolo)
            .putExtra("gp_testo", testo);
        // The id doubles as the request code, so each notice gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras when an id is reused.
        android.app.PendingIntent tap = android.app.PendingIntent.getActivity(context, id, intent,
            android.app.PendingIntent.FLAG_IMMUTABLE | android.app.PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationBuilder builder = new NotificationBuilder(context, "avvisi");
        Notification notification = builder.notification;
        notification.icon = R.drawable.ic_stat_notify;
        builder.color = 0xFF2952E3;
        builder.contentTitle = NotificationBuilder.cleanText(titolo);
        builder.contentText = NotificationBuilder.cleanText(testo);
        BigTextNotificationStyle style = new BigTextNotificationStyle(0);
        style.bigText = NotificationBuilder.cleanText(testo);
        builder.setStyle(style);
        // Priority, the defaults and the vibration pattern apply below API 26, where no channel
        // settings exist.
        builder.priority = Notification.PRIORITY_MAX;
        builder.category = Notification.CATEGORY_MESSAGE;
        builder.visibility = Notification.VISIBILITY_PUBLIC;
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.vibrate = new long[] {0, 400, 250, 400};
        // With auto-cancel set, a tap dismisses the notification.
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.contentIntent = tap;
        // The large icon is optional. A missing or undecodable file, or any exception, leaves the
        // notification without it.
        try {
            java.io.File ic = new java.io.File(context.getFilesDir(), "icona_agenzia.png");
            if (ic.exists()) {
                android.graphics.Bitmap bmp = android.graphics.BitmapFactory
                    .decodeFile(ic.getAbsolutePath());
                if (bmp != null) builder.setLargeIcon(bmp);
            }
        } catch (Exception ignored) {}
        try {
            // A SecurityException from posting is swallowed, so the notice is silently not shown.
            new NotificationSender(context).send(null, id, builder.build());
        } catch (SecurityException ignored) {}
    }

    // Un solo elemento: configurazione semplice; più elementi: configurazione multi-risoluzione.
    public static final InputConfiguration createInputConfiguration(List list, String physicalCameraId) {
        // An empty list is reported through Errors.illegalState.
        if (list.isEmpty()) {
            Errors.illegalState("Call to create InputConfiguration but list of InputConfigData is empty.");
            return null;
        }
        if (list.size() == 1) {
            InputConfigData data = (InputConfigData) ListAccess.first(list);
            // With a single element, only its own width, height and format are used.
            return new InputConfiguration(data.width, data.height, data.format);
        }
        ArrayList streams = new ArrayList<>(CollectionSizes.initialCapacity(list));
        for (InputConfigData data : (List<InputConfigData>) list) {
            MultiResolutionApi.check();
            streams.add(MultiResolutionApi.streamInfo(data.width, data.height, physicalCameraId));
        }
        // The format of the first element applies to every stream in the multi-resolution
        // configuration.
        return MultiResolutionApi.inputConfiguration(((InputConfigData) ListAccess.first(list)).format, streams);
    }

    // Programma il prossimo controllo con un allarme su elapsedRealtime, esatto solo se consentito.
    public static void scheduleCheck(Context context, int minuti) {
        // Nothing is armed while inactive, which is how a 401 or an empty token stops the checks.
        if (!isActive(context)) return;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long leadMs = TimeProvider.DEFAULT.nextIntervalMillis();
        // The trigger time is measured on elapsedRealtime, so wall-clock changes do not shift it.
        // For example, 15 minutes gives now + 900000 ms + leadMs.
        long triggerAt = SystemClock.elapsedRealtime() + minuti * 60_000L + leadMs;
        // orario reale del prossimo controllo
        context.getSharedPreferences("gp_avvisi", Context.MODE_PRIVATE).edit()
            .putLong("prossimoIl", System.currentTimeMillis() + minuti * 60_000L + leadMs)
            .apply();
        // A fixed action and the request code 7001 yield an equal PendingIntent each time, so
        // every call replaces the pending alarm instead of adding another.
        android.content.Intent intent = new android.content.Intent(context, AvvisiReceiver.class)
            .setAction("it.bridevex.CONTROLLA_AVVISI");
        android.app.PendingIntent pi = android.app.PendingIntent.getBroadcast(context, 7001, intent,
            android.app.PendingIntent.FLAG_IMMUTABLE | android.app.PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            // esatto solo se concesso
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
                // Without permission for exact alarms, an inexact alarm that may still fire during
                // idle is used.
                am.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pi);
            } else {
                am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pi);
            }
        } catch (SecurityException e) {
            // If the exact call is refused anyway, the inexact alarm is set instead.
            am.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pi);
        }
    }

    public static void disableAuthentication(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    public static java.util.Map getDiagnostics(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("gp_avvisi", Context.MODE_PRIVATE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Below API 31 exact alarms are always reported as allowed.
        boolean exact = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || am.canScheduleExactAlarms();
        String esito = prefs.getString("esito", "");
        String server = prefs.getString("base", "");
        // The map combines live checks (active state, notifications enabled, battery optimisation
        // ignored, exact alarms) with stored values. Missing strings become empty and missing
        // times become 0.
        return MapFactory.fromPairs(
            new KeyValuePair("attivo", isActive(context)),
            new KeyValuePair("notifiche",
                new NotificationSender(context).manager.areNotificationsEnabled()),
            new KeyValuePair("batteria",
                ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                    .isIgnoringBatteryOptimizations(context.getPackageName())),
            new KeyValuePair("esatte", exact),
            new KeyValuePair("minuti", prefs.getInt("minuti", 5)),
            new KeyValuePair("esito", esito == null ? "" : esito),
            new KeyValuePair("esitoIl", prefs.getLong("esitoIl", 0)),
            new KeyValuePair("prossimoIl", prefs.getLong("prossimoIl", 0)),
            new KeyValuePair("server", server != null ? server : ""));
    }

    public static int[] getTransportTypes(NetworkRequest request) {
        return request.getTransportTypes();
    }
}
