// Stand-in for com.tonyodev.fetch2.Request (Fetch2, not served): a download of url to file.
package com.tonyodev.fetch2

open class Request(val url: String, val file: String) {
    var groupId = 0
}
