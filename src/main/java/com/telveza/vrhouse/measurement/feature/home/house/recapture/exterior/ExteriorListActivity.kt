/*
 * Shows a property's exterior photos in a grid: a fixed "add" tile at index 0, then the property's
 * saved extra images. Tapping the add tile checks permissions and opens a name picker. Confirming
 * a name builds a pending ExtraImageModel in selectModel and requests permissions with code 888.
 * Once they are granted, the system camera runs with request 999 and writes into the property's
 * extra-image directory. An OK result appends the pending model to the stored property, saves it
 * and reloads the grid. Tapping other tiles sets selectModel and opens a large preview, which
 * deleteExtalImageModel uses to remove that image's record and file.
 */
package com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.telveza.vrhouse.aicapture.AICaptureSDK
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.databinding.ActExteriorListBinding
import com.telveza.vrhouse.measurement.utils.PermissionUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.UuidUtil
import com.telveza.vrhouse.propertydatamodel.model.ExtraImageModel
import com.telveza.widget.image.CustomImageView
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseActivity
import com.ralmedex.stone.utils.FileUtils
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.logd
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint(BaseActivity::class)
class ExteriorListActivity : Hilt_ExteriorListActivity<ActExteriorListBinding, ExteriorListViewModel>() {
    /**
     * Property id from the "propertyId" extra. It stays empty when the extra is missing, and every
     * path and property lookup is keyed by it.
     */
    var pid = ""

    lateinit var gv: GridView
    /**
     * Grid adapter over the activity's list. The callback receives the tapped position and an
     * action string; only "cover" is ever passed here.
     */
    inner class ExtraImageAdapter(
        val data: MutableList<ExtraImageModel>,
        val clickItem: (i: Int, c: String) -> Unit
    ) : BaseAdapter() {
        override fun getCount(): Int = data.size

        override fun getItem(position: Int): Any = data[position]

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Inflates a fresh item view on every call rather than reusing contentView. Position 0
         * shows the camera-add icon with its label hidden. Other positions load the directory
         * string joined directly to fileName, with no separator added. Glide's memory cache is
         * skipped, so each bind decodes the image from that path.
         */
        override fun getView(position: Int, contentView: View?, parent: ViewGroup?): View {
            var v = contentView
            v = LayoutInflater.from(this@ExteriorListActivity).inflate(
                R.layout.item_extral_image,
                parent,
                false
            )
            val em = data[position]
            val civ_extral_img = v.findViewById<CustomImageView>(R.id.civ_extral_img)
            civ_extral_img.setOnClickListener {
                clickItem(position, "cover")
            }
            val filePath = PropertyDataUtil.getExtraImages(pid)
            logd("123KF -> filePath: $filePath${em.fileName}")
            val tv_extra_name = v.findViewById<TextView>(R.id.tv_extra_name)
            tv_extra_name.visibility = if (position == 0) View.GONE else View.VISIBLE
            tv_extra_name.text = em.name
            Glide.with(civ_extral_img)
                .load(if (position == 0) R.mipmap.exterior_camera_add else filePath + em.fileName)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default)
                .into(civ_extral_img!!)
            return v
        }
    }

    /**
     * Assigned in afterViews; refreshExtraImageModels touches it, so that method must not run
     * before then.
     */
    lateinit var mAdapter: ExtraImageAdapter

    /**
     * Shared between steps. The add flow sets it to the new pending model, which the permission
     * result and camera result then use. A tile tap sets it to the tapped image for preview and
     * delete.
     */
    var selectModel: ExtraImageModel? = null

    /**
     * Index 0 is always the "add" sentinel; entries from 1 onward mirror the stored property's
     * extraImages.
     */
    val mData: MutableList<ExtraImageModel> = ArrayList()

    /**
     * Empty override without a super call, so the system back key does not close this screen.
     */
    override fun onBackPressed() {
    }

    /**
     * Navigates by starting an ACTION_VIEW intent for a fixed URI rather than finishing this
     * activity.
     */
    fun back() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val uri = Uri.parse("kf://common/home")
        intent.data = uri
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 888) {
            logd("123KF -> run 888")
            // An empty grantResults array counts as denied, as does any single denied permission.
            val grant = grantResults.isNotEmpty() && grantResults.all {
                it == PackageManager.PERMISSION_GRANTED
            }
            if (grant) {
                realTaskPhoto()
            } else {
                //拒绝了权限,提示
                val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON)
                dialog.title.set(
                    UIUtils.getString(R.string.extra_img_need_permission)
                )
                dialog.middleText.set(
                    UIUtils.getString(R.string.extra_img_need_permission_content)
                )
                dialog.activeText.set(
                    UIUtils.getString(R.string.extra_img_need_permission_open)
                )
                dialog.inactiveText.set(UIUtils.getString(R.string.app_cancel))
                // When the dialog callback's first value is 0, opens this app's system details
                // page so the user can grant the permissions there.
                dialog.toShow(supportFragmentManager, ParamCommand(Action1 {
                    it as Pair<Int, String>
                    if (it.first == 0) {
                        val packageURI =
                            Uri.parse("package:" + Utils.getApp().packageName)
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                        startActivity(intent)
                    }
                }))
            }
        }
    }

    /**
     * Only resultCode is tested here, not requestCode. Any OK result with a pending selectModel
     * appends that model to a freshly read property before saving.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AICaptureSDK.outputLog(pid, 2, "手机拍摄外景照片回调成功", "extraImg")
        logd("123KF -> run 999 " + resultCode)
        if (resultCode == Activity.RESULT_OK) {
            // 拍照成功
            selectModel?.let {
                val m = PropertyDataUtil.readProperty(pid)
                if (m != null) {
                    m.extraImages.add(it)
                    logd("123KF -> this.ExtraImages.size " + m.extraImages.size)
                }
                m?.let {
                    logd("123KF -> m.ExtraImages.size " + it.extraImages.size)
                    PropertyDataUtil.savePropertyInfo(it.id, it)
                    AICaptureSDK.outputLog(pid, 2, "手机拍摄外景照片保存成功", "extraImg")
                }
            }
            refreshExtraImageModels()
        }
    }
    /**
     * Returns the current local time formatted as 14 digits (yyyyMMddHHmmss), used as the photo
     * file name. Adding 0 days leaves the time unchanged, and two captures in the same second get
     * the same name.
     */
    fun getNow(): String {
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val date = Date()
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(date)
        calendar.add(Calendar.DATE, 0)
        val time: String = dateFormat.format(calendar.getTime())
        return time

    }
    /**
     * Does nothing if no model is pending. The target directory is created first so the camera app
     * has a place to write. The file is exposed through a content URI whose authority string must
     * match the app's declared FileProvider.
     */
    fun realTaskPhoto() {
        selectModel?.let {
            PropertyDataUtil.createDirIfNotExist(PropertyDataUtil.getExtraImages(pid))
            val file = File(PropertyDataUtil.getExtraImages(pid), it.fileName)
            val tempUri = FileProvider.getUriForFile(
                this@ExteriorListActivity,
                "com.telveza.vrhouse.measurement.fileprovider",
                file
            )
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri)
            // With EXTRA_OUTPUT set, the camera writes the full image to that file; the result
            // intent's data is not read later.
            startActivityForResult(intent, 999)
            AICaptureSDK.outputLog(pid, 2, "手机拍摄外景照片进入系统拍摄页", "extraImg")
            logd("http: takephoto path: " + tempUri.path)
        }

    }

    override fun afterViews() {
        super.afterViews()
        // A missing extra gives pid "", so later reads of the property by that id are made with an
        // empty key.
        val p = intent.getStringExtra("propertyId")
        pid = p ?: ""
        binding = DataBindingUtil.setContentView(
            this, R.layout. act_exterior_list
        )
        viewModel =
            ViewModelProvider(this.viewModelStore, defaultViewModelProviderFactory)
                .get(ExteriorListViewModel::class.java)
        // Binding variables are set by reflection. If the layout declares no such variable, the
        // lookup throws and the exception is swallowed, leaving the binding without it.
        try {
            ActExteriorListBinding::class.java.getMethod("setView", this.javaClass)
                .invoke(binding, this)
        } catch (e: Exception) {
        }
        try {
            ActExteriorListBinding::class.java.getMethod("setViewModel", ExteriorListViewModel::class.java)
                .invoke(binding, viewModel)
        } catch (e: Exception) {
        }
        // Lets LiveData-bound expressions in the layout follow this activity's lifecycle.
        binding?.lifecycleOwner = this
        mAdapter = ExtraImageAdapter(mData) { position, c ->
            if (position == 0) {
                //点击加号
                if (PermissionUtil.checkCameraAndReadWritePermission()) {
                    val dialog = SelectExteriorNameDialog(this@ExteriorListActivity)
                    // Receives a (type key, display name) pair picked in the dialog. It builds the
                    // pending model with a timestamped file name and an 8-character id, then asks
                    // for permissions. The camera opens only from onRequestPermissionsResult.
                    dialog.confirmAction = {
                        logd("123KF -> run confirmAction here")
                        val fileName = "${getNow()}.jpg"
                        val extralImgPath = "${PropertyDataUtil.getExtraImages(pid)}${getNow()}.jpg"
                        val f = ExtraImageModel().apply {
                            name = it.second
                            this.fileName = fileName
                            this.ID = UuidUtil.uuid8Bit()
                            this.type = it.first
                        }
                        selectModel = f
                        PermissionUtil.requestCameraAndReadWritePermission(
                            this@ExteriorListActivity,
                            888
                        )
                    }
                    // Flattens each config entry into one pair per name. For example, key K with
                    // names a and b adds (K, a) and (K, b) to the dialog list. When the config is
                    // null, the list stays empty.
                    User.currentUser.userConfig.configExtraNames?.let {
                        it.forEach {
                            it.value.map { eb ->
                                eb.name
                            }.map { name ->
                                Pair(it.key, name)
                            }.apply {
                                dialog.mData.addAll(this)
                            }
                        }
                    }
                    dialog.show(supportFragmentManager, "selectExtra")
                } else {
                    val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON)
                    dialog.title.set(UIUtils.getString(R.string.extra_img_need_permission))
                    dialog.middleText.set(UIUtils.getString(R.string.extra_img_need_permission_content))
                    dialog.activeText.set(
                        UIUtils.getString(R.string.extra_img_need_permission_open)
                    )
                    dialog.inactiveText.set(UIUtils.getString(R.string.app_cancel))
                    dialog.toShow(supportFragmentManager, ParamCommand(Action1 {
                        it as Pair<Int, String>
                        if (it.first == 0) {
                            val packageURI =
                                Uri.parse("package:" + Utils.getApp().packageName)
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI
                            )
                            startActivity(intent)
                        }
                    }))
                }
            } else {
                // Any tile after the first becomes the selected model. Preview and delete both act
                // on this choice until another tap replaces it.
                selectModel = mData[position]
                when (c) {
                    "cover" -> {
                        binding?.ivBigImage?.let {
                            Glide.with(it)
                                .load(PropertyDataUtil.getExtraImages(pid) + selectModel?.fileName)
                                .placeholder(R.mipmap.image_default)
                                .error(R.mipmap.image_default)
                                .into(it)
                        }
                        binding?.tvBigImageName?.text = selectModel?.name
                        binding?.clBigImage?.visibility = View.VISIBLE
                    }
                }
            }
        }

        binding?.gvExtral?.adapter = mAdapter

        // First fill of the grid; it runs after mAdapter is assigned just above.
        refreshExtraImageModels()

    }

    /**
     * Rebuilds the list from storage each time rather than patching it. The count label excludes
     * the sentinel: with 3 saved images the list holds 4 entries and the label shows 3. If the
     * property cannot be read, only the add tile remains.
     */
    fun refreshExtraImageModels() {
        logd("123KF -> refreshExtraImageModels1: " + pid)
        mData.clear()
        ExtraImageModel().apply {
            this.ID="add"
            this.name="add"
        }.let {
            mData.add(it)
        }
        PropertyDataUtil.readProperty(pid)?.let {
            mData.addAll(it.extraImages.toMutableList())
        }
        mAdapter.notifyDataSetChanged()
        binding?.tvYipaiNumber.let {
            it?.text = getString(R.string.app_yipai)+(mData.size-1)
        }
    }

    /**
     * Confirmation value 0 re-reads the property, removes every image whose ID matches the
     * selection, saves the property and deletes the image file. The preview is then closed and the
     * grid reloaded whether or not the property was found.
     */
    fun deleteExtalImageModel() {
        val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON)
        dialog.title.set(UIUtils.getString(R.string.exterior_delete_remind))
        dialog.activeText.set(UIUtils.getString(R.string.exterior_delete_confrim))
        dialog.inactiveText.set(UIUtils.getString(R.string.exterior_delete_cancel))
        // The confirm text is set to opaque white, and the red-active flag is set on the dialog.
        dialog.activeColor.set(Color.parseColor("#FFFFFFFF"))
        dialog.setRedActive = true
        dialog.toShow(supportFragmentManager, ParamCommand(Action1 {
            it as Pair<Int, String>
            if (it.first == 0) {
                selectModel?.let { sm ->
                    PropertyDataUtil.readProperty(pid)?.let {
                        it.extraImages.removeIf { em ->
                            em.ID == sm.ID
                        }
                        it?.let {
                            PropertyDataUtil.savePropertyInfo(it.id, it)
                            FileUtils.delete(PropertyDataUtil.getExtraImages(it.id)+sm.fileName)
                        }
                    }
                    closePreviewImage()
                    refreshExtraImageModels()
                }

            }

        }))
    }


    /**
     * Only hides the preview container; selectModel keeps the last tapped image.
     */
    fun closePreviewImage() {
        binding?.clBigImage?.visibility = View.GONE
    }

}
