/*
 * Stand-in for the Flutter engine's activity (FlutterActivity): a plain Activity that calls
 * configureFlutterEngine() when it is created, as the engine does when it attaches, and keeps the
 * channels that the app opens by name, as the engine's messenger does.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseActivity extends Activity {
    public final Map<String, MethodInvoker> channels = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine();
    }

    public void configureFlutterEngine() {}
}
