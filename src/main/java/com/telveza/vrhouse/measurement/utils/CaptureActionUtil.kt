/*
 * Creates capture properties and routes the user to the pre-check screen. gotoCapture builds a new
 * property from user input, and createSupplementProperty builds one from an existing list entity.
 * Each gives the property a single floor, saves it, logs its additional data, and then calls
 * gotoPreCheck with the new ids. gotoContinueCapture reopens a stored property: it routes straight
 * to the only floor, or it shows a bottom sheet so the user can pick one. getEquipmentData takes a
 * snapshot of device and app details, which is attached to every property created here.
 */
package com.telveza.vrhouse.measurement.utils

import com.telveza.vrhouse.measurement.BuildConfig
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telveza.vrhouse.aicapture.AICaptureSDK
import com.telveza.vrhouse.aicapture.datamodel.ChangeFloorBean
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.util.LocationUtil
import com.telveza.vrhouse.aicapture.widget.FloorListAdapter
import com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.param.EquipmentDataBean
import com.telveza.widget.bottom.BottomDialog
import com.telveza.widget.showCardToast
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.local2Utc
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object CaptureActionUtil {
    /**
     * Runs only when PhoneInfoUtil.checkAllStatus and the location check both pass. Otherwise it
     * returns silently and creates nothing.
     */
    fun gotoCapture(
        activity: FragmentActivity,
        propertyName: String,
        customerId: String,
        ori: Int,
        isTask: Boolean = false,
        additionalData: String = "",
        comments: String = "",
        houseType: String = "",
        height: Int = 148,
        layout: String = ""
    ) {
        if (PhoneInfoUtil.checkAllStatus(activity) && LocationUtil.checkLocationEnabled()) {
            // isBlank also rejects whitespace-only names. A toast is shown and the method returns
            // before any record exists.
            if (propertyName.isBlank()) {
                "请输入完整的房屋信息".showCardToast()
                return
            }

            // Formats the current local time to the second, then converts that string with
            // local2Utc. A new formatter is built on each call, so no formatter instance is
            // shared.
            val localTimeStr = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault(Locale.Category.FORMAT)
            ).format(Date())
            val similarTime = localTimeStr.local2Utc()

            // The id joins the current user name with a random UUID, so each call gets a distinct
            // id.
            val kfProperty = PropertyDataUtil.createKFPropertyById(
                "${User.currentUser.userName}_${UUID.randomUUID()}",
                propertyName,
                customerId,
                ori,
                similarTime,
                isTask,
                additionalData,
                getEquipmentData(),
                height = height,
                houseType = houseType
            )
            // The first floor of a user-created property is always named "1".
            val kfFloor = kfProperty.createKFFloor("1")
            kfProperty.userComments = comments
            // The property is persisted before routing, because gotoPreCheck passes on only the
            // property and floor ids.
            PropertyDataUtil.savePropertyInfo(kfProperty.id, kfProperty)
            PropertyDataUtil.recordPropertyStateChange("create property (from user) -> ${kfProperty.id}")
            AICaptureSDK.outputLog(kfProperty.id, 2, additionalData, "AdditionalData")
            // Resets ThirdCaptureHelper's extra data to an empty string before moving to
            // pre-check.
            ThirdCaptureHelper.setExtraData("")
            gotoPreCheck(activity, kfProperty.id, kfFloor.id, layout)
        }
    }

    fun gotoPreCheck(
        activity: FragmentActivity,
        propertyId: String,
        floorId: String,
        layout: String? = ""
    ) {
        // Kills the capture process first, even when the status check below fails and no routing
        // happens.
        activity.killCaptureProcess()
        if (PhoneInfoUtil.checkAllStatus(activity)) {
            // router is nullable, so nothing happens when it is unset. A null layout is sent as an
            // empty string.
            RouterUtil.router?.gotoPreCheck(
                arrayOf(
                    "houseId" to propertyId,
                    "floorId" to floorId,
                    "layout" to (layout ?: "")
                )
            )
        }
    }

    /**
     * An unreadable property or one with zero floors gives an empty list, and nothing happens.
     * Exactly one floor skips the dialog.
     */
    fun gotoContinueCapture(activity: FragmentActivity, packageId: String, layout: String? = "") {
        val floorDataList = getFloorDataList(packageId)
        if (floorDataList.size == 1) {
            gotoPreCheck(activity, packageId, floorDataList.first().bean.floorId, layout)
        } else if (floorDataList.size > 1) {
            val bottomDialog = BottomDialog.instance().apply {
                title.set(UIUtils.getString(R.string.app_choose_floor_title))
                // The sheet's minimum height is half the screen height.
                containerMinHeight = UIUtils.getScreenH() / 2
            }
            // The adapter's command is a no-op; floor selection is handled by the item click
            // listener below.
            val floorCurrentAdapter = FloorListAdapter(
                floorDataList,
                ParamCommand(Action1<ItemFloorViewModel> { })
            )
            // position indexes floorDataList, which is the same list handed to the adapter, so row
            // and floor match.
            floorCurrentAdapter.setOnItemClickListener { _, _, position ->
                gotoPreCheck(
                    activity,
                    packageId,
                    floorDataList[position].bean.floorId,
                    layout
                )
                bottomDialog.dismissWithAnim()
            }
            val mView =
                View.inflate(Utils.getTopActivityOrApp(), R.layout.widget_recycler_list, null)
            mView.findViewById<RecyclerView>(R.id.rv_show).apply {
                layoutManager = LinearLayoutManager(Utils.getTopActivityOrApp())
                adapter = floorCurrentAdapter
            }
            val supportFragmentManager = activity.supportFragmentManager
            bottomDialog.toShow(supportFragmentManager, mView, tag = DlgManager.FLOOR_LIST)
        }
    }

    fun createSupplementProperty(
        activity: FragmentActivity,
        entity: KFPropertyListEntity,
        floorName: String
    ) {
        // Additional data is copied from the stored original; it becomes an empty string when that
        // property is missing.
        val propertyInfo = PropertyDataUtil.getDBPropertyById(entity.propertyId)
        val additionalData = propertyInfo?.additionalData ?: ""
        val localTimeStr = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault(Locale.Category.FORMAT)
        ).format(Date())
        val similarTime = localTimeStr.local2Utc()
        // The id is the original id plus "-supplement". Repeating this for the same property
        // yields the same id each time. isTask is fixed to false.
        val kfProperty = PropertyDataUtil.createKFPropertyById(
            "${entity.propertyId}-supplement",
            entity.propertyName,
            entity.customerPropertyId,
            entity.orientation,
            similarTime,
            false,
            additionalData,
            getEquipmentData(),
            height = entity.cameraHeight,
            houseType = entity.houseType
        )
        // Unlike gotoCapture, the floor name comes from the caller, and there are no phone or
        // location checks before creating the record.
        val kfFloor = kfProperty.createKFFloor(floorName)
        PropertyDataUtil.savePropertyInfo(kfProperty.id, kfProperty)
        PropertyDataUtil.recordPropertyStateChange("create property (from supplement) -> ${kfProperty.id}")
        AICaptureSDK.outputLog(kfProperty.id, 2, additionalData, "AdditionalData")
        gotoPreCheck(activity, kfProperty.id, kfFloor.id, "")
    }

    /**
     * Each floor becomes an unselected row holding its name, its room count as a string, and its
     * id. Example: floors A (3 rooms) and B (0 rooms) give rows "A"/"3" and "B"/"0".
     */
    private fun getFloorDataList(packageId: String): MutableList<ItemFloorViewModel> {
        val chooseFloorList = mutableListOf<ChangeFloorBean>()
        PropertyDataUtil.readProperty(packageId)?.floors?.forEach {
            chooseFloorList.add(
                ChangeFloorBean(
                    it.name,
                    it.rooms.size.toString(),
                    it.id,
                    false
                )
            )
        }
        return chooseFloorList.map { ItemFloorViewModel(it) }.toMutableList()
    }

    /**
     * phoneModel takes Build.PRODUCT. RAM is the available memory, and ROM is the total space
     * converted to a string.
     */
    fun getEquipmentData(): EquipmentDataBean {
        return EquipmentDataBean().apply {
            phoneModel = Build.PRODUCT
            phoneBrand = Build.BRAND
            phoneOS = Build.VERSION.RELEASE
            phoneRAM = PhoneInfoUtil.getAvailMemory()
            phoneROM = PhoneInfoUtil.getTotalSpace().toString()
            appVersionName = BuildConfig.VERSION_NAME
            appVersionCode = BuildConfig.VERSION_CODE.toString()
            appName = Utils.getTopActivityOrApp().getString(R.string.app_app_name)
        }
    }
}
