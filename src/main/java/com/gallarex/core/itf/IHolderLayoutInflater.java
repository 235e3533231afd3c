/*
 * Exposes the LayoutInflater an implementer holds, for inflating views with it.
 */
package com.gallarex.core.itf;

import android.view.LayoutInflater;

public interface IHolderLayoutInflater {
    LayoutInflater getHolderLayoutInflater();
}
