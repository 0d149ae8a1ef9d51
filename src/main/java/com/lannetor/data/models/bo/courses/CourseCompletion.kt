/*
 * Represents one course completion record and lets it pass through an Android Parcel.
 * writeToParcel writes the fields in declaration order, with booleans as 1 or 0 and the two
 * DateTime values as Serializable. The Parcel constructor reads them back in that same order, so
 * adding, removing or reordering a field means changing both in step. isIssued maps a status
 * string to whether a certificate counts as issued.
 */
package com.lannetor.data.models.bo.courses

import android.os.Parcel
import android.os.Parcelable
import com.lannetor.data.models.dto.courses.CertificateStatus
import com.lannetor.utils.exhaustive
import org.joda.time.DateTime

data class CourseCompletion(
    val courseCompletionId: Int,
    val courseId: Int,
    val certificateUrl: String?,

    val title: String,
    val thumbnail: String,
    val isPaymentNeededAction: Boolean,
    val isPersonalVerificationMissingAction: Boolean,
    val isPersonalVerificationPendingAction: Boolean,
    val isWebcamCorrectionPendingAction: Boolean,
    val isCertificateGenerationPendingAction: Boolean,
    val createdAt: DateTime,
    val expiresAt: DateTime?,
    val provider: String,
    val issuedAt: String?,
    val expiryDate: String?,
    val revokeDate: String?,
    val status: String?,
) : Parcelable {

    /**
     * Declared outside the constructor, so it is neither parcelled (a restored copy starts false)
     * nor part of the data class equals, hashCode or copy.
     */
    var isLast: Boolean = false

    /**
     * Title, thumbnail and provider use !!, so a null read for any of them throws here, and a null
     * createdAt fails the non-null DateTime cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readSerializable() as DateTime,
        parcel.readSerializable() as DateTime?,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns true for the ISSUED, EXPIRED and REVOKED status strings and false for anything else,
     * including null; it checks the argument, not the status property.
     */
    fun isIssued(status: String?): Boolean {
        return when (status) {
            CertificateStatus.ISSUED.status,
            CertificateStatus.EXPIRED.status,
            CertificateStatus.REVOKED.status -> true
            else -> false
        }.exhaustive
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseCompletionId)
        parcel.writeInt(courseId)
        parcel.writeString(certificateUrl)
        parcel.writeString(title)
        parcel.writeString(thumbnail)
        parcel.writeInt(if (isPaymentNeededAction) 1 else 0)
        parcel.writeInt(if (isPersonalVerificationMissingAction) 1 else 0)
        parcel.writeInt(if (isPersonalVerificationPendingAction) 1 else 0)
        parcel.writeInt(if (isWebcamCorrectionPendingAction) 1 else 0)
        parcel.writeInt(if (isCertificateGenerationPendingAction) 1 else 0)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(expiresAt)
        parcel.writeString(provider)
        parcel.writeString(issuedAt)
        parcel.writeString(expiryDate)
        parcel.writeString(revokeDate)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when rebuilding instances; newArray returns an array of
     * the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<CourseCompletion> {
        override fun createFromParcel(parcel: Parcel): CourseCompletion {
            return CourseCompletion(parcel)
        }

        override fun newArray(size: Int): Array<CourseCompletion?> {
            return arrayOfNulls(size)
        }
    }
}
