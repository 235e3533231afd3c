/*
 * An index view model on DataDriveViewModel with EmptyBusiness, adding no members.
 */
package com.gallarex.community.viewmodel

import com.gallarex.core.base.business.EmptyBusiness
import com.gallarex.core.base.vm.DataDriveViewModel

class IndexViewModel : DataDriveViewModel<EmptyBusiness>() {}
