/*
 * Receives PackageInstaller status broadcasts for an update install. When the user must confirm,
 * it launches the system's confirmation activity. Any other status is reported as the final
 * outcome through the shared OtaUpdateReporter instance, and is dropped if that instance is null.
 */
package sk.velvanex.otaupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.util.Log;

import unnamed.OtaStatus;
import unnamed.OtaUpdateReporter;

public class InstallResultReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("FLUTTER OTA", "InstallResultReceiver received ping");
        // A missing status counts as STATUS_FAILURE, so it ends in the error report.
        int extraStatus = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        Log.d("FLUTTER OTA", "Status: " + extraStatus);
        String errorMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
        if (extraStatus == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            Intent confirmationIntent;

            // API 33 added the typed getParcelable overload; older versions use the untyped one
            // with a cast.
            if(Build.VERSION.SDK_INT >= 33) {
                confirmationIntent = intent.getExtras().getParcelable(Intent.EXTRA_INTENT, Intent.class);

            } else {
                confirmationIntent = (Intent) intent.getExtras().getParcelable(Intent.EXTRA_INTENT);

            }
            if (confirmationIntent != null) {
                // A receiver's context is not an Activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                confirmationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(confirmationIntent);
            }
        } else {
            OtaUpdateReporter instance = OtaUpdateReporter.instance;

            if (instance != null) {
                if (extraStatus == PackageInstaller.STATUS_SUCCESS) {
                    instance.sendStatus(true, OtaStatus.INSTALLATION_DONE,
                            errorMessage, null, null);
                } else {
                    // Every status other than success and pending user action, such as aborted or
                    // conflict, is reported as INSTALLATION_ERROR with the installer's message.
                    instance.sendStatus(true, OtaStatus.INSTALLATION_ERROR,
                            errorMessage, null, null);
                }
            }
        }
    }
}
