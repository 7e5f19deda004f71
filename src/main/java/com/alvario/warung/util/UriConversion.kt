/*
 * Turns a content Uri into an image file in the app cache and can shrink and recompress it. toFile
 * copies the stream into a timestamped temp file whose extension comes from the MIME type.
 * compressImage decodes that file at a power-of-two sample size and writes a recompressed copy.
 * toCompressedFile chains the two and deletes the intermediate copy when compression produced a
 * new file.
 */
package com.alvario.warung.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun Uri.toFile(context: Context): File {
    val contentResolver = context.contentResolver
    // Falls back to jpg when the resolver reports no type or the type maps to no known extension.
    val extension = contentResolver.getType(this)
        ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: "jpg"
    val file = File(context.cacheDir, "temp_image_${System.currentTimeMillis()}.$extension")
    return try {
        val inputStream = contentResolver.openInputStream(this)
        file.createNewFile()
        // If the resolver returns no stream, the empty file created above is still returned.
        inputStream?.use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(8192)
                var read: Int
                while (input.read(buffer).also { read = it } >= 0) {
                    output.write(buffer, 0, read)
                }
            }
        }

        file
    } catch (e: Exception) {
        throw IOException("Could not create temporary file : ", e)
    }
}

fun File.compressImage(
    context: Context,
    maxWidth: Int = 1024,
    maxHeight: Int = 1024,
    quality: Int = 80
): File {
    return try {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeFile(this.absolutePath, options)
        var imageWidth = options.outWidth
        var imageHeight = options.outHeight
        var inSampleSize = 1

        // Halves until both sides fit; for example, 4000x3000 with a 1024 limit goes to 2000x1500
        // and then 1000x750, which gives inSampleSize 4.
        while (imageWidth > maxWidth || imageHeight > maxHeight) {
            imageWidth /= 2
            imageHeight /= 2
            inSampleSize *= 2
        }

        val decodeOptions = BitmapFactory.Options().apply {
            this.inSampleSize = inSampleSize
        }

        val bitmap = BitmapFactory.decodeFile(this.absolutePath, decodeOptions)
        val extension = this.name.substringAfterLast('.', "")
        // Any extension other than png or webp, including none, is saved as jpg to match the JPEG
        // encoding.
        val outputFile = File(context.cacheDir, "compressed_${System.currentTimeMillis()}.${if (getBitmapFormat(extension) == Bitmap.CompressFormat.JPEG) "jpg" else extension}")

        val outputStream = ByteArrayOutputStream()
        bitmap.compress(getBitmapFormat(extension), quality, outputStream)

        FileOutputStream(outputFile).use { fos ->
            fos.write(outputStream.toByteArray())
        }

        outputStream.close()
        outputFile
    } catch (e: Exception) {
        this
    }
}

/**
 * WEBP_LOSSY needs API level R, so older levels use the deprecated WEBP format.
 */
private fun getBitmapFormat(extension: String): Bitmap.CompressFormat {
    return when (extension.lowercase()) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bitmap.CompressFormat.WEBP_LOSSY
        } else {
            @Suppress("DEPRECATION")
            Bitmap.CompressFormat.WEBP
        }
        else -> Bitmap.CompressFormat.JPEG
    }
}

fun Uri.toCompressedFile(
    context: Context,
    maxWidth: Int = 1024,
    maxHeight: Int = 1024,
    quality: Int = 80
): File {
    // Copies the content into the cache first, because compressImage decodes from a file path.
    // The copy is deleted once a compressed file replaces it.
    val copy = this.toFile(context)
    return copy.compressImage(context, maxWidth, maxHeight, quality).also { if (it != copy) copy.delete() }
}
