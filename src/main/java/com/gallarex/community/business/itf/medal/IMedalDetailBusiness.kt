/*
 * Combines reward claiming with the wearing and sharing medal contracts.
 */
package com.gallarex.community.business.itf.medal

interface IMedalDetailBusiness : IMedalRewardBusiness, IMedalWearBusiness {
}
