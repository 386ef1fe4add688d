/*
 * The start for a person: does the hosts' part and no more. It starts the agency's server stand-in
 * and MainActivity under Robolectric (Android's host), then plays a session file, one step a line:
 *   dart CHANNEL METHOD [JSON arguments]   a Dart call ($BASE is the server's address)
 *   alarm                                  the armed alarm fires
 *   tap                                    the newest notification is tapped
 *   installer STATUS [MESSAGE]             the package installer reports a status
 * It prints each reply, each call that reached Dart, each notification posted (the newest is the
 * one of highest id) and each activity started. Run: mvn -q test -Dtest=Session [-Dsession=FILE] [-Ddata=FILE]
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.google.gson.Gson;

import it.bridevex.gestionale_polizze.MainActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import sk.velvanex.otaupdate.InstallResultReceiver;

@RunWith(RobolectricTestRunner.class)
public class Session {
    final Application app = RuntimeEnvironment.getApplication();
    final Map<Integer, Notification> shown = new HashMap<>();
    final Map<String, Integer> heard = new HashMap<>();
    Notification newest;

    @Test
    public void play() throws Exception {
        AgencyServer server = new AgencyServer(Paths.get(System.getProperty("data", "stubs/avvisi.json")), 0);
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            System.out.println("server stand-in at " + server.base() + "; channels " + activity.channels.keySet());
            for (String line : Files.readAllLines(Paths.get(System.getProperty("session", "stubs/session.txt")))) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                String[] w = line.replace("$BASE", server.base()).split(" ", 4);
                step(w, activity, controller);
                report(activity);
            }
        } finally {
            server.stop();
        }
    }

    void step(String[] w, MainActivity activity, ActivityController<MainActivity> controller) throws Exception {
        switch (w[0]) {
            case "dart": {
                MethodInvoker channel = activity.channels.get(w[1]);
                EngineResult reply = channel.call(w[2], w.length > 3 ? new Gson().fromJson(w[3], Map.class) : null);
                for (int i = 0; i < 1500 && reply.outcome == null; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                System.out.println("  reply " + reply.outcome + ": "
                    + ("error".equals(reply.outcome) ? reply.code + " " + reply.message : reply.value));
                return;
            }
            case "alarm": {
                ShadowAlarmManager.ScheduledAlarm alarm =
                    shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
                if (alarm == null) {
                    System.out.println("  no alarm is armed");
                    return;
                }
                alarm.operation.send();
                shadowOf(Looper.getMainLooper()).idle();
                for (Thread t : Thread.getAllStackTraces().keySet()) {
                    if (t.getName().equals("gp-avvisi")) t.join(30_000);
                }
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            case "tap": {
                if (newest == null) {
                    System.out.println("  no notification to tap");
                    return;
                }
                newest.contentIntent.send();
                shadowOf(Looper.getMainLooper()).idle();
                controller.newIntent(shadowOf(app).getNextStartedActivity());
                return;
            }
            case "installer": {
                Intent status = new Intent(app, InstallResultReceiver.class)
                    .putExtra(PackageInstaller.EXTRA_STATUS, Integer.parseInt(w[1]));
                if (w.length > 2) status.putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, line(w, 2));
                if (Integer.parseInt(w[1]) == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                    status.putExtra(Intent.EXTRA_INTENT, new Intent("android.content.pm.action.CONFIRM_INSTALL"));
                }
                app.sendBroadcast(status);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            default:
                System.out.println("  unknown step " + w[0]);
        }
    }

    static String line(String[] w, int from) {
        return String.join(" ", java.util.Arrays.copyOfRange(w, from, w.length));
    }

    void report(MainActivity activity) {
        for (MethodInvoker channel : activity.channels.values()) {
            int from = heard.getOrDefault(channel.name, 0);
            for (Object[] call : channel.dartCalls.subList(from, channel.dartCalls.size())) {
                System.out.println("  dart <- " + channel.name + " " + call[0] + " " + call[1]);
            }
            heard.put(channel.name, channel.dartCalls.size());
        }
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        StatusBarNotification[] active = manager.getActiveNotifications();
        java.util.Arrays.sort(active, java.util.Comparator.comparingInt(StatusBarNotification::getId));
        for (StatusBarNotification posted : active) {
            Notification n = posted.getNotification();
            if (shown.put(posted.getId(), n) == n) continue;
            newest = n;
            System.out.println("  notification " + posted.getId() + ": " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("  android starts " + started.getAction() + " " + started.getDataString());
        }
    }
}
