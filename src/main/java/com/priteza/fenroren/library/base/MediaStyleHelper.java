/*
 * Declares an empty public class with no members of its own.
 */
package com.priteza.fenroren.library.base;

public class MediaStyleHelper {
}
