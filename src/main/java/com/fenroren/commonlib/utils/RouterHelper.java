/*
 * Declares two static payment routing methods, and calling either has no effect.
 */
package com.fenroren.commonlib.utils;

public class RouterHelper {

    public static void payForMutiplActivity(){

    }

    public static void payForSingleActivity(){

    }
}
