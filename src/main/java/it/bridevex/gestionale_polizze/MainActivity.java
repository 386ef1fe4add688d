/*
 * Paints the window white and attaches an insets listener to the content view. It also turns
 * notification intents into maps that are sent over eventChannel under the method name 'aperta'.
 * Only onNewIntent forwards them, while the static parseNotificationIntent both reads the extras
 * and strips them.
 */
package it.bridevex.gestionale_polizze;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import java.util.Map;

import unnamed.BaseActivity;
import unnamed.KeyValuePair;
import unnamed.MapFactory;
import unnamed.MethodInvoker;
import unnamed.OtaUpdateReporter;
import unnamed.PluginMethodHandler;
import unnamed.SwitchListener;
import unnamed.ViewInsets;

public final class MainActivity extends BaseActivity {
  public static final int DEFAULT_ID = 0;

  /**
   * Stays null until configureFlutterEngine assigns it; while it is null, onNewIntent still parses and strips
   * the extras but forwards nothing.
   */
  public MethodInvoker eventChannel;

  @Override
  public final void configureFlutterEngine() {
    new MethodInvoker(this, "it.bridevex/avvisi").setMethodCallHandler(new PluginMethodHandler(this, 0));
    new MethodInvoker(this, "it.bridevex/scorciatoia").setMethodCallHandler(new PluginMethodHandler(this, 1));
    eventChannel = new MethodInvoker(this, "it.bridevex/eventi");
    OtaUpdateReporter.instance = new OtaUpdateReporter(new MethodInvoker(this, "it.bridevex/ota"));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getWindow().getDecorView().setBackgroundColor(Color.WHITE);

    View contentView = findViewById(android.R.id.content);
    SwitchListener insetsListener = new SwitchListener(10);
    ViewInsets.setOnApplyInsetsListener(contentView, insetsListener);
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent makes later getIntent calls return this one instead of the
    // launch intent.
    setIntent(intent);
    Map<String, Object> notification = parseNotificationIntent(intent);
    if (notification != null && eventChannel != null) {
      eventChannel.invokeMethod("aperta", notification, null);
    }
  }

  public static Map<String, Object> parseNotificationIntent(Intent intent) {
    if (intent == null || !intent.hasExtra("gp_id")) {
      return null;
    }
    int id = intent.getIntExtra("gp_id", DEFAULT_ID);
    String title = intent.getStringExtra("gp_titolo");
    if (title == null) {
      title = "";
    }
    String body = intent.getStringExtra("gp_testo");
    if (body == null) {
      body = "";
    }
    Map<String, Object> notification = MapFactory.fromPairs(
        new KeyValuePair("id", id),
        new KeyValuePair("titolo", title),
        new KeyValuePair("testo", body));
    // Removing the extras makes a second parse of the same intent return null, so one tap is not
    // reported twice. Example: gp_id 7 with no title or text gives id 7, titolo "", testo "".
    intent.removeExtra("gp_id");
    intent.removeExtra("gp_titolo");
    intent.removeExtra("gp_testo");
    return notification;
  }
}
