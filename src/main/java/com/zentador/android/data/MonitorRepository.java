package com.zentador.android.data;

import android.content.Context;

import com.zentador.android.user.UserInfo;
import com.zentador.android.util.FileUtils;
import com.zentador.android.util.MLog;
import com.zentador.comonitor.data.IMonitorRepository;

import java.io.File;

/**
 * The session's text files in the app's files dir (xcmonitor/): the events "s,status," (opr.txt),
 * the minute levels (voicestat.txt), the sound events "s,type,voiceType,peak dB,id," (voice.txt)
 * and the user (userinfo.txt). They outlive the process, so an interrupted night can be resumed.
 */
public class MonitorRepository implements IMonitorRepository {

    private static final String OPR = "opr.txt";
    private static final String VOICE_STAT = "voicestat.txt";
    private static final String VOICES = "voice.txt";
    private static final String USER = "userinfo.txt";

    private final File root;

    public MonitorRepository(Context context) {
        root = new File(context.getFilesDir(), "xcmonitor");
    }

    public String getFilePath(String name) {
        return new File(root, name).getPath();
    }

    /**
     * Status as the native monitor reads it: 1 begin, 2 end, 3 phone in use, 4 phone put away,
     * 5 monitoring paused, 6 monitoring continued. isApp marks events the host app reported.
     */
    @Override
    public boolean addOperation(long timeStamp, int status, boolean isApp) {
        if (isApp) {
            MLog.o("app event " + status + " at " + timeStamp);
        }
        return FileUtils.writeString(new File(root, OPR), timeStamp / 1000 + "," + status + ",", true);
    }

    @Override
    public void updateVoiceStat(String s) {
        FileUtils.writeString(new File(root, VOICE_STAT), s == null ? "" : s, false);
    }

    public boolean addVoices(String voices) {
        return FileUtils.writeString(new File(root, VOICES), voices, true);
    }

    public String getVoices() {
        return FileUtils.readString(new File(root, VOICES));
    }

    @Override
    public boolean updateUserInfo(UserInfo userInfo) {
        return FileUtils.writeString(new File(root, USER), userInfo.toJson(), false);
    }

    @Override
    public UserInfo getUserInfo() {
        return UserInfo.fromJson(FileUtils.readString(new File(root, USER)));
    }

    /**
     * Deletes the session's files (clips are the store's).
     */
    @Override
    public boolean cleanData() {
        boolean ok = true;
        for (String name : new String[]{OPR, VOICE_STAT, VOICES, USER}) {
            File f = new File(root, name);
            ok &= !f.exists() || f.delete();
        }
        return ok;
    }

    /**
     * The first event's time in ms, 0 without a session.
     */
    @Override
    public long getSleepStartTime() {
        String oprs = getOprs();
        if (oprs == null || oprs.indexOf(',') <= 0) {
            return 0;
        }
        return Long.parseLong(oprs.substring(0, oprs.indexOf(','))) * 1000;
    }

    @Override
    public String getVoiceStat() {
        return FileUtils.readString(new File(root, VOICE_STAT));
    }

    @Override
    public String getOprs() {
        return FileUtils.readString(new File(root, OPR));
    }
}
