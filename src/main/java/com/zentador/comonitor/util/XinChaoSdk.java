/*
 * Declares an empty public class with no fields or methods.
 */
package com.zentador.comonitor.util;

public class XinChaoSdk {
}
