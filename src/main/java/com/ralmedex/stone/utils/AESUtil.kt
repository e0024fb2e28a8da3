package com.ralmedex.stone.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AESUtil {
    /**
     * AES (ECB, PKCS5 padding) of data under the key's UTF-8 bytes zero-padded or cut to 16, as
     * Base64; null when the cipher fails.
     */
    @JvmStatic
    fun encrypt(key: String, data: String): String? = try {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray().copyOf(16), "AES"))
        Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    } catch (e: Exception) {
        e.loge("AESUtil.encrypt")
        null
    }
}
