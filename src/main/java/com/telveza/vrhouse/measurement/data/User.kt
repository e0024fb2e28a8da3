/*
 * Keeps the logged-in KFUser in memory, loading it from UserInfo.txt in the app's external files
 * directory on first use and writing it back as JSON when saved or on logout.
 */
package com.telveza.vrhouse.measurement.data

import android.text.TextUtils
import com.google.gson.Gson
import com.telveza.vrhouse.aicapture.util.FileUtil
import com.telveza.vrhouse.measurement.data.entity.KFUser
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.utils.putInSp
import com.ralmedex.stone.utils.Utils

object User {
    /**
     * Reading currentUser here can trigger the file load.
     */
    fun isAiJia(): Boolean {
        return currentUser.userConfig.appType == "AJ" || currentUser.userConfig.appType == "RENT"
    }

    private var _currentUser: KFUser? = null
    val currentUser: KFUser
        get() = when {
            _currentUser != null -> _currentUser!!
            else -> {
                // An empty read yields a new KFUser, which is then cached like a loaded one.
                readKFUserFromLocal()
            }
        }

    private fun readKFUserFromLocal(): KFUser {
        val kfUser: KFUser =
            FileUtil.read("${Utils.getApp().getExternalFilesDir(null)?.absolutePath}/UserInfo.txt")
                .let {
                    if (!TextUtils.isEmpty(it)) {
                        Gson().fromJson(
                            it,
                            KFUser::class.java
                        )
                    } else {
                        KFUser()
                    }
                }
        _currentUser = kfUser
        return kfUser
    }

    @Synchronized
    fun saveKFUserToLocal() {
        FileUtil.write(
            "${Utils.getApp().getExternalFilesDir(null)?.absolutePath}/UserInfo.txt",
            Gson().toJson(_currentUser)
        )
    }

    fun logout(allClear: Boolean = false) {
        if (allClear) {
            putInSp("", KFConstants.WEB_API)
            putInSp("", KFConstants.AI_PACKAGE)
            putInSp("", KFConstants.FLOOR_API)
            putInSp("", KFConstants.AI_API)
            putInSp("", KFConstants.Env)
            PropertyDataUtil.resetPropertyDataBase()
        }
        // The empty KFUser is cached and saved, so later reads of currentUser see it instead of
        // the old file contents.
        _currentUser = KFUser()
        saveKFUserToLocal()

    }
}
