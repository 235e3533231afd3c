/*
 * Exposes the two fragment managers an implementer holds: its own and its parent's.
 */
package com.gallarex.core.itf.holder;

import androidx.fragment.app.FragmentManager;

/**
 * 持有FragmentManager& parentFragmentManager
 */
public interface IHolderFragmentManager {
    FragmentManager getHolderFragmentManager();

    FragmentManager getHolderParentFragmentManager();
}
