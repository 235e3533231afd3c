package com.zentador.android.bean;

/**
 * Two symptom slots of a SleepReport, each an index with a level.
 */
public class Symptoms {
    public int sym1_idx;
    public int sym1_lvl;
    public int sym2_idx;
    public int sym2_lvl;
}
