package com.lannetor.data.models.dto.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.Session
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user as the backend sends it under "user" (login) or "data" (user endpoints).
 * Parcelable so navigation can pass it; stored in preferences as Gson JSON.
 */
@Parcelize
data class UserDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("date_of_birth")
    val dateOfBirth: String?,
    @SerializedName("pusher_id")
    val pusherId: String,
    @SerializedName("paid_for_by_employer")
    val paidForByEmployer: Boolean,
    @SerializedName("active_subscription")
    val activeSubscription: Boolean,
    @SerializedName("start_on_boarding")
    val startOnBoarding: Boolean
) : Parcelable {
    companion object {
        /**
         * Stands for "nobody signed in"; its id is Session.NO_SESSION.
         */
        val noUser = UserDto(Session.NO_SESSION, null, null, null, null, null, "", false, false, false)
    }
}
