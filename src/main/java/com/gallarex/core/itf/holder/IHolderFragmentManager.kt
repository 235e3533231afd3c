package com.gallarex.core.itf.holder

import androidx.fragment.app.FragmentManager

/**
 * 持有FragmentManager& parentFragmentManager
 */

interface IHolderFragmentManager {
    /**
     * Both managers are nullable, so check each one before use.
     */
    val holderFragmentManager: FragmentManager?
    val holderParentFragmentManager: FragmentManager?
}
