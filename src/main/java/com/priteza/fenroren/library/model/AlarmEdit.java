package com.priteza.fenroren.library.model;

/**
 * Bus event: open the alarm id for editing; target tells which screen asked.
 */
public class AlarmEdit {
    private final int id;
    private final int target;

    public AlarmEdit(int id, int target) {
        this.id = id;
        this.target = target;
    }

    public int getId() {
        return id;
    }

    public int getTarget() {
        return target;
    }
}
