package com.ixlanex.vocalrecognitionlibrary.util;

import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;

/**
 * Paths of the sleep-sound recognition.
 */
public class Constants {

    /**
     * The folder of the wav clips waiting for recognition (inside the sleep recordings' folder).
     * It ends with a separator: callers append the clip's name and ".wav".
     */
    public static final String MY_WAV_MUSIC_PATH = VoiceItem.MY_MUSIC_PATH + "/wav/";
}
