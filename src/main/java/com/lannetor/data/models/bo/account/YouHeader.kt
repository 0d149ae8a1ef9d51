/*
 * Holds only the string resource id of a header title.
 */
package com.lannetor.data.models.bo.account

import androidx.annotation.StringRes

class YouHeader(
    @StringRes val titleRes: Int
)
