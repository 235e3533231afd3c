/*
 * Declares nullable city, county and address text for location-bearing beans.
 */
package com.fenroren.commonlib.bean.itf

interface IAddressInfo {
    var city: String?
    var county: String?
    var address: String?
}
