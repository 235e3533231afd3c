/*
 * Service whose onBind returns null and which defines no other behaviour.
 */
package com.ixlanex.brainmusic.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PlayService extends Service {

    public PlayService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
