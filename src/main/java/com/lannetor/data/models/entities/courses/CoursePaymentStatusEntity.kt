/*
 * Holds the state of one course payment as a Parcelable so it can pass between Android components.
 * writeToParcel writes the fields, Creator reads them back, and the platform finds Creator through
 * CREATOR.
 */
package com.lannetor.data.models.entities.courses

import android.os.Parcel
import android.os.Parcelable

import com.lannetor.data.models.dto.purchases.CreatePaymentResponseDto

import org.joda.time.DateTime

data class CoursePaymentStatusEntity(
        val paymentId: Int,
        val courseId: Int,
        val userId: Int,
        val status: CreatePaymentResponseDto.PaymentStatus,
        val orderId: String,
        val createdAt: DateTime,
        val updatedAt: DateTime
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(paymentId)
        out.writeInt(courseId)
        out.writeInt(userId)
        // The status is stored by name, so valueOf on read throws if no PaymentStatus constant has
        // that name.
        out.writeString(status.name)
        out.writeString(orderId)
        // Both timestamps go through Java serialization and are cast back to DateTime on read.
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
    }

    class Creator : Parcelable.Creator<CoursePaymentStatusEntity> {
        override fun createFromParcel(parcel: Parcel): CoursePaymentStatusEntity {
            // Parcel reads are positional, so this order must match writeToParcel: three ints,
            // status, orderId, createdAt, updatedAt.
            return CoursePaymentStatusEntity(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    CreatePaymentResponseDto.PaymentStatus.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readSerializable() as DateTime,
                    parcel.readSerializable() as DateTime
            )
        }

        override fun newArray(size: Int): Array<CoursePaymentStatusEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CoursePaymentStatusEntity> = Creator()
    }
}
