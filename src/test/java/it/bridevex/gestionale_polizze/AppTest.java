/*
 * Robolectric tests drive the main activity through its method channels and check the notice
 * checker end to end. Before each test, a local agency server is started on a temp JSON file
 * holding five notices, and a fresh activity is created. The helpers send a channel call and wait
 * for its reply, or fire the next scheduled alarm and wait for the gp-avvisi thread. They then
 * read back shared preferences, posted notifications and pending alarms. The cases cover
 * activation limits, first-run summaries, per-notice posting, throttling, auth and network
 * failures, manual checks, launch intents, device calls, pinned shortcuts and install results.
 */
package it.bridevex.gestionale_polizze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInstaller;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowInsets;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import sk.velvanex.otaupdate.InstallResultReceiver;
import unnamed.AgencyServer;
import unnamed.OtaUpdateReporter;
import unnamed.EngineResult;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The checker's own settings: base, ultimo (the last notice id seen), minuti, attivo and
     * esito, as read below.
     */
    final SharedPreferences prefs = app.getSharedPreferences("gp_avvisi", Context.MODE_PRIVATE);
    /**
     * Values shared with the Flutter side; every key used here carries the flutter. prefix.
     */
    final SharedPreferences flutter = app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
    ActivityController<MainActivity> controller;
    MainActivity activity;
    AgencyServer server;
    Path data;

    @Before
    public void start() throws Exception {
        // The server serves whatever this file holds, so notices() can add notices between two
        // checks.
        data = Files.createTempFile("avvisi", ".json");
        notices(5);
        server = new AgencyServer(data, 0);
        // setup() takes the activity through create, start and resume, so its channels exist
        // before any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Writes notices with ids 1 to count. For a count of 2 the list is {1, T1, X1},{2, T2, X2},
     * with token k and an interval of 30.
     */
    void notices(int count) throws Exception {
        StringBuilder list = new StringBuilder();
        for (int id = 1; id <= count; id++) {
            list.append(id > 1 ? "," : "").append("{\"id\":" + id + ",\"titolo\":\"T" + id + "\",\"testo\":\"X" + id + "\"}");
        }
        Files.writeString(data, "{\"token\":\"k\",\"intervallo\":30,\"avvisi\":[" + list + "]}");
    }

    EngineResult call(String channel, String method, Map<String, Object> args) throws Exception {
        // Replies may come later from a background thread. The loop idles the main looper and
        // sleeps 10 ms up to 1000 times, about 10 s in all, until an outcome is set. After that
        // the reply is returned as it stands.
        EngineResult reply = activity.channels.get("it.bridevex/" + channel).call(method, args);
        for (int i = 0; i < 1000 && reply.outcome == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return reply;
    }

    EngineResult attiva(String base, long ultimo, int minuti) throws Exception {
        // Always sends token k, the token written into the server's data.
        return call("avvisi", "attiva", Map.of("base", base, "token", "k", "ultimo", ultimo, "minuti", minuti));
    }

    ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    /**
     * Fires the alarm's PendingIntent, then joins any thread named gp-avvisi so the network check
     * is over. It idles once more to run what that thread posted back to the main thread.
     */
    void fireAlarm() throws Exception {
        alarms().getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("gp-avvisi")) t.join(20_000);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<Notification> posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void startOpensWhiteWindowInsetsAndChannels() {
        // Checks that the window background is plain white.
        assertEquals(Color.WHITE, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        View content = activity.findViewById(android.R.id.content);
        // Insets of 1, 2, 3, 4 (left, top, right, bottom) must show up as a top padding of 2 and a
        // bottom padding of 4.
        content.dispatchApplyWindowInsets(new WindowInsets.Builder()
            .setSystemWindowInsets(android.graphics.Insets.of(1, 2, 3, 4)).build());
        assertEquals(2, content.getPaddingTop());
        assertEquals(4, content.getPaddingBottom());
        // Four method channels, one event channel and the static install reporter must all exist
        // after setup.
        assertEquals(4, activity.channels.size());
        assertNotNull(activity.eventChannel);
        assertNotNull(OtaUpdateReporter.instance);
    }

    @Test
    public void attivaSavesSettingsAndArmsAlarm() throws Exception {
        // A stored marker of 1500 is higher than the 1200 sent, so 1500 is kept.
        prefs.edit().putLong("ultimo", 1500).apply();
        // Trailing slashes are stripped from the base, and 300 minutes is capped to 240.
        assertEquals(true, attiva("http://host//", 1200, 300).value);
        assertEquals("http://host", prefs.getString("base", null));
        assertEquals(1500, prefs.getLong("ultimo", 0));
        assertEquals(240, prefs.getInt("minuti", 0));
        // Activation also creates the avvisi notification channel.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("avvisi"));
        // The first alarm is set one minute ahead plus a random lead under 30 s.
        long lead = alarms().peekNextScheduledAlarm().getTriggerAtMs() - SystemClock.elapsedRealtime() - 60_000;
        assertTrue(lead >= 0 && lead < 30_000);
        // The higher marker 1600 replaces the stored one, and 2 minutes is raised to the floor of
        // 5.
        attiva("http://host", 1600, 2);
        assertEquals(1600, prefs.getLong("ultimo", 0));
        assertEquals(5, prefs.getInt("minuti", 0));
    }

    @Test
    public void alarmOnFirstRunPostsOneSummaryAndMovesMarker() throws Exception {
        // Marker 0 means no notice has been seen yet. All five notices are folded into one summary
        // instead of five notifications.
        attiva(server.base(), 0, 15);
        fireAlarm();
        assertEquals(1, posted().size());
        assertEquals("Hai 5 avvisi", title(posted().get(0)));
        // The marker moves to 5, the highest id, in both the checker's settings and the Flutter
        // values.
        assertEquals(5, prefs.getLong("ultimo", 0));
        assertEquals(5, flutter.getLong("flutter.lastNotifica", 0));
        // The server's interval of 30 replaces the 15 minutes sent. The next alarm is 30 minutes
        // plus the random lead away.
        assertEquals(30, prefs.getInt("minuti", 0));
        long next = alarms().peekNextScheduledAlarm().getTriggerAtMs() - SystemClock.elapsedRealtime();
        assertTrue(next >= 30 * 60_000 && next < 30 * 60_000 + 30_000);
    }

    @Test
    public void alarmAfterMarkerPostsEachNewNoticeAndThrottles() throws Exception {
        // With marker 2, notices 3, 4 and 5 are posted one by one, each under its own id as the
        // notification id.
        attiva(server.base(), 2, 15);
        fireAlarm();
        assertEquals(3, posted().size());
        assertEquals("T5", title(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(5)));
        // Two more notices appear on the server. The second alarm comes within 100 s of the first
        // check, so it is skipped and the marker stays at 5.
        notices(7);
        fireAlarm();
        assertEquals("checked less than 100 s ago", 3, posted().size());
        assertEquals(5, prefs.getLong("ultimo", 0));
    }

    @Test
    public void unauthorizedTurnsChecksOffAndUnreachableRetriesSoon() throws Exception {
        // A token the server refuses turns checking off, cancels the alarm and leaves the marker
        // at 0.
        call("avvisi", "attiva", Map.of("base", server.base(), "token", "wrong", "ultimo", 0, "minuti", 15));
        fireAlarm();
        assertFalse(prefs.getBoolean("attivo", true));
        assertNull(alarms().peekNextScheduledAlarm());
        assertEquals(0, prefs.getLong("ultimo", 0));
        String base = server.base();
        // With the server down and checking switched back on, the failed connection is recorded in
        // esito. The retry is set for 5 minutes plus the lead, not the 15 requested.
        server.stop();
        attiva(base, 0, 15);
        // Clears the time of the last check so this alarm is not skipped as too soon after the
        // previous one.
        flutter.edit().putLong("flutter.ultimoControllo", 0).apply();
        fireAlarm();
        assertTrue(prefs.getString("esito", "").startsWith("Gestionale non raggiungibile"));
        long next = alarms().peekNextScheduledAlarm().getTriggerAtMs() - SystemClock.elapsedRealtime();
        assertTrue(next >= 5 * 60_000 && next < 5 * 60_000 + 30_000);
    }

    @Test
    public void controllaOraChecksAtOnceAndRepliesMinutes() throws Exception {
        attiva(server.base(), 5, 15);
        // The last-check time is set to now, yet controllaOra still checks at once. Its reply is
        // the server's interval of 30 minutes.
        flutter.edit().putLong("flutter.ultimoControllo", System.currentTimeMillis()).apply();
        notices(6);
        assertEquals(30, call("avvisi", "controllaOra", null).value);
        assertEquals(6, prefs.getLong("ultimo", 0));
        assertEquals("T6", title(posted().get(0)));
        // A second check finds nothing above marker 6 and records that outcome in esito.
        assertEquals(30, call("avvisi", "controllaOra", null).value);
        assertEquals("Collegato al gestionale: nessun avviso nuovo", prefs.getString("esito", ""));
        server.stop();
        // With the server stopped, the reply carries code errore and the marker stays at 6.
        EngineResult failed = call("avvisi", "controllaOra", null);
        assertEquals("errore", failed.code);
        assertEquals(6, prefs.getLong("ultimo", 0));
    }

    @Test
    public void newerMarkerWithoutListPostsGenericNotice() throws Exception {
        // A minimal server answers every path with a newer marker of 9 but no notice list.
        HttpServer bare = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bare.createContext("/", e -> {
            byte[] body = "{\"data\":{\"ultimo\":9}}".getBytes();
            e.sendResponseHeaders(200, body.length);
            e.getResponseBody().write(body);
            e.close();
        });
        bare.start();
        attiva("http://127.0.0.1:" + bare.getAddress().getPort(), 0, 15);
        fireAlarm();
        bare.stop(0);
        // Without a list only a generic notice can be posted, yet the marker still jumps to 9.
        assertEquals("Nuovi avvisi dall'agenzia", title(posted().get(0)));
        assertEquals(9, prefs.getLong("ultimo", 0));
    }

    @Test
    public void statoProvaAndDisattiva() throws Exception {
        attiva(server.base(), 0, 15);
        // stato reports the settings that attiva saved.
        Map<?, ?> stato = (Map<?, ?>) call("avvisi", "stato", null).value;
        assertEquals(true, stato.get("attivo"));
        assertEquals(15, stato.get("minuti"));
        assertEquals(server.base(), stato.get("server"));
        // prova posts a fixed test notification under id 999001.
        call("avvisi", "prova", null);
        assertEquals("Notifica di prova",
            title(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(999001)));
        app.getSharedPreferences("", 0).edit().putString("x", "y").apply();
        // disattiva answers true and cancels the pending alarm.
        assertEquals(true, call("avvisi", "disattiva", null).value);
        assertNull(alarms().peekNextScheduledAlarm());
        assertTrue(app.getSharedPreferences("", 0).getAll().isEmpty());
    }

    @Test
    public void launchNoticeIsReadOnceAndTapIsSentToDart() throws Exception {
        // A launch intent that carries gp_id 7 but no title or text is handed over once, as id 7
        // with empty strings. The next call returns null.
        controller.get().setIntent(new Intent().putExtra("gp_id", 7));
        assertEquals(Map.of("id", 7, "titolo", "", "testo", ""), call("avvisi", "notificaIniziale", null).value);
        assertNull(call("avvisi", "notificaIniziale", null).value);
        call("avvisi", "prova", null);
        // Tapping the test notification starts the activity. Passing that intent to onNewIntent
        // sends an aperta event to Dart with the notice's id and title.
        posted().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        Object[] aperta = activity.eventChannel.dartCalls.get(0);
        assertEquals("aperta", aperta[0]);
        assertEquals(999001, ((Map<?, ?>) aperta[1]).get("id"));
        assertEquals("Notifica di prova", ((Map<?, ?>) aperta[1]).get("titolo"));
    }

    @Test
    public void deviceMethodsUnknownAndFailing() throws Exception {
        // Under the test runtime, batteriaLibera answers false.
        assertEquals(false, call("avvisi", "batteriaLibera", null).value);
        call("avvisi", "chiediBatteria", null);
        // chiediBatteria opens the system request to ignore battery optimizations, and
        // impostazioniApp opens the app's own settings page.
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", shadowOf(app).getNextStartedActivity().getAction());
        call("avvisi", "impostazioniApp", null);
        assertEquals("package:it.bridevex.app", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(Build.MANUFACTURER, call("avvisi", "produttore", null).value);
        // Unknown method names answer notImplemented on both channels. An attiva call whose base
        // is a number, and which lacks the other arguments, fails with code errore.
        assertEquals("notImplemented", call("avvisi", "esporta", null).outcome);
        assertEquals("errore", call("avvisi", "attiva", Map.of("base", 1)).code);
        assertEquals("notImplemented", call("scorciatoia", "esporta", null).outcome);
    }

    @Test
    public void shortcutIsPinnedWithDefaultOrCutName() throws Exception {
        assertEquals(true, call("scorciatoia", "supportata", null).value);
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // With no name given, the shortcut label defaults to Agenzia.
        assertEquals(true, call("scorciatoia", "aggiungi", Map.of()).value);
        assertEquals("Agenzia", shortcuts.getPinnedShortcuts().get(0).getShortLabel());
        // A long name is cut to its first 25 characters and pinned under the id agenzia.
        call("scorciatoia", "aggiungi", Map.of("nome", "Agenzia Rossi Assicurazioni Snc"));
        assertTrue(shortcuts.getPinnedShortcuts().stream().anyMatch(s -> s.getId().equals("agenzia")
            && s.getShortLabel().toString().equals("Agenzia Rossi Assicurazio")));
        // An empty name is rejected with code errore.
        assertEquals("errore", call("scorciatoia", "aggiungi", Map.of("nome", "")).code);
    }

    /**
     * Sends the receiver an install-result broadcast with the given status, message and
     * confirmation intent, then idles so it is handled.
     */
    void installer(int status, String message, Intent confirm) {
        app.sendBroadcast(new Intent(app, InstallResultReceiver.class).putExtra(PackageInstaller.EXTRA_STATUS, status)
            .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, message).putExtra(Intent.EXTRA_INTENT, confirm));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installResultsAreReported() {
        List<Object[]> ota = activity.channels.get("it.bridevex/ota").dartCalls;
        installer(PackageInstaller.STATUS_SUCCESS, null, null);
        // Success is reported as INSTALLATION_DONE. An aborted install is reported as
        // INSTALLATION_ERROR together with its message.
        assertEquals("INSTALLATION_DONE", ((Map<?, ?>) ota.get(0)[1]).get("stato"));
        installer(PackageInstaller.STATUS_FAILURE_ABORTED, "annullata", null);
        assertEquals("INSTALLATION_ERROR", ((Map<?, ?>) ota.get(1)[1]).get("stato"));
        assertEquals("annullata", ((Map<?, ?>) ota.get(1)[1]).get("messaggio"));
        // A pending user action sends nothing to Dart. Instead the confirmation intent is started
        // with FLAG_ACTIVITY_NEW_TASK, which a start from outside an activity needs.
        installer(PackageInstaller.STATUS_PENDING_USER_ACTION, null, new Intent("confirm"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("confirm", started.getAction());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(2, ota.size());
        // Once the static reporter is cleared, later results are dropped and the list of Dart
        // calls stays at two.
        OtaUpdateReporter.instance = null;
        installer(PackageInstaller.STATUS_SUCCESS, null, null);
        assertEquals(2, ota.size());
    }
}
