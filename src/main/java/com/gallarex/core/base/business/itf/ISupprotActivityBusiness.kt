package com.gallarex.core.base.business.itf

import com.gallarex.core.itf.IBusiness

/**
 * A business that supports the activity hosting the screen.
 */
interface ISupprotActivityBusiness : IBusiness
