package com.fenroren.commonlib.muduleservice.sleepreport;

public class SleepReport {
}
