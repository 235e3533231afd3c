package com.fenroren.idolsleep.bean;

/**
 * The answer to a finished points task: the points it gave (0 when the task was already done).
 */
public class TaskPointGet {

    private int task_point;

    public int getTask_point() {
        return task_point;
    }
}
