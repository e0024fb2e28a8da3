/*
 * Explains which permissions a caller needs, requests them and forwards to a success page once all
 * are granted. The caller passes a JSON array of permission names as "NeedPermissions" and a page
 * key as "SuccessPage". onCreate parses that list to reveal the file and camera rows and to set
 * the title. onStart requests the same list again each time the activity becomes visible. The
 * result callback for code 888 either opens the success page or shows a dialog offering the app's
 * system settings. pageName and needPermissions are fields so later callbacks see what onCreate
 * read.
 */
package com.telveza.vrhouse.measurement.feature.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.ExteriorListActivity
import com.telveza.vrhouse.measurement.utils.RouterUtil
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.logd

class RequestPermissionActivity : AppCompatActivity() {
    /**
     * Incremented after every tap and never reset, so only the very first tap in this instance's
     * life reaches requestPermissions.
     */
    var clickTurnOnNow = 0
    private var pageName = ""
    /**
     * Holds the raw JSON so onStart can parse it again without the intent.
     */
    private var needPermissions = "[]"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_request_permission)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_goto_setting).setOnClickListener {
            val uri: Uri = Uri.parse("package:${Utils.getApp().packageName}")
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            startActivity(intent)
        }

        // A missing extra gives "", which matches no branch below, so the title keeps its layout
        // text and a full grant navigates nowhere.
        pageName = intent.getStringExtra("SuccessPage") ?: ""

        when (pageName) {
            "ExteriorListActivity" -> {
                findViewById<TextView>(R.id.tv_page_title).text =
                    UIUtils.getString(R.string.exterior_photo)
            }
        }

        needPermissions = intent.getStringExtra("NeedPermissions") ?: "[]"
        val list1 = Gson().fromJson<ArrayList<String>>(
            needPermissions,
            object : TypeToken<ArrayList<String>>() {}.type
        )
        list1.forEach {
            // Substring checks let full android.permission names match; a list holding
            // READ_MEDIA_IMAGES alone still shows the file row.
            if (it.contains("permission.READ_EXTERNAL_STORAGE") ||
                it.contains("permission.WRITE_EXTERNAL_STORAGE") ||
                it.contains("permission.READ_MEDIA_IMAGES")
            ) {
                findViewById<View>(R.id.ll_file).visibility = View.VISIBLE
            }
            if (it.contains("permission.CAMERA")) {
                findViewById<View>(R.id.ll_camera).visibility = View.VISIBLE
            }
        }

        // First tap asks again; later taps point the user to the app settings
        findViewById<TextView>(R.id.tv_turn_on_now).setOnClickListener {
            if (clickTurnOnNow == 0) {
                // Code 888 is the only request code onRequestPermissionsResult acts on.
                requestPermissions(list1.toTypedArray(), 888)
            } else {
                val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON)
                dialog.middleText.set(UIUtils.getString(R.string.request_permission_activity_dialog_content))
                dialog.activeText.set(UIUtils.getString(R.string.request_permission_activity_dialog_active))
                dialog.inactiveText.set(UIUtils.getString(R.string.request_permission_activity_dialog_inactive))
                dialog.toShow(supportFragmentManager, ParamCommand {
                    // Only first == 0 opens settings; any other value does nothing here.
                    if (it.first == 0) {
                        val uri: Uri = Uri.parse("package:${Utils.getApp().packageName}")
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                        startActivity(intent)
                    }
                })
            }
            clickTurnOnNow += 1
        }
    }

    override fun onStart() {
        super.onStart()
        logd("123KF -> run onStart")
        val list1 = Gson().fromJson<ArrayList<String>>(
            needPermissions,
            object : TypeToken<ArrayList<String>>() {}.type
        )
        // Because this runs on every onStart, coming back from the settings screen asks again and
        // re-checks the result.
        requestPermissions(list1.toTypedArray(), 888)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 888) {
            logd("123KF -> run $requestCode")
            permissions.forEach {
                logd("123KF -> run permission: $it")
            }
            // Starts false and turns true only after a granted entry, so an empty grantResults
            // counts as not granted; for example, [GRANTED, DENIED] hits the break and ends false.
            var allGranted = false
            for (result in grantResults) {
                logd("123KF -> run result: $result")
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
                allGranted = true
            }

            if (allGranted) {
                when (pageName) {
                    "ExteriorListActivity" -> {
                        // Read from the launching intent before the local val below shadows the
                        // name.
                        val propertyId = intent.getStringExtra("propertyId")
                        val intent = Intent(this, ExteriorListActivity::class.java)
                        intent.putExtra("propertyId", propertyId)
                        startActivity(intent)
                        finish()
                    }
                    "HomeActivity" -> RouterUtil.router?.gotoHome(true)
                }
            } else {
                // Same dialog as later taps on the turn-on button, shown on any denial.
                val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON)
                dialog.middleText.set(UIUtils.getString(R.string.request_permission_activity_dialog_content))
                dialog.activeText.set(UIUtils.getString(R.string.request_permission_activity_dialog_active))
                dialog.inactiveText.set(UIUtils.getString(R.string.request_permission_activity_dialog_inactive))
                dialog.toShow(supportFragmentManager, ParamCommand {
                    if (it.first == 0) {
                        val uri: Uri = Uri.parse("package:${Utils.getApp().packageName}")
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                        startActivity(intent)
                    }
                })
            }
        }
    }
}
