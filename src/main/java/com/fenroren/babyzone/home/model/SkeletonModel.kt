/*
 * A Serializable class with no fields; its only member sets serialVersionUID.
 */
package com.fenroren.babyzone.home.model

import java.io.Serializable

class SkeletonModel
 : Serializable {
     companion object {
         private const val serialVersionUID = 3706416427885669688L
     }

}
