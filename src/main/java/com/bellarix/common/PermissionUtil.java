/*
 * Checks, requests and explains runtime permissions for calls, login, Bluetooth and storage. A
 * request is started through permissionLauncher. onPermissionsResult takes a map from permission
 * to granted flag, fires one of the two static callbacks and then clears both, so callbacks must
 * be set again before each request. The static arrays group permissions per feature,
 * getCallPermissions picks a group by API level, and the alert helpers show denial messages or a
 * shortcut to the app's system settings.
 */
package com.bellarix.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.welrivel.sdk.AbtoNotificationApplication;

/**
 * Generic object to verify permissions
 */
public class PermissionUtil {

    /**
     * method to check status of required permission
     *
     * @param permissions - permissions keys
     * @return true if all permissions are granted
     */
    public static boolean checkPermission(String... permissions) {
        // An empty argument list returns true; each permission is checked against the application
        // object, not an activity.
        for (String permission : permissions) {
            int checkResult = ActivityCompat.checkSelfPermission(AbtoNotificationApplication.getApp(), permission);
            // Stops at the first permission not granted, leaving the rest unchecked.
            if (checkResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface GrantedCallback {
        void granted();
    }

    public interface DeniedCallback {
        void denied();
    }

    /**
     * Callback to execute on permission granted
     *
     * @see GrantedCallback
     */
    public static GrantedCallback grantedCallback = null;

    /**
     * Callback to execute on permission denied
     *
     * @see DeniedCallback
     */
    public static DeniedCallback deniedCallback = null;

    /**
     * Below M the launcher is not started, so no result arrives and neither callback fires; the
     * callbacks stay set until a later result clears them.
     */
    public static void permissionLauncher(ActivityResultLauncher<String[]> launcher, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            launcher.launch(permissions);
        }
    }

    /**
     * A single false entry counts as a denial of the whole request; an empty map counts as
     * granted.
     */
    public static void onPermissionsResult(Map<String, Boolean> result) {
        for (Map.Entry<String, Boolean> perm : result.entrySet()) {

            if (!perm.getValue()) {
                if (deniedCallback != null)
                    deniedCallback.denied();

                // Callbacks are cleared on both paths so each pair serves one request only.
                PermissionUtil.clearCallbacks();
                return;

            }
        }
        if (grantedCallback != null)
            grantedCallback.granted();

        PermissionUtil.clearCallbacks();

    }

    /**
     * Main | Main permissions
     */
    public static String MAIN_PERMISSIONS[] = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    public static String LOGIN[] = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.USE_SIP
    };

    public static String[] AUDIO_CALL = {
            Manifest.permission.RECORD_AUDIO
    };

    public static String[] VIDEO_CALL = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    /**
     * This is added to the call permissions only on S and later, where it exists; see
     * getCallPermissions.
     */
    public static String[] BLUETOOTH = {
            Manifest.permission.BLUETOOTH_CONNECT
    };

    public static String[] WRITE_FILE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Keeps order and duplicates, a's entries first; VIDEO_CALL with BLUETOOTH gives RECORD_AUDIO,
     * CAMERA, BLUETOOTH_CONNECT.
     */
    public static String[] concatenateArrays(String[] a, String[] b) {
        List<String> both = new ArrayList<String>(a.length + b.length);

        Collections.addAll(both, a);
        Collections.addAll(both, b);

        // Passing a zero-length array makes toArray allocate a new array of the list's exact size.
        return both.toArray(new String[0]);
    }

    /**
     * Below S this returns the shared static arrays themselves, so callers must not modify the
     * result. From S on it returns a new array with BLUETOOTH appended.
     */
    public static String[] getCallPermissions(boolean videoCall){
        // On S and later an audio call yields RECORD_AUDIO plus BLUETOOTH_CONNECT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            if (videoCall) {
                return concatenateArrays(PermissionUtil.VIDEO_CALL, PermissionUtil.BLUETOOTH);
            } else {
                return concatenateArrays(PermissionUtil.AUDIO_CALL, PermissionUtil.BLUETOOTH);
            }

        } else if (videoCall)
            return PermissionUtil.VIDEO_CALL;
        else
            return PermissionUtil.AUDIO_CALL;
    }

    /**
     * True only if the system would show a rationale for every permission, and true for an empty
     * list; shouldShowRequestPermissionRationale is false before the first request and after a
     * permanent denial, so one such permission makes the whole result false.
     */
    public static boolean isAppCanRequestPermissions(Activity activity, String... permissions) {
        for (String permission: permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return false;
        }
        return true;
    }

    private static void clearCallbacks() {
        grantedCallback = null;
        deniedCallback = null;
    }

    /**
     * Denial texts for the audio, video, storage and login permission groups, shown through alert.
     */
    public static final String AUDIO_DENIED_PERMISSIONS_MSG = "If you want to make an audio call, you must have permission for access to microphone.";
    public static final String VIDEO_DENIED_PERMISSIONS_MSG = "If you want to make a video call, you must have permission for access to microphone and camera.";
    public static final String FILES_DENIED_PERMISSIONS_MSG = "If you want app writes and reads files, you must have permission for access to external storage.";
    public static final String LOGIN_DENIED_PERMISSIONS_MSG = "If you want to sign in, you must have permission for access to status of your phone.";


    /**
     * A dialog needs a context that can show a window, such as an activity; the button only
     * dismisses it.
     */
    public static void alert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }

    /**
     * "Ok" only dismisses; "Open settings" opens this app's details page, the one place a
     * permanently denied permission can still be granted.
     */
    public static void alertForPhoneStateOpenSettings(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Error")
                .setMessage("Permission for access to phone state is disabled. Enable these in system settings of app.")
                .setPositiveButton("Ok", null)
                .setNegativeButton("Open settings", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package" scheme with this app's package name selects its own details
                    // page.
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent.setData(uri);
                    context.startActivity(intent);
                })
                .show();
    }

}
