/*
 * Uploads a user-picked image for a product personalization as a multipart request and returns the
 * server response as an RxJava Single. The url goes in a text/plain part, and the file goes in a
 * part named "file0".
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.model.response.ImageUploadPersonalizationResponse
import com.velvania.shopper.util.Logger

import io.reactivex.Single

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PersonalizationRepository {

    private val TAG = PersonalizationRepository::class.java.simpleName

    /**
     * Matches suffixes case-sensitively, so "a.JPG" maps to image/png.
     */
    private fun String.imageType(): String {
        return when {
            endsWith("jpeg") -> "image/jpeg"
            endsWith("jpg") -> "image/jpg"
            else -> "image/png"
        }
    }

    fun uploadImage(productId: String, url: String, imageFile: File): Single<ImageUploadPersonalizationResponse> {
        Logger.d(TAG, "productId: $productId,url : $url, imagePath: ${imageFile.path}")

        val urlPart: RequestBody = url.toRequestBody("text/plain".toMediaType())
        Logger.d(TAG, "file_name: ${imageFile.name}")
        // The jpeg check ignores case, and every other name, including ".jpg", is labelled
        // image/png.
        val requestFile = imageFile.asRequestBody((if (imageFile.name.endsWith("jpeg", true)) "image/jpeg" else "image/png").toMediaType())
        val fileToUpload = MultipartBody.Part.createFormData("file0", imageFile.name, requestFile)

        return ApiClient.withCustomTime(40).imageUploadPersonalization(productId, urlPart, fileToUpload)
    }
}
