/*
 * Broadcast receiver that shows an alert with a Retry button whenever it is triggered and
 * NetworkUtil.isInternetAccessible() returns false; while that check passes it does nothing.
 */
package com.bellarix.Network;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.bellarix.common.NetworkUtil;

public class ConnectionStatusListner extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (!NetworkUtil.isInternetAccessible()){

            AlertDialog build = new AlertDialog.Builder(context).create();
            build.setTitle("Alert");
            build.setMessage("Connection to the internet is failed.");
            // Retry dismisses the dialog and reruns onReceive with the same context and intent, so
            // a new alert appears on each tap until the check passes.
            build.setButton(AlertDialog.BUTTON_NEGATIVE, "Retry", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onReceive(context, intent);
                }
            });
            build.show();

        }
    }
}
