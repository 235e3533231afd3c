/*
 * Declares an empty class with no fields or methods.
 */
package com.ixlanex.brainmusic.ui.fragment;

public class MainHumanFragment {
}
