/*
 * Merges the medal detail, achievement and wear contracts, the user community detail contract and
 * CoLifeCycle into one interface for a single implementer.
 */
package com.gallarex.community.viewmodel

import com.fenroren.commonlib.base.CoLifeCycle
import com.gallarex.community.viewmodel.itf.IMedalAchieveViewModel
import com.gallarex.community.viewmodel.itf.IMedalDetailViewModel
import com.gallarex.community.viewmodel.itf.IMedalWearViewModel
import com.gallarex.community.viewmodel.itf.IUserCommunityDetailViewModel

interface IMedalHelpViewModel : IMedalDetailViewModel, IMedalAchieveViewModel, IMedalWearViewModel, CoLifeCycle, IUserCommunityDetailViewModel
