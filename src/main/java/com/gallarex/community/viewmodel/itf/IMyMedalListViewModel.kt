/*
 * Combines IAgent with IMedalShareHelpViewModel and adds no members of its own.
 */
package com.gallarex.community.viewmodel.itf

import com.gallarex.community.viewmodel.IMedalShareHelpViewModel
import com.gallarex.core.itf.IAgent

interface IMyMedalListViewModel:IAgent,IMedalShareHelpViewModel {
}
