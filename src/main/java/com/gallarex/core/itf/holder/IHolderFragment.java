/*
 * A context client that also exposes the Fragment it holds.
 */
package com.gallarex.core.itf.holder;

import androidx.fragment.app.Fragment;
import com.gallarex.core.itf.client.IContextClient;

/**
 * 持有Fragment的客户端
 */
public interface IHolderFragment extends IContextClient {
    Fragment getHolderFragment();
}
