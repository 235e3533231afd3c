/*
 * Callback that receives a list of strings through noDistinguishList.
 */
package com.ixlanex.brainmusic.utils;

import java.util.List;

public interface NoDistinguishVoiceInterface {
    void noDistinguishList(List<String> list);
}
