/*
 * Runs the microphone for one night of a MonitorControlCenter. start marks the analyser as
 * listening, clears its stop callback and launches the thread. run feeds a DataCollector writing
 * clips under the voicefiles path, storing each chunk until a stop callback appears. Then
 * listening is marked off, and a set callback gets 1 when collect returned true, else 0.
 */
package com.zentador.android.task;

import com.zentador.android.bean.VoiceInfo;
import com.zentador.android.core.DataCollector;
import com.zentador.android.data.MonitorRepository;
import com.zentador.comonitor.monitor.MonitorControlCenter;
import com.zentador.comonitor.monitor.VoiceAnalyseHelper;

import java.io.File;
import java.util.List;

/**
 * The microphone of the local monitor service, on a thread of its own: it listens until a stop
 * callback is set on the analyser, then hands it the result (1 when listening ended normally,
 * 0 when the microphone could not be had).
 */
class ListenTask implements Runnable {
    private final MonitorControlCenter center;

    ListenTask(MonitorControlCenter center) {
        this.center = center;
    }

    static void start(MonitorControlCenter center) {
        VoiceAnalyseHelper.setListening(center.voiceAnalyser, true);
        // Cleared before the thread starts, since a callback left from the last night would end
        // this one at its first check.
        center.voiceAnalyser.stopCallback = null;
        new Thread(new ListenTask(center), "comonitor-listen").start();
    }

    @Override
    public void run() {
        final VoiceAnalyseHelper helper = center.voiceAnalyser;
        final MonitorRepository repository = (MonitorRepository) center.repository;
        DataCollector collector = new DataCollector(center.monitor, new File(repository.getFilePath("voicefiles")));
        boolean heard = collector.collect(new DataCollector.KeepGoing() {
            @Override
            public boolean keepGoing() {
                // Polled by the collector; setting a stop callback on the analyser is what ends
                // listening.
                return helper.stopCallback == null;
            }
        }, new DataCollector.Sink() {
            @Override
            public void onChunk(String voiceStat, String voices, List<VoiceInfo> clips, int[] ids) {
                VoiceAnalyseHelper.setAnalysing(helper, true);
                // Overwrites voicestat.txt with the levels as given, while sound events are
                // appended to voice.txt.
                repository.updateVoiceStat(voiceStat);
                repository.addVoices(voices);
                // ids and clips are parallel: ids[i] is the event id of clips.get(i).
                for (int i = 0; i < ids.length; i++) {
                    center.store.add(ids[i], clips.get(i));
                }
                VoiceAnalyseHelper.setAnalysing(helper, false);
            }
        });
        VoiceAnalyseHelper.setListening(helper, false);
        VoiceAnalyseHelper.CallBack stop = helper.stopCallback;
        if (stop != null) {
            // Nulled before the call, so the callback runs once from this thread.
            helper.stopCallback = null;
            stop.stopResult(heard ? 1 : 0);
        }
    }
}
