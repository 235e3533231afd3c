// Stand-in for the Meizu cycle-pay (pay-and-sign) SDK (not served): the unit of a billing period.
package com.meizu.cycle_pay.constant;

public enum PeriodType {
    DAY,
    MONTH
}
