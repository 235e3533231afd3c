package com.fenroren.commonlib.db;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A test's own, empty CoDataBase (opened on the test's application at its first use). No database is closed: one
 * opened before (and the repositories that hold its DAOs, elsewhere) stays usable; afterwards the singletons are
 * cleared again, so the next user opens the database of its own application.
 */
public final class OwnDataBase {

    /** The singletons that hold the database or one of its DAOs. */
    private static final String[] HOLDERS = {
            "com.fenroren.commonlib.db.CoDataBase",
            "com.fenroren.purealarmclock.db.AlarmClockOrRemindRepository",
            "com.ixlanex.alarmlib.CoAlarmManager",
            "com.ixlanex.alarmlib.AlarmRepository",
    };

    public OwnDataBase() throws Exception {
        clear();
    }

    public void close() throws Exception {
        clear();
    }

    private static void clear() throws Exception {
        for (String name : HOLDERS) {
            Class<?> c = Class.forName(name);
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }
}
