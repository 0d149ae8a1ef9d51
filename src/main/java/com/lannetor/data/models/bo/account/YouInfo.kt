/*
 * Holds one integer resource id, resInfo, for an info entry.
 */
package com.lannetor.data.models.bo.account

class YouInfo(
    val resInfo: Int
)
