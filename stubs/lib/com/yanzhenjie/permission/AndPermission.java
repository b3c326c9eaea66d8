/*
 * Stand-in for AndPermission 2.0.0-rc, which Maven Central serves only against the pre-AndroidX
 * support library (whose resources clash with AndroidX's).
 * with(context).permission(...).rationale(...).onGranted(...).onDenied(...).start() checks the
 * permissions with ContextCompat; when all are granted onGranted gets them at once. Otherwise,
 * after the Rationale when Android would show one, Android is asked for them through the host
 * activity's result registry (an androidx ComponentActivity), and onGranted gets all of them or
 * onDenied the ones still denied. A context that is not such an activity cannot ask, so missing
 * permissions are reported denied at once. permissionSetting(context).execute() opens the app's
 * page in the system settings.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class AndPermission {

    private static final AtomicInteger requestKeys = new AtomicInteger();

    private AndPermission() {
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return new Request(context, permissions).missing().isEmpty();
    }

    /**
     * Whether Android would show no rationale for one of the permissions, i.e. one of them is
     * granted, never asked, or denied for good (for a denied list: denied with "don't ask again").
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!(context instanceof Activity)
                    || !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAlwaysDeniedPermission(Context context, String... permissions) {
        return hasAlwaysDeniedPermission(context, Arrays.asList(permissions));
    }

    public static Setting permissionSetting(Context context) {
        return new Setting(context);
    }

    public static final class Options {
        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        public Request permission(String... permissions) {
            return new Request(context, permissions);
        }
    }

    public static final class Request implements RequestExecutor {
        private final Context context;
        private final String[] permissions;
        private Rationale<List<String>> rationale;
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(Context context, String[] permissions) {
            this.context = context;
            this.permissions = permissions;
        }

        public Request rationale(Rationale<List<String>> rationale) {
            this.rationale = rationale;
            return this;
        }

        public Request onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> missing = missing();
            if (missing.isEmpty() || !(context instanceof ComponentActivity)) {
                report();
                return;
            }
            List<String> explain = new ArrayList<>();
            for (String permission : missing) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    explain.add(permission);
                }
            }
            if (rationale != null && !explain.isEmpty()) {
                rationale.showRationale(context, explain, this);
            } else {
                execute();
            }
        }

        /** Asks Android for the missing permissions, then reports. */
        @Override
        public void execute() {
            ComponentActivity activity = (ComponentActivity) context;
            final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                    "AndPermission#" + requestKeys.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        holder[0].unregister();
                        report();
                    });
            holder[0] = launcher;
            launcher.launch(missing().toArray(new String[0]));
        }

        private List<String> missing() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            return missing;
        }

        private void report() {
            List<String> missing = missing();
            if (missing.isEmpty()) {
                if (granted != null) {
                    granted.onAction(Arrays.asList(permissions));
                }
            } else if (denied != null) {
                denied.onAction(missing);
            }
        }
    }

    public static final class Setting {
        private final Context context;

        Setting(Context context) {
            this.context = context;
        }

        /** Opens the app's page in the system settings, where its permissions can be turned on. */
        public void execute() {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
