/*
 * Broadcast receiver whose onReceive does nothing with the context or intent it gets.
 */
package ir.caltarex.tasvirfile.tekrari.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CheckScanReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
