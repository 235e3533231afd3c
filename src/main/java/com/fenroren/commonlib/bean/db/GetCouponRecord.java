package com.fenroren.commonlib.bean.db;

public class GetCouponRecord {
}
