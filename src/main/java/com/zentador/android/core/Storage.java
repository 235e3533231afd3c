package com.zentador.android.core;

import android.content.Context;

import com.zentador.android.data.MonitorRepository;
import com.zentador.android.data.MonitorStore;

import java.io.File;

/**
 * Where a session lives: its files (repository), its clips (store and clip directory).
 */
public class Storage {
    public final MonitorRepository repository;
    public final MonitorStore store;
    public final File clipDir;

    public Storage(Context context) {
        repository = new MonitorRepository(context);
        store = new MonitorStore(context);
        clipDir = new File(repository.getFilePath("voicefiles"));
    }
}
