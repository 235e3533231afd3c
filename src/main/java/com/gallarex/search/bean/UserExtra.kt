/*
 * Parcelable holder for a user's name and follower count, both mutable with defaults.
 */
package com.gallarex.search.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class UserExtra(var user_name: String? = null,
                var user_follower: Int = 0) : Parcelable
