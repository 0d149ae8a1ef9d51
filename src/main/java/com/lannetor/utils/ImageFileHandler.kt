/*
 * Decodes image files, fixes their EXIF orientation, downsamples and re-encodes them as JPEG, and
 * turns them into Base64, with Bitmap helpers for rotating, flipping and fitting. handleRotation
 * builds on rotate and getScaledBitmap, and getBitmap locates files through file and CacheUtils.
 * handleRotation and resizeImage overwrite the source file in place, so callers keep no copy of
 * the original bytes.
 */
package com.lannetor.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Base64
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.lannetor.cache.CacheType
import com.lannetor.cache.CacheUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Does nothing if the file cannot be decoded. The file is opened for writing only after rotation
 * and scaling finish, so an exception thrown during those steps leaves it untouched.
 */
internal fun handleRotation(imgPath: String, cacheType: CacheType) {
    val bmp = BitmapFactory.decodeFile(imgPath)

    if (bmp != null) {
        try {
            val ei = ExifInterface(imgPath)
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            val rotatedBitmap = when (orientation) {
                ExifInterface.ORIENTATION_UNDEFINED -> bmp
                ExifInterface.ORIENTATION_NORMAL -> bmp
                // Rotating by -270 degrees equals 90 degrees clockwise, the turn ROTATE_90 asks
                // for; likewise -90 for ROTATE_270 equals 270 degrees clockwise.
                ExifInterface.ORIENTATION_ROTATE_90 -> bmp.rotate(-270f)
                ExifInterface.ORIENTATION_ROTATE_180 -> bmp.rotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> bmp.rotate(-90f)
                else -> Bitmap.createScaledBitmap(bmp, bmp.width, bmp.height, true)
            }
            val out = rotatedBitmap.let {
                // Quiz captures are fitted inside 300x300 with their aspect ratio kept; every
                // other cache type keeps the full size.
                if (cacheType == CacheType.QUIZ_CAPTURES) {
                    getScaledBitmap(it, 300f, 300f)
                } else it
            }
            FileOutputStream(imgPath).use { fos ->
                out.compress(Bitmap.CompressFormat.JPEG, 70, fos)
            }

        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

fun Bitmap.rotate(angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    val bitMap = Bitmap.createScaledBitmap(this, this.width, this.height, true)
    return Bitmap.createBitmap(bitMap, 0, 0, bitMap.width, bitMap.height, matrix, true)
}

fun Bitmap.flip(type: Int): Bitmap? {
    val matrix = Matrix()
    matrix.preScale(-1f, 1f)
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
}

/**
 * Downsamples by the smaller of width/scaleTo and height/scaleTo, using integer division. Example:
 * 4096x3072 with 1024 gives min(4, 3) = 3, which the decoder rounds down to the power of two 2;
 * 3000x2000 gives min(2, 1) = 1, so there is no reduction; an image below scaleTo gives 0, which
 * BitmapFactory treats as 1. The result overwrites the file as JPEG at quality 75.
 */
fun File.resizeImage(scaleTo: Int = 1024) {
    // First decode with inJustDecodeBounds=true to check dimensions

    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    BitmapFactory.decodeFile(this.absolutePath, options)

    val imageWidth: Int = options.outWidth
    val imageHeight: Int = options.outHeight

    // Calculate inSampleSize
    val sampleSize = minOf(
        imageWidth / scaleTo,
        imageHeight / scaleTo
    )

    // If the full decode returns null, the function returns early and the file is left as it was.
    val bitmap = with(options) {
        inJustDecodeBounds = false
        inSampleSize = sampleSize
        BitmapFactory.decodeFile(this@resizeImage.absolutePath, this)
    } ?: return

    FileOutputStream(this).use {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, it)
        bitmap.recycle()
    }
}

/**
 * Reads the receiver as a file path. A missing or undecodable file makes decodeFile return null,
 * which fails the non-null Bitmap type; the exception is caught, so the result is an empty string.
 * Quality 100 re-encodes the pixels rather than copying the file's bytes.
 */
fun String.toBase64(): String = try {
    val bm: Bitmap = BitmapFactory.decodeFile(this)
    val baos = ByteArrayOutputStream()
    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
} catch (e: Exception) {
    e.printStackTrace()
    ""
}

internal fun file(context: Context, cacheType: CacheType, fileName: String): File =
        CacheUtils.getFile(context = context, type = cacheType, fileName = fileName)

/**
 * A missing file is ignored; both delete outcomes are logged at error level.
 */
fun deleteImage(imagePath: String) {
    val file = File(imagePath)
    if (file.exists()) {
        if (file.delete()) {
            Log.e("quiz_progress:", "file Deleted : $imagePath")
        } else {
            Log.e("quiz_progress:", "file not Deleted : $imagePath")
        }
    }
}

internal fun getBitmap(context: Context, fileName: String, cacheType: CacheType): Bitmap? = BitmapFactory.decodeFile(file(context, cacheType, fileName).path)

/**
 * ScaleToFit.CENTER keeps the aspect ratio: a 600x400 bitmap asked for 300x300 comes back 300x200,
 * not square.
 */
fun getScaledBitmap(b: Bitmap, reqWidth: Float, reqHeight: Float): Bitmap {
    val m = Matrix()
    val source = RectF(0f, 0f, b.width.toFloat(), b.height.toFloat())
    val destination = RectF(0f, 0f, reqWidth, reqHeight)
    m.setRectToRect(source, destination, Matrix.ScaleToFit.CENTER)
    return Bitmap.createBitmap(b, 0, 0, b.width, b.height, m, true)
}
