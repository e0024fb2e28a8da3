package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.telveza.vrhouse.aicapture.datamodel.ChangeFloorBean
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.widget.FloorListAdapter
import com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel
import com.telveza.vrhouse.aicapture.widget.ItemRoomTypeViewModel
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.AppViewModel
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.databinding.ActEditPropertyInfoBinding
import com.telveza.vrhouse.measurement.feature.adapter.EditPropertyInfoAdapter
import com.telveza.vrhouse.measurement.feature.adapter.EditPropertyInfoFloorAdapter
import com.telveza.vrhouse.measurement.feature.adapter.ShowCapturePointWithDelete
import com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.ExteriorListActivity
import com.telveza.vrhouse.measurement.feature.permission.RequestPermissionActivity
import com.telveza.vrhouse.measurement.utils.CaptureActionUtil
import com.telveza.vrhouse.measurement.utils.PermissionUtil
import com.telveza.vrhouse.measurement.utils.PhoneInfoUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.FloorModel
import com.telveza.vrhouse.propertydatamodel.model.PropertyModel
import com.telveza.widget.longToast
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseActivity
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.loge
import com.ralmedex.stone.utils.UIUtils

import dagger.hilt.android.AndroidEntryPoint

import java.util.Date

import javax.inject.Inject

import kotlin.Pair
import kotlin.jvm.internal.Ref

@AndroidEntryPoint(BaseActivity::class)
class EditPropertyInfoActivity :
    Hilt_EditPropertyInfoActivity<ActEditPropertyInfoBinding, EditPropertyInfoViewModel>() {
    /**
     * Shared selected-property holder; set in afterViews, after every save and before upload, and
     * read by continue-capture, upload and the upload dialog classes.
     */
    @Inject
    lateinit var appViewModel: AppViewModel
    /**
     * Property being edited; stays null without a propertyId extra, and then the list setup and
     * most edit actions do nothing.
     */
    var mModel: PropertyModel? = null
    /**
     * Set once from the model's name in afterViews; nothing in this class writes it back to the
     * model.
     */
    val name = ObservableField("")

    /**
     * Choices for the rename dialog, rebuilt in afterViews from user config or a built-in fallback
     * list.
     */
    var constRoomTypes: MutableList<String> = mutableListOf()
    /**
     * Passed by reference to floorAdapter, so clearing or adding here changes that adapter's rows
     * once it is notified; holds the same FloorModel objects as mModel, not copies.
     */
    val mFloors = mutableListOf<FloorModel>()
    /**
     * Interior panoramas from both live and deleted floors, each tagged with its floor id and
     * deleted flag; filtered by floor id to fill panoramasAdapter.
     */
    val allRoomList = mutableListOf<ShowCapturePointWithDelete>()
    /**
     * Panoramas whose room name carries an exterior marker; unlike allRoomList they are shown all
     * together, whatever the selected floor.
     */
    val allWaijingRoomList = mutableListOf<ShowCapturePointWithDelete>()
    /**
     * These three start true and are all cleared together when the property's database state is
     * 10003.
     */
    val canAddTake = ObservableField(true)
    val allowModify = ObservableField(true)
    val allowUpload = ObservableField(true)
    /**
     * These three follow the selected panorama: false while it sits in a deleted floor, true again
     * after a restore.
     */
    val showRenameBtn = ObservableField(true)
    val showChangeFloorBtn = ObservableField(true)
    val deleteOrRestoreBtn = ObservableField(true)
    /**
     * Set to mono input in initWebView and passed to every image load in both viewers.
     */
    private val options = VrPanoramaView.Options()
    /**
     * Starts true only when the user config has configExtraNames; afterViews may clear it.
     */
    val exteriorPhoto = ObservableField(User.currentUser.userConfig.configExtraNames != null)
    /**
     * Panorama tap: closes the floor dropdown, loads the tapped room's image, and switches the
     * rename, change-floor and delete buttons plus the delete/restore icon by the room's deleted
     * flag.
     */
    val panoramasAdapter:EditPropertyInfoAdapter = EditPropertyInfoAdapter(
        mutableListOf(),
        ParamCommand {
            hideFloorRv()
            // Path is the property's panorama directory followed by the file name of the room's
            // first image; any other images of the room are not shown here.
            changeBitmap("${PropertyDataUtil.getPanoramaImagesPath(mModel?.id ?: "")}${it.room.panoramaImages.first().fileName}")
            showRenameBtn.set(!it.hasDeleted)
            showChangeFloorBtn.set(!it.hasDeleted)
            deleteOrRestoreBtn.set(!it.hasDeleted)
            binding?.deletePanorama?.setDrawable(
                if (it.hasDeleted) {
                    R.mipmap.restore_panorama
                } else R.mipmap.icon_edit_delete_panorama)
        }
    )
    /**
     * Exterior panorama tap only swaps the exterior viewer's image; it leaves the buttons and the
     * floor dropdown alone.
     */
    val exteriorPanoramasAdapter = EditPropertyInfoAdapter(
        mutableListOf(),
        ParamCommand {
            changeExteriorBitmap("${PropertyDataUtil.getPanoramaImagesPath(mModel?.id ?: "")}${it.room.panoramaImages.first().fileName}")
        }
    )

    /**
     * Shows mFloors itself; its select field marks the current floor and its command is set in
     * afterViews.
     */
    val floorAdapter = EditPropertyInfoFloorAdapter(mFloors)
    /**
     * Rows come from getFloorDataList each time changeFloor opens the dialog; the row click is set
     * in afterViews.
     */
    val changeFloorAdapter = FloorListAdapter(mutableListOf(), ParamCommand<ItemFloorViewModel> { })

    override fun onBackPressed() {
        // System back goes through the same route as back().
        back()
    }

    /**
     * Sends a VIEW intent for the home route instead of the default back behaviour; this method
     * does not finish the activity.
     */
    fun back() {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("kf://common/home")
        }
        startActivity(intent)
    }

    /**
     * Gives every item the same fixed offsets; with 5dp on each side, two neighbours end up 10dp
     * apart.
     */
    class EditPropertyItemDecoration(val paddingTop: Int, val paddingBottom: Int, val paddingLeft:Int, val paddingRight:Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The base call zeroes outRect, and every side is then overwritten.
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = paddingTop
            outRect.right = paddingRight
            outRect.left = paddingLeft
            outRect.bottom = paddingBottom
        }
    }

    /**
     * Setup order matters: binding and view model first, then the model and locks, viewer options,
     * room names, lists and adapters, the first floor's content, and last the button visibility
     * that depends on the lists.
     */
    override fun afterViews() {
        super.afterViews()
        binding = DataBindingUtil.setContentView(this, R.layout.act_edit_property_info)
        // Built with the default factory from this activity's own store, so it lives with this
        // screen.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(EditPropertyInfoViewModel::class.java)
        // The layout may not declare these variables, so a missing setter is ignored
        try {
            ActEditPropertyInfoBinding::class.java.getMethod("setView", this.javaClass).invoke(binding, this)
        } catch (e: Exception) {
        }
        try {
            ActEditPropertyInfoBinding::class.java.getMethod("setViewModel", EditPropertyInfoViewModel::class.java).invoke(binding, viewModel)
        } catch (e: Exception) {
        }
        // Lets LiveData in the layout follow this activity's lifecycle.
        binding?.lifecycleOwner = this

        // Without the extra, mModel stays null, the model block below is skipped, allRoomList
        // stays empty and the screen opens on the exterior panel.
        intent?.getStringExtra("propertyId")?.let {
            logd("123KF ->  propertyId: $it")
            mModel = PropertyDataUtil.readProperty(it)
            logd("123KF ->  propertyState: ${mModel?.taskState}")
            // The lock check uses the database record, not the model read just above; a missing
            // record leaves all flags true.
            PropertyDataUtil.getDBPropertyById(it)?.let { property ->
                if (property.propertyState == 10003) {
                    canAddTake.set(false)
                    allowModify.set(false)
                    allowUpload.set(false)
                    exteriorPhoto.set(false)
                }
                // Published here so capture and upload work on this property even before any save.
                appViewModel.selectedProperty.value = KFPropertyListEntity(property)
            }
        }

        // Runs before any image load so the mono option is already set.
        initWebView()

        constRoomTypes.clear()
        // Falls back to the built-in names only when configRoomNames is null; an empty configured
        // list gives an empty choice list.
        constRoomTypes.addAll(User.currentUser.userConfig.configRoomNames?.map{it.name} ?: arrayListOf(
            getString(R.string.app_rukou),
            getString(R.string.app_keting),
            getString(R.string.app_canting),
            getString(R.string.app_zoulang),
            getString(R.string.app_chufang),
            getString(R.string.app_zhuwo),
            getString(R.string.app_ciwo),
            getString(R.string.app_ciwo2),
            getString(R.string.app_ciwo3),
            getString(R.string.app_zhuwei),
            getString(R.string.app_kewei),
            getString(R.string.app_kewei2),
            getString(R.string.app_shufang),
            getString(R.string.app_chucangjian),
            getString(R.string.app_yimaojian),
            getString(R.string.app_cheku),
            getString(R.string.app_huayuan),
            getString(R.string.app_gelou),
            getString(R.string.app_menwai),
            getString(R.string.app_louti),
            getString(R.string.app_xiyifang),
            getString(R.string.app_bangongshi),
            getString(R.string.app_xiaofangzi),
            getString(R.string.app_guodao),
            getString(R.string.app_shipinfang),
            getString(R.string.app_jiatingfang),
            getString(R.string.app_guodao),
            getString(R.string.app_yangtai),
        ))

        // All list, adapter and dropdown setup needs a loaded model.
        mModel?.let {model ->
            name.set(model.name)
            binding?.ryPicList?.let{
                val manager = LinearLayoutManager(this)
                manager.orientation = RecyclerView.HORIZONTAL
                it.layoutManager = manager
            }
            binding?.ryExteriorPicList?.let{
                val manager = LinearLayoutManager(this)
                manager.orientation = RecyclerView.HORIZONTAL
                it.layoutManager = manager
            }
            binding?.rvFloor?.layoutManager = LinearLayoutManager(this)
            // Floor rows get 2dp above and below, so 4dp between rows; the panorama strips below
            // get 5dp on all sides.
            binding?.rvFloor?.addItemDecoration(EditPropertyItemDecoration(UIUtils.dp2px(2f), UIUtils.dp2px(2f), UIUtils.dp2px(0f), UIUtils.dp2px(0f)))
            binding?.ryPicList?.addItemDecoration(EditPropertyItemDecoration(UIUtils.dp2px(5f), UIUtils.dp2px(5f), UIUtils.dp2px(5f), UIUtils.dp2px(5f)))
            binding?.ryExteriorPicList?.addItemDecoration(EditPropertyItemDecoration(UIUtils.dp2px(5f), UIUtils.dp2px(5f), UIUtils.dp2px(5f), UIUtils.dp2px(5f)))
            binding?.ryPicList?.adapter = panoramasAdapter
            binding?.ryExteriorPicList?.adapter = exteriorPanoramasAdapter

            binding?.rvFloor?.adapter = floorAdapter

            // A room goes to the exterior list when its name contains "exterior", "Exterior" or
            // the third marker; for example "Front Exterior" does, while "Living room" goes to the
            // interior list.
            model.floors.forEach { floor ->
                floor.rooms.forEach { room ->
                    if(room.name.contains("exterior") || room.name.contains("Exterior") || room.name.contains("外景")){
                        allWaijingRoomList.add(ShowCapturePointWithDelete(room, false, floor.id))
                    } else {
                        allRoomList.add(ShowCapturePointWithDelete(room, false, floor.id))
                    }
                }

            }

            // Deleted floors reuse the id of the live floor they were split from (see
            // realDeletePanorama), so filtering by one floor id shows both its live and its
            // deleted rooms.
            model.deleteFloors.forEach { floor ->
                floor.rooms.forEach { room ->
                    if(room.name.contains("exterior") || room.name.contains("Exterior") || room.name.contains("外景")){
                        allWaijingRoomList.add(ShowCapturePointWithDelete(room, true, floor.id))
                    } else {
                        allRoomList.add(ShowCapturePointWithDelete(room, true, floor.id))
                    }
                }
            }

            // Live floors first, then deleted floors with new ids: live A, B and deleted B, C give
            // A, B, C.
            mFloors.addAll(model.floors)
            model.deleteFloors.forEach {
                if (mFloors.find { f -> f.id == it.id } == null) {
                    mFloors.add(it)
                }
            }

            panoramasAdapter.pid = model.id
            exteriorPanoramasAdapter.pid = model.id

            // The first entry opens selected, which is a live floor whenever the model has any.
            floorAdapter.select = mFloors.first()
            // A null allowModify counts as true; the config flag must also be set for editing.
            floorAdapter.allowEdit = User.currentUser.userConfig.allowNativeEditProperties && (allowModify.get() ?: true)
            binding?.stvCurrentFloor?.text = floorAdapter.select?.name
            // Pair.first 0 is a tap on the row: it selects that floor, updates the label, closes
            // the dropdown, rebuilds both panorama lists and preselects and loads the first item
            // of each.
            floorAdapter.paramCommand = ParamCommand { p ->
                val it = p.second
                // The edit icon (1) renames the floor
                if (p.first != 0) {
                    EditPropertyInfoFloorSelectCallback(this).call(p)
                    return@ParamCommand
                }
                floorAdapter.select = it
                binding?.stvCurrentFloor?.text = it.name
                hideFloorRv()

                // New lists go to the adapters so the master lists stay as built in afterViews.
                val allRoomListCopy = allRoomList.filter { r -> r.floorId == it.id }.toMutableList()
                val allWaijingRoomListCopy = allWaijingRoomList.toMutableList()

                exteriorPanoramasAdapter.setNewInstance(allWaijingRoomListCopy)
                panoramasAdapter.setNewInstance(allRoomListCopy)
                // An empty list leaves the viewer showing whatever image it had before.
                if (allWaijingRoomListCopy.isNotEmpty()) {
                    changeExteriorBitmap("${PropertyDataUtil.getPanoramaImagesPath(mModel?.id ?: "")}${allWaijingRoomListCopy.first().room.panoramaImages.first().fileName}")
                    exteriorPanoramasAdapter.select = allWaijingRoomListCopy.first()
                }
                if (allRoomListCopy.isNotEmpty()) {
                    changeBitmap("${PropertyDataUtil.getPanoramaImagesPath(mModel?.id ?: "")}${allRoomListCopy.first().room.panoramaImages.first().fileName}")
                    panoramasAdapter.select = allRoomListCopy.first()

                    // Only the icon is set from the new selection; the three button flags keep
                    // their last values.
                    binding?.deletePanorama?.setDrawable(
                        if (panoramasAdapter.select?.hasDeleted == true) {
                            R.mipmap.restore_panorama
                        } else R.mipmap.icon_edit_delete_panorama
                    )
                }
            }
            // Notified after the command is set, so the first row taps already go to it.
            floorAdapter.notifyDataSetChanged()

            // Same fill as a floor tap, run once for the initially selected floor.
            allRoomList.filter { it.floorId == floorAdapter.select?.id }.toMutableList().also { it1 ->
                val allWaijingRoomListCopy = allWaijingRoomList.toMutableList()

                exteriorPanoramasAdapter.setNewInstance(allWaijingRoomListCopy)
                panoramasAdapter.setNewInstance(it1)
                if (allWaijingRoomListCopy.isNotEmpty()) {
                    changeExteriorBitmap("${PropertyDataUtil.getPanoramaImagesPath(mModel?.id ?: "")}${allWaijingRoomListCopy.first().room.panoramaImages.first().fileName}")
                    exteriorPanoramasAdapter.select = allWaijingRoomListCopy.first()
                }
                if (it1.isNotEmpty()) {
                    changeBitmap("${PropertyDataUtil.getPanoramaImagesPath(mModel?.id ?: "")}${it1.first().room.panoramaImages.first().fileName}")
                    panoramasAdapter.select = it1.first()
                    binding?.deletePanorama?.setDrawable(
                        if(panoramasAdapter.select?.hasDeleted == true) R.mipmap.restore_panorama
                        else R.mipmap.icon_edit_delete_panorama
                    )
                }
            }


            // Dialog rows show each floor's room count and no drawable.
            changeFloorAdapter.showDrawable.set(false)
            changeFloorAdapter.showRoomSize.set(true)
            // Moves the selected panorama to the tapped floor: stored data is changed by its first
            // image file name, then the same move is made in mModel when the room is live, on
            // another floor, and the target is a live floor.
            changeFloorAdapter.setOnItemClickListener { _, _, position ->
                changeFloorAdapter.data[position].bean.let {
                    PropertyDataUtil.moveRoomToAnotherFloor(model.id, panoramasAdapter.select?.room?.panoramaImages?.firstOrNull()?.fileName ?: "", it.floorId)
                    // The same move in the model held here, so a later save keeps it
                    panoramasAdapter.select?.takeIf { s -> !s.hasDeleted && s.floorId != it.floorId }?.let { s ->
                        model.floors.find { f -> f.id == it.floorId }?.let { target ->
                            model.floors.find { f -> f.id == s.floorId }?.rooms?.remove(s.room)
                            target.rooms.add(s.room)
                            s.floorId = target.id
                            // The moved room's floorId now differs, so it drops out of the list:
                            // viewing A and moving a room to B removes it from A's list.
                            panoramasAdapter.setNewInstance(allRoomList.filter { r -> r.floorId == floorAdapter.select?.id }.toMutableList())
                        }
                    }

                    // mFloors holds the model's own FloorModel objects, so this time stamp, in
                    // milliseconds as a string, lands in the model too.
                    val mFloor = mFloors.find { f -> f.id == it.floorId }
                    if (mFloor != null) {
                        mFloor.updateTime = Date().time.toString()
                    }
                    hideFloorRv()
                }
            }

        }

        // Edit entry needs both the user config permission and an unlocked property.
        binding?.stvEdit?.isVisible = User.currentUser.userConfig.allowNativeEditProperties && (allowModify.get() ?: true)
        // The exterior entry is shown only when at least one exterior panorama exists.
        binding?.stvExterior?.isVisible = allWaijingRoomList.isNotEmpty()

        // With no interior panoramas the screen opens on the exterior panel with its own bottom
        // bar, while the usual exterior bar stays invisible.
        if(allRoomList.isEmpty()){
            exterior()
            binding?.clZhiyouExteriorBottom?.visibility =  View.VISIBLE
            binding?.clExteriorBottom1?.visibility =  View.INVISIBLE
        }

    }

    /**
     * Writes the model, then rereads the database record and republishes it, so later capture and
     * upload steps see the saved state; with no record the old selection stays.
     */
    fun saveProperty(propertyId: String, model: PropertyModel) {
        PropertyDataUtil.savePropertyInfo(propertyId, model)
        PropertyDataUtil.getDBPropertyById(propertyId)?.let { property ->
            appViewModel.selectedProperty.value = KFPropertyListEntity(property)
        }
    }

    /**
     * 初始化全景图控件配置
     */
    private fun initWebView() {
        binding?.picWebview?.apply {
            setInfoButtonEnabled(false)
            setFullscreenButtonEnabled(false)
            setStereoModeButtonEnabled(false)
        }
        binding?.picExteriorWebview?.apply {
            setInfoButtonEnabled(false)
            setFullscreenButtonEnabled(false)
            setStereoModeButtonEnabled(false)
        }

        options.inputType = VrPanoramaView.Options.TYPE_MONO
    }

    //加载图片
    fun changeBitmap(path: String) {
        logd("123KF ->  changeBitmap: path: $path")
        (BitmapFactory.decodeFile(path))?.let {
            logd("123KF http: bitmap is not null")
            binding?.picWebview?.loadImageFromBitmap(it, options)
        }
    }
    private fun changeExteriorBitmap(path: String) {
        logd("123KF ->  changeExteriorBitmap: path: $path")
        (BitmapFactory.decodeFile(path))?.let {
            logd("123KF http: Exteriorbitmap is not null")
            binding?.picExteriorWebview?.loadImageFromBitmap(it, options)
        }
    }

    /**
     * Toggles between the two bottom bars; INVISIBLE keeps each bar's layout space.
     */
    fun edit() {
        hideFloorRv()
        if (binding?.clBottom1?.visibility == View.VISIBLE) {
            binding?.clBottom1?.visibility =  View.INVISIBLE
            binding?.clBottom2?.visibility =  View.VISIBLE
        } else {
            binding?.clBottom2?.visibility =  View.INVISIBLE
            binding?.clBottom1?.visibility =  View.VISIBLE
        }
    }

    /**
     * Reverse of exitExterior: exterior panel shown, interior panel removed from layout.
     */
    fun exterior() {
        binding?.clExterior?.visibility = View.VISIBLE
        binding?.clNeijing?.visibility = View.GONE
    }

    /**
     * Without camera and storage permission it opens the permission screen with the target page
     * name and a JSON list of the permissions to ask for; otherwise it opens the exterior list
     * directly. Both carry the property id, and nothing happens while mModel is null.
     */
    fun exteriorPhoto() {
        mModel?.let { model ->
            if (!PermissionUtil.checkCameraAndReadWritePermission()) {
                val intent = Intent(this, RequestPermissionActivity::class.java)
                intent.putExtra("SuccessPage", "ExteriorListActivity")
                // From API 33 READ_MEDIA_IMAGES takes the place of the external storage read and
                // write permissions.
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.putExtra(
                        "NeedPermissions", Gson().toJson(
                            mutableListOf(
                                android.Manifest.permission.READ_MEDIA_IMAGES,
                                android.Manifest.permission.CAMERA
                            )
                        )
                    )
                } else {
                    intent.putExtra(
                        "NeedPermissions", Gson().toJson(
                            mutableListOf(
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.CAMERA,
                            )
                        )
                    )
                }
                intent.putExtra("propertyId", model.id)
                startActivity(intent)
            } else {
                val intent = Intent(this, ExteriorListActivity::class.java)
                intent.putExtra("propertyId", model.id)
                startActivity(intent)
            }
        }
    }

    fun exitExterior() {
        binding?.clNeijing?.visibility = View.VISIBLE
        binding?.clExterior?.visibility = View.GONE
    }

    //头部滚动栏收起
    fun hideFloorRv() {
        // Called first by most actions so the floor dropdown closes before anything else changes.
        binding?.rvFloor?.isVisible = false
        binding?.stvCurrentFloor?.setDrawable(R.mipmap.app_show_floors)
    }

    //头部滚动栏展开或收起
    fun showFloorList() {
        // Flips the dropdown; the icon and rebuild below read the new visibility.
        binding?.rvFloor?.isVisible = binding?.rvFloor?.visibility != View.VISIBLE

        binding?.stvCurrentFloor?.setDrawable(
            if(binding?.rvFloor?.visibility == View.VISIBLE) R.mipmap.edit_floor_name_pulldown
            else R.mipmap.app_show_floors
        )

        // On opening, mFloors is rebuilt from the model so floors added or removed by deletes and
        // restores show up.
        if (binding?.rvFloor?.visibility == View.VISIBLE) {
            mModel?.let {
                mFloors.clear()
                mFloors.addAll(it.floors)
                it.deleteFloors.forEach {f->
                    if (mFloors.find { f2 -> f2.id == f.id } == null) {
                        mFloors.add(f)
                    }
                }
                // Selection is matched by name to the label: with label "2F" the first floor named
                // "2F" wins, and no match leaves nothing selected.
                floorAdapter.select = mFloors.find {f -> f.name == binding?.stvCurrentFloor?.text }
                floorAdapter.notifyDataSetChanged()
            }
        }
    }

    //修改房间名称弹窗
    fun editName() {
        // The dialog offers constRoomTypes; the chosen name reaches changeRoomName.
        hideFloorRv()

        DlgManager.openAddRoomType(this,
            constRoomTypes.map { ItemRoomTypeViewModel(it) }.toMutableList(),
            ParamCommand(EditNameAction(this, this, mutableMapOf())))
    }

    //更改房间名称
    fun changeRoomName(newName: String) {
        // The adapter item holds the model's own room object, so this rename is in mModel and the
        // save below keeps it. Lists are not re-sorted, so a new name with an exterior marker does
        // not move the room to the exterior list.
        panoramasAdapter.select?.room?.name = newName
        panoramasAdapter.notifyDataSetChanged()
        // The save runs even when no panorama is selected.
        mModel?.let{ saveProperty(it.id, it)}
    }

    //继续拍摄
    fun continueCapture() {
        // Config may demand a bound camera; then only the dialog is shown and capture does not
        // start. Any exception is logged, not rethrown.
        hideFloorRv()
        try {
            if(User.currentUser.userConfig.userMustBindCamera){
                openBindCameraDialog()
            }else {
                gotoContinueCapture()
            }
        }catch (e : Exception){
            loge(e, "continueCapture")
        }
    }

    fun gotoContinueCapture() {
        // Nothing happens when no property is selected.
        appViewModel.selectedProperty.value?.let { property->
            ioRun { continueCaptureFor(property) }
        }
    }

    internal fun createSupplementProperty(floorName: String) {
        appViewModel.selectedProperty.value?.let {
            // Nothing happens when no property is selected.
            CaptureActionUtil.createSupplementProperty(this,it, floorName)
        }
    }

    fun openBindCameraDialog() {
        User.currentUser.userConfig.userBanBindCamera.let {
            // A user barred from binding gets a one-button notice with no action; other users get
            // a two-button dialog.
            if (it) {
                val dialog = MiddleDialog(MiddleDialog.DialogType.WITH_ONE_BUTTON)
                dialog.title.set(this.getString(R.string.app_remind))
                dialog.middleText.set(this.getString(R.string.app_please_bind_first_camera))
                dialog.activeText.set(this.getString(R.string.app_confirm))
                dialog.toShow(supportFragmentManager, ParamCommand<Pair<Int, String>> { })
            } else {
                val dialog = MiddleDialog(MiddleDialog.DialogType.WITH_TWO_BUTTON)
                dialog.title.set(this.getString(R.string.app_remind))
                dialog.middleText.set(this.getString(R.string.app_please_bind_first_camera))
                dialog.activeText.set(this.getString(R.string.app_go_to_bind))
                dialog.inactiveText.set(this.getString(R.string.app_cancel))
                dialog.toShow(supportFragmentManager, ParamCommand<Pair<Int, String>> { result ->
                    if(result.first == 0){
                        User.currentUser.toContinueShoot = true
                    }
                })
            }
        }
    }


    fun checkRepeatOnCloud() {
        // Offline, a one-button dialog offers the system settings screen instead of checking.
        if (PhoneInfoUtil.checkIsNormalNet()) {
            appViewModel.selectedProperty.value?.let {
                // The model is reread from storage by the selected property's id rather than taken
                // from mModel.
                val property = PropertyDataUtil.readProperty(it.propertyId)
                var content:String = ""
                var toDeleteMore = false

                ioRun {
                    toDeleteMore = property?.deleteFloors?.isNotEmpty() == true
                    content = property?.name ?: it.propertyId
                    logd("123KF ->  checkRepeatOnCloud: $content, toDeleteMore: $toDeleteMore")
                    // The check gets a fresh BooleanRef and an ObjectRef preloaded with the
                    // selected record's houseLayout; both are mutable boxes the call can update.
                    checkHouseLayoutOnCloud(it, Ref.BooleanRef(), property, Ref.ObjectRef<String>().apply { element = it.houseLayout })
                }


            }

        }else{
            DlgManager.openOneButton(this, getString(R.string.app_change_network), ParamCommand<Pair<Int, String>> {
                if(it.first == 0){
                    //打开设置页面
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            })
        }
    }

    //上传
    fun uploadProperty() {
        // Refreshes the selected record from the database first, so the check sees the latest
        // state.
        mModel?.let {
            PropertyDataUtil.getDBPropertyById(it.id)?.let { property ->
                appViewModel.selectedProperty.value = KFPropertyListEntity(property)
            }
        }

        hideFloorRv()
        logd("uploadProperty")
        // Exceptions thrown while starting the check become a log entry and an upload-error toast.
        try {
            checkRepeatOnCloud()
        }catch (e : Exception){
            loge(e, "uploadProperty")
            getString(R.string.app_upload_error).longToast()
        }
    }

    /**
     * Fills the dialog with every floor, marking the current one; the move itself happens in the
     * row click set in afterViews, and dialog result 0 only refreshes both lists.
     */
    fun changeFloor() {
        hideFloorRv()
        val activity = this
        mModel?.let {
            changeFloorAdapter.setNewInstance(getFloorDataList(floorAdapter.select?.id ?: ""))
            DlgManager.openFloorList(activity as FragmentActivity, changeFloorAdapter,
                ParamCommand<Pair<Int, String>> { result ->
                    if (result.first == 0) {
                        floorAdapter.notifyDataSetChanged()
                        panoramasAdapter.notifyDataSetChanged()
                    }
                })
        }
    }

    //移入回收站 or 恢复
    fun deleteOrRestorePanorama() {
        hideFloorRv()
        // Needs both a selection and a loaded model; the deleted flag decides delete or restore.
        if (panoramasAdapter.select != null && mModel != null) {
            if (panoramasAdapter.select?.hasDeleted == true) {
                restorePanorama()
            } else {
                deletePanorama()
            }
        }
    }

    //删除（移入回收站）全景图
    fun deletePanorama() {
        val activity = this
        val dialog = MiddleDialog(MiddleDialog.DialogType.WITH_TWO_BUTTON)
        dialog.inactiveText.set(activity.getString(R.string.app_cancel))
        dialog.activeText.set(activity.getString(R.string.app_sure))
        dialog.title.set(activity.getString(R.string.app_sure_to_delete_photo))
        // Only result 0 deletes; any other result leaves the panorama as it is.
        dialog.toShow(activity.supportFragmentManager, ParamCommand<Pair<Int, String>> {
            if(it.first == 0){ realDeletePanorama() }
        })

    }

    /**
     * Moves the selected room object from its live floor to the deleted floor with the same id,
     * creating that floor with the live floor's id, name and groupIds if needed. Example: live 1F
     * holds only R1; after delete, deleteFloors has 1F with R1, live 1F is empty and
     * cleanEmptyFloorAndSave removes it.
     */
    fun realDeletePanorama() {
        if (panoramasAdapter.select != null) {
            mModel?.let { model ->
                model.floors.find { it.id == panoramasAdapter.select?.floorId }?.let { floor ->
                    val deleteFloor = (model.deleteFloors.find { it.id == panoramasAdapter.select?.floorId } ?: FloorModel().apply {
                        id = floor.id
                        name = floor.name
                        groupIds.addAll(floor.groupIds)

                        model.deleteFloors.add(this)
                    }).apply {
                        rooms.add(panoramasAdapter.select!!.room)
                    }

                    floor.rooms.remove(panoramasAdapter.select!!.room)

                    panoramasAdapter.select?.hasDeleted = true
                    // Ids match, so the floor id stays the same and the current floor's list still
                    // shows the room, now flagged.
                    panoramasAdapter.select?.floorId = deleteFloor.id

                    // Stored task data is updated by the room's first image file name, with true
                    // for delete.
                    PropertyDataUtil.deleteOrAddTask(model.id, panoramasAdapter.select!!.room.panoramaImages.first().fileName, true)

                    showRenameBtn.set(false)
                    showChangeFloorBtn.set(false)
                    deleteOrRestoreBtn.set(false)

                    binding?.deletePanorama?.setDrawable(R.mipmap.restore_panorama)
                }


                cleanEmptyFloorAndSave(model)



                panoramasAdapter.notifyDataSetChanged()
            }
        }
    }

    //恢复全景图
    fun restorePanorama() {
        if (panoramasAdapter.select != null) {
            mModel?.let { model ->
                model.deleteFloors.find { it.id == panoramasAdapter.select?.floorId }?.let { floor ->
                    (model.floors.find { it.id == panoramasAdapter.select?.floorId } ?: FloorModel().apply {
                        id = floor.id
                        name = floor.name
                        groupIds.addAll(floor.groupIds)

                        model.floors.add(this)
                    }).apply {
                        rooms.add(panoramasAdapter.select!!.room)
                    }

                    floor.rooms.remove(panoramasAdapter.select!!.room)

                    panoramasAdapter.select?.hasDeleted = false

                    PropertyDataUtil.deleteOrAddTask(model.id, panoramasAdapter.select!!.room.panoramaImages.first().fileName, false)

                    showRenameBtn.set(true)
                    showChangeFloorBtn.set(true)
                    deleteOrRestoreBtn.set(true)

                    binding?.deletePanorama?.setDrawable(R.mipmap.icon_edit_delete_panorama)
                }

                cleanEmptyFloorAndSave(model)

                panoramasAdapter.notifyDataSetChanged()
            }
        }
    }



    /**
     * One row per live floor, then one per deleted floor with a new id; the count is only that
     * entry's rooms, so live 1F with 3 rooms and deleted 1F with 2 shows "3". The last argument
     * marks the current floor.
     */
    fun getFloorDataList(currentFloorId: String): MutableList<ItemFloorViewModel> {
        val list = mutableListOf<ChangeFloorBean>()
        mModel?.let {
            it.floors.forEach {
                list.add(ChangeFloorBean(it.name, it.rooms.size.toString(), it.id, it.id == currentFloorId))
            }

            it.deleteFloors.forEach {
                if (list.find { f -> f.floorId == it.id } == null) {
                    list.add(ChangeFloorBean(it.name, it.rooms.size.toString(), it.id, it.id == currentFloorId))
                }
            }
        }
        return list.map { ItemFloorViewModel(it) }.toMutableList()
    }

    /**
     * filter builds a snapshot first, so removing from the lists inside forEach is fine; floors
     * are also dropped from mFloors so the dropdown matches the model before the save.
     */
    fun cleanEmptyFloorAndSave(model: PropertyModel) {
        model.floors.filter { it.rooms.isEmpty() }.forEach {
            model.floors.remove(it)
            mFloors.remove(it)
        }
        model.deleteFloors.filter { it.rooms.isEmpty() }.forEach {
            model.deleteFloors.remove(it)
            mFloors.remove(it)
        }
        saveProperty(model.id, model)
    }

    fun editWaijing() {
    }
}


/**
 * What the upload dialogs of this screen share: the property, the screen and the checked layout.
 */
class UploadDialogContext(
    val entity: KFPropertyListEntity,
    val activity: EditPropertyInfoActivity,
    val layout: Ref.ObjectRef<String>
)

/**
 * Null when no property is selected; the layout is wrapped in a new ObjectRef for each dialog
 * context.
 */
private fun EditPropertyInfoActivity.uploadDialogContext(layout: String): UploadDialogContext? =
    appViewModel.selectedProperty.value?.let {
        UploadDialogContext(it, this, Ref.ObjectRef<String>().apply { element = layout })
    }

/** The layout check's result: confirm upload, or the mismatch notice. */
class ShowLayoutCheckResult(
    private val triple: Triple<String, String, Boolean>,
    private val activity: EditPropertyInfoActivity
) : Runnable {
    override fun run() {
        // The first element of the triple is used as the layout; nothing is shown without a
        // selected property.
        activity.uploadDialogContext(triple.first)?.let {
            LayoutCheckResultDialog(triple, it).run()
        }
    }
}

/** No layout check: straight to the upload confirmation. */
class ShowUploadConfirm(private val activity: EditPropertyInfoActivity) : Runnable {
    override fun run() {
        // Uses the selected record's own houseLayout; nothing is shown without a selected
        // property.
        activity.appViewModel.selectedProperty.value?.let {
            activity.uploadDialogContext(it.houseLayout)?.let { outer -> ConfirmUploadAction(outer).run() }
        }
    }
}
