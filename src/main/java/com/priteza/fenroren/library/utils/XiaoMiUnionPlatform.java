/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.priteza.fenroren.library.utils;

public class XiaoMiUnionPlatform {
}
