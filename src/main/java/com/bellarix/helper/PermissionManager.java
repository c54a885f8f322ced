/*
 * Checks runtime permissions for an activity and requests those not yet granted. Both ask methods
 * gather missing permissions through addPermission and send one system request with a fixed
 * request code. They return true only when nothing was missing. A false return means the answer
 * comes later through onRequestPermissionsResult, which the activity must forward. addPermission
 * reads the activity stored by the latest ask call, so an ask method must run first.
 */
package com.bellarix.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionManager {
    Activity mActivity;
    /**
     * Sent with every request and matched again in onRequestPermissionsResult; results carrying
     * other codes are ignored.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    public PermissionManager() {
    }

    public boolean askPermissions(Activity activity, String permissionTitle) {
        mActivity = activity;
        List<String> permissionsNeeded = new ArrayList<>();
        Log.e("permissionManager", "1");
        boolean status = false;

        final List<String> permissionsList = new ArrayList<>();
        if (!addPermission(permissionsList, permissionTitle))
            permissionsNeeded.add("Needed");
        // Any missing permission leads to a request and a false return; true comes only when the
        // list stays empty.
        if (permissionsList.size() > 0) {
            Log.e("permissionManager", "2");
            if (permissionsNeeded.size() > 0) {
                Log.e("permissionManager", "3");
                ActivityCompat.requestPermissions(mActivity, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                return status;
            }
            ActivityCompat.requestPermissions(mActivity, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return status;
        } else
            status = true;

        return status;
    }

    public boolean askMultiplePermissions(Activity activity, List<String> permissionTitle) {
        mActivity = activity;
        List<String> permissionsNeeded = new ArrayList<>();
        boolean status = false;

        final List<String> permissionsList = new ArrayList<>();
        // Example: given two permissions where only the second is denied, permissionsList holds
        // just the second, it alone is requested, and the method returns false.
        for (int i = 0; i < permissionTitle.size(); i++) {
            if (!addPermission(permissionsList, permissionTitle.get(i)))
                permissionsNeeded.add("Needed");
        }
        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                ActivityCompat.requestPermissions(mActivity, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                return status;
            }
            ActivityCompat.requestPermissions(mActivity, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return status;
        } else
            status = true;

        return status;
    }

    /**
     * Adds the permission to the list when it is not granted. Returns false only when it is not
     * granted and the platform says no rationale should be shown, as on a first request or after
     * the user chose not to be asked again. Granted permissions, and denied ones that warrant a
     * rationale, return true.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        Log.e("permissionManager", "4");
        if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission))
                return false;
        }
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Log.e("permissionManager", "5");
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
                Map<String, Integer> perms = new HashMap<>();
                // USE_SIP is seeded as granted, so it counts as denied only when this result
                // reports it denied; if the request did not include it, the check passes.
                perms.put(Manifest.permission.USE_SIP, PackageManager.PERMISSION_GRANTED);

                // Relies on permissions and grantResults having matching length and order, as the
                // platform delivers them.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if (perms.get(Manifest.permission.USE_SIP) == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted
                } else {
                }
            }
            break;

            default:
                // other request codes are not handled here
                break;
        }
    }
}
