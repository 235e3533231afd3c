package com.gallarex.community.viewmodel;

import com.gallarex.core.itf.IAgent;
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler;

/**
 *
 * 勋章的分享界面的,
 *
 */
public interface IMedalShareHelpViewModel extends IHolderAnySaveStateHandler, IAgent {
}
