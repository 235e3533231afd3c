/*
 * A view model that declares no members of its own.
 */
package com.gallarex.community.viewmodel

import androidx.lifecycle.ViewModel

class UserCommunityMessageViewModel: ViewModel()
