/*
 * Holds a mutable java.net.URI, a different type from the android.net.Uri used by IHolderUri.
 */
package com.gallarex.core.itf

import java.net.URI

interface IHolderURI {

    var uri: URI
}
