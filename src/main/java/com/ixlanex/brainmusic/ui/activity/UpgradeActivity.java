/*
 * Declares an empty class with no fields or methods.
 */
package com.ixlanex.brainmusic.ui.activity;

public class UpgradeActivity
{
}
