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
        // CoAlarmManager updates the OS alarm on a thread of its own that reads and writes the alarm record of the
        // AlarmRepository of the moment: one still running would write its record into the next test's store
        Class<?> manager = Class.forName(HOLDERS[2]);
        for (Thread update : Thread.getAllStackTraces().keySet()) {
            if (update.getClass().getEnclosingClass() == manager) {
                update.join(10000);
            }
        }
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
