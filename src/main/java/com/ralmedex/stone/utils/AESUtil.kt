package com.ralmedex.stone.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AESUtil {
    /**
     * AES (ECB, PKCS5 padding) of data under the key's UTF-8 bytes, as Base64; null when the key
     * is no AES key (16, 24 or 32 bytes) or the cipher fails.
     */
    @JvmStatic
    fun encrypt(key: String, data: String): String? = try {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    } catch (e: Exception) {
        e.loge("AESUtil.encrypt")
        null
    }
}
