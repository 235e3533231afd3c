/*
 * Holds a medal id and a medal level id as mutable properties.
 */
package com.gallarex.community.business.itf

interface IMedalInfo {

    var holderMedalId:Int

    var holderMedalLevelId:Int

}
