/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixlanex.brainmusic;

public class DataBindingInfo {}
