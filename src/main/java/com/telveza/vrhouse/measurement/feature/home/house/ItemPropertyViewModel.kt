/*
 * Builds the bindable display state for one property card from a KFPropertyListEntity. The fields
 * start from the entity's values, and then the init block does most of the work. It formats the
 * creation time, reads an optional appointment date from the entity's JSON extras, and branches on
 * propertyState. Each branch sets the status label, two status colors and up to three action
 * buttons through showState and showButtons. Some branches also read local property data to extend
 * the photo count. All of this runs at construction, so UIUtils strings and User.currentUser must
 * already be usable. Later, afterMakeFailSupplement can overwrite the photo count and the buttons.
 */
package com.telveza.vrhouse.measurement.feature.home.house

import android.graphics.Color
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.db.PropertyDBEntity
import com.ralmedex.stone.utils.logd
import com.ralmedex.stone.utils.utc2Local
import com.ralmedex.stone.utils.UIUtils
import java.util.Locale
import org.json.JSONObject

/**
 * Every observable here is filled once during construction, apart from photoCount and the button
 * slots, which afterMakeFailSupplement may replace later.
 */
class ItemPropertyViewModel(val property: KFPropertyListEntity){
    var name: ObservableField<String> = ObservableField(property.propertyName)
    /**
     * Holds the local-time form of the creation date and is set unconditionally in init, even when
     * sortTime formatting fails; "--" is only its initial value.
     */
    var time: ObservableField<String> = ObservableField("--")
    /**
     * Stays "--" whenever the date is blank or the parsing in init throws, for example when there
     * is no time token or the date part yields fewer than 10 characters.
     */
    var sortTime: ObservableField<String> = ObservableField("--")
    var id: ObservableField<String> = ObservableField("ID：" + property.customerPropertyId)
    /**
     * Initial count text is pointNum followed directly by the unit string; several states later
     * append an exterior-image count to it.
     */
    var photoCount: ObservableField<String> = ObservableField("${property.pointNum}${UIUtils.getString(R.string.app_zhang)}")

    /**
     * Same count as photoCount but prefixed by the exterior label and a space; init never changes
     * it.
     */
    var extraPhotoCount: ObservableField<String> = ObservableField("${UIUtils.getString(R.string.itempropertyviewmodel_exterior)} ${property.pointNum}${UIUtils.getString(R.string.app_zhang)}")
    var status: ObservableField<String> = ObservableField("")
    var appointmentDate: ObservableField<String> = ObservableField("")
    /**
     * Start and end colors always change together through showState; white is only the initial
     * value.
     */
    var statusStartColor: ObservableInt = ObservableInt(Color.WHITE)
    var statusEndColor: ObservableInt = ObservableInt(Color.WHITE)

    /**
     * Label text followed by ':' and the raw orderTime; shown only when showOrderTime is true.
     */
    var orderTime: ObservableField<String> = ObservableField("${"预约拍摄时间"}:${property.orderTime}")
    var deadLineTime: ObservableField<String> = ObservableField("${"到期时间"}:${property.deadline}")
    /**
     * A value of "1970-01-01" or a blank string hides the line; showDeadLineTime applies the same
     * rule to deadline.
     */
    var showOrderTime: Boolean = property.orderTime != "1970-01-01" && property.orderTime.isNotBlank()
    var showDeadLineTime: Boolean = property.deadline != "1970-01-01" && property.deadline.isNotBlank()

    /**
     * Empty when propertyState is 9000, otherwise the entity's cover path unchanged.
     */
    var coverImagePath: ObservableField<String> = ObservableField(if (property.propertyState != 9000) property.coverImagePath else "")
    /**
     * For states other than 9000, the cover path with "/Landscape.jpg" replaced by "/Cover.jpg"; a
     * path without that segment passes through unchanged.
     */
    var errorImagePath: ObservableField<String> = ObservableField(if (property.propertyState == 9000) "" else property.coverImagePath.replace("/Landscape.jpg", "/Cover.jpg"))

    /**
     * Three text/image slots for action buttons, filled only by showButtons; empty text and -1 are
     * the values showButtons uses for an unused slot.
     */
    var firstText: ObservableField<String> = ObservableField("")
    var firstSrc: ObservableInt = ObservableInt(-1)
    var secondText: ObservableField<String> = ObservableField("")
    var secondSrc: ObservableInt = ObservableInt(-1)
    var thirdText: ObservableField<String> = ObservableField("")
    var thirdSrc: ObservableInt = ObservableInt(-1)

    /**
     * Colors come in light/dark pairs, and each state passes one pair to showState as start and
     * end color.
     */
    var redFF8282 = Color.parseColor("#FF8282")
    var redDC4545 = Color.parseColor("#DC4545")
    var grayC3C3C3 = Color.parseColor("#C3C3C3")
    var grayA4A4A4 = Color.parseColor("#A4A4A4")
    var orangeFFBB00 = Color.parseColor("#FFBB00")
    var orangeE88C00 = Color.parseColor("#E88C00")
    var yellowFFDB00 = Color.parseColor("#FFDB00")
    var yellowEDC100 = Color.parseColor("#EDC100")
    var blue00BCFF = Color.parseColor("#00BCFF")
    var blue008BED = Color.parseColor("#008BED")
    var green42CEA8 = Color.parseColor("#42CEA8")
    var green2BC689 = Color.parseColor("#2BC689")

    init {
        // Expected to be "date time" separated by spaces; the code below indexes the second token
        // and splits the first on '/'.
        val dateDesc = property.createPropertyDate.utc2Local()
        try {
            if (dateDesc.isNotBlank()) {
                val result = StringBuilder()
                val dateArray = dateDesc.split(" ")
                // 09:21
                val timeDesc = dateArray[1]
                val output = StringBuilder()
                // When the time token carries one of these two-character prefixes, the hour begins
                // at index 2, so "上午9:21" gives head "9".
                if (timeDesc.contains("上午") || timeDesc.contains("下午")) {
                    val head = timeDesc.substring(2, timeDesc.indexOf(":"))
                    if (head.toInt() < 10) {
                        output.append(timeDesc)
                        // Pads a one-digit hour in place: "上午9:21" becomes "上午09:21". Without a
                        // prefix, as in "9:21", the time is copied unchanged.
                        output.insert(2, "0")
                    } else {
                        output.append(timeDesc)
                    }
                } else {
                    output.append(timeDesc)
                }

                // 1/2/2018 --> 01/02/2018
                dateArray.first().split("/").forEach {
                    // Each date part below 10 gets a leading zero, so "1/2/2018" builds
                    // "01/02/2018/". A non-numeric part throws here, and the catch leaves sortTime
                    // at "--".
                    if (it.toInt() < 10) {
                        result.append("0$it/")
                    } else {
                        result.append("$it/")
                    }
                }
                // The first 10 characters drop the trailing '/', giving for example "01/02/2018
                // 09:21".
                sortTime.set(result.substring(0, 10) + " " + output)
            }
        } catch (e: Exception) {
        }
        time.set(dateDesc)
        // A non-blank propertyEditor config switches the shared button to the edit/publish label
        // with the edit icon; otherwise it uses the link label with the link icon.
        val shareLinkEditable = User.currentUser.userConfig.propertyEditor.isNotBlank()
        val shareButton = UIUtils.getString(if (shareLinkEditable) R.string.app_house_edit_publish else R.string.app_house_link)
        val icon = if (shareLinkEditable) R.mipmap.edit_black else R.mipmap.link_black
        if (User.isAiJia()) {
            id.set("ID：" + this.property.customerPropertyId)
        }
        try {
            // A blank value or malformed JSON leaves appointmentDate empty, because any parse
            // exception is caught.
            if (property.additionalData.isNotBlank()) {
                val additionalData = JSONObject(property.additionalData)
                if (additionalData.has("appointmentDate")) {
                    appointmentDate.set(additionalData.getString("appointmentDate"))
                }
            }
        } catch (e: Exception) {
        }

        // Each branch calls showState once and showButtons at least once. Branches that call
        // showButtons() with no arguments clear all three button slots.
        when (property.propertyState) {
            0 -> {
                showState(UIUtils.getString(R.string.app_upload_error), redFF8282, redDC4545)
                showButtons()
            }
            10007 -> {
                showState(UIUtils.getString(R.string.app_status_albackup), orangeFFBB00, orangeE88C00)
                showButtons()
            }
            9000 -> {
                showState(UIUtils.getString(R.string.app_status_wait), grayC3C3C3, grayA4A4A4)
                // Only this state shows a capture button; for 9000 the cover and error image paths
                // were also left empty above.
                showButtons(UIUtils.getString(R.string.app_capture), R.mipmap.photo_black)
            }
            10001 -> {
                // A propertyId containing "-supplement" replaces the status text with the
                // continue-patch label; states 10001 and 10002 both apply this check.
                val statusText = if (property.propertyId.contains("-supplement")) {
                    UIUtils.getString(R.string.app_continue_patch_property)
                } else {
                    UIUtils.getString(R.string.app_status_wait_upload)
                }
                showState(statusText, yellowFFDB00, yellowEDC100)
                showButtons(UIUtils.getString(R.string.app_upload), R.mipmap.upload_black,
                        UIUtils.getString(R.string.app_continue_patch), R.mipmap.app_continue_capture)
                // Reads the locally stored property model. A null result leaves photoCount as
                // initialised; a non-null result can add the exterior image count.
                val propertyModel = PropertyDataUtil.readProperty(property.propertyId)
                if (propertyModel != null) {
                    // Appends " | ", the exterior label, the count and the unit. For example, 12
                    // points and 3 extra images become "12<unit> | <exterior>3 <unit>".
                    if (propertyModel.extraImages.isNotEmpty()) {
                        photoCount.set("${photoCount.get()} | ${UIUtils.getString(R.string.itempropertyviewmodel_exterior)}${propertyModel.extraImages.size} ${UIUtils.getString(R.string.app_zhang)}")
                    } else {
                        // With no extra images the text is set to its own current value, so
                        // nothing visible changes.
                        photoCount.set("${photoCount.get()}")
                    }
                }
            }
            10002 -> {
                val statusText = if (property.propertyId.contains("-supplement")) {
                    UIUtils.getString(R.string.app_continue_patch_property)
                } else {
                    UIUtils.getString(R.string.app_building_room)
                }
                showState(statusText, blue00BCFF, blue008BED)
                showButtons(UIUtils.getString(R.string.app_upload), R.mipmap.upload_black,
                        UIUtils.getString(R.string.app_continue_patch), R.mipmap.app_continue_capture)
                val propertyModel = PropertyDataUtil.readProperty(property.propertyId)
                if (propertyModel != null) {
                    if (propertyModel.extraImages.isNotEmpty()) {
                        photoCount.set("${photoCount.get()} | ${UIUtils.getString(R.string.itempropertyviewmodel_exterior)}${propertyModel.extraImages.size} ${UIUtils.getString(R.string.app_zhang)}")
                    } else {
                        photoCount.set("${photoCount.get()}")
                    }
                }
            }
            10003 -> {
                showState(UIUtils.getString(R.string.app_status_alupload), orangeFFBB00, orangeE88C00)
                showButtons()
            }
            11000 -> {
                showState(UIUtils.getString(R.string.app_wait_charge), yellowFFDB00, yellowEDC100)
                showButtons()
            }
            30000 -> {
                showState(UIUtils.getString(R.string.app_wait_to_do), yellowFFDB00, yellowEDC100)
                // The states 20000, 30000, 40000 and non-AiJia 45000 share this rule: one share
                // button when editing is enabled or sharing is not turned off, otherwise no
                // buttons.
                if (shareLinkEditable || !User.currentUser.userConfig.noShare) {
                    showButtons(shareButton, icon)
                } else {
                    showButtons()
                }
            }
            10006 -> {
                showState(UIUtils.getString(R.string.app_already_cancel), redFF8282, redDC4545)
                showButtons(UIUtils.getString(R.string.app_backup), R.mipmap.upload_black)
            }
            40000 -> {
                showState(UIUtils.getString(R.string.app_makeing), yellowFFDB00, yellowEDC100)
                if (shareLinkEditable || !User.currentUser.userConfig.noShare) {
                    showButtons(shareButton, icon)
                } else {
                    showButtons()
                }
            }
            45000 -> {
                // For AiJia users this state shows the mosaic label and a mosaic button instead of
                // the share rule.
                if (User.isAiJia()) {
                    showState(UIUtils.getString(R.string.app_home_tab_mosaic), yellowFFDB00, yellowEDC100)
                    showButtons(UIUtils.getString(R.string.app_mosaic), R.mipmap.app_aijia_mosaic)
                } else {
                    showState(UIUtils.getString(R.string.app_wait_check), yellowFFDB00, yellowEDC100)
                    if (shareLinkEditable || !User.currentUser.userConfig.noShare) {
                        showButtons(shareButton, icon)
                    } else {
                        showButtons()
                    }
                }
            }
            50000 -> {
                showState(UIUtils.getString(R.string.app_finish_to_do), green42CEA8, green2BC689)
                // Unlike the other share branches, this state ignores shareLinkEditable and always
                // uses the link label and link icon.
                if (!User.currentUser.userConfig.noShare) {
                    showButtons(UIUtils.getString(R.string.app_house_link), R.mipmap.link_black)
                } else {
                    showButtons()
                }
            }
            20000 -> {
                showState(UIUtils.getString(R.string.app_status_alupload), orangeFFBB00, orangeE88C00)
                if (shareLinkEditable || !User.currentUser.userConfig.noShare) {
                    showButtons(shareButton, icon)
                } else {
                    showButtons()
                }
            }
            51000 -> {
                showState(UIUtils.getString(R.string.app_cancel_to_do), redFF8282, redDC4545)
                showButtons()
            }
            10004 -> {
                showState(UIUtils.getString(R.string.app_status_fail), redFF8282, redDC4545)
                showButtons(UIUtils.getString(R.string.app_upload_again), R.mipmap.upload_black,
                        UIUtils.getString(R.string.app_house_error), R.mipmap.reason_black,
                        UIUtils.getString(R.string.app_continue_patch), R.mipmap.app_continue_capture)

                val propertyModel = PropertyDataUtil.readProperty(property.propertyId)
                if (propertyModel != null) {
                    if (propertyModel.extraImages.isNotEmpty()) {
                        photoCount.set("${photoCount.get()} | ${UIUtils.getString(R.string.itempropertyviewmodel_exterior)}${propertyModel.extraImages.size} ${UIUtils.getString(R.string.app_zhang)}")
                    } else {
                        photoCount.set("${photoCount.get()}")
                    }
                }
            }
            52000 -> {
                showState(UIUtils.getString(R.string.app_status_fail), redFF8282, redDC4545)
                if ("_123kanfang" != "_123kanfang") {
                    showButtons(UIUtils.getString(R.string.app_house_error), R.mipmap.reason_black)
                } else {
                    // Looks for a local database entry whose id is this propertyId with
                    // "-supplement" appended; its presence decides both the button set and the
                    // count format.
                    val supplementDB = PropertyDataUtil.getDBPropertyById("${property.propertyId}-supplement")
                    if (supplementDB == null) {
                        // Without a supplement entry, a Japanese default locale gets two buttons
                        // (error reason, continue patch); other locales get three, with a report
                        // button first.
                        if (Locale.getDefault().language == Locale.JAPAN.language) {
                            showButtons(UIUtils.getString(R.string.app_house_error), R.mipmap.reason_black,
                                    UIUtils.getString(R.string.app_continue_patch), R.mipmap.app_continue_capture)
                        } else {
                            showButtons(UIUtils.getString(R.string.app_house_report), R.mipmap.edit_black,
                                    UIUtils.getString(R.string.app_house_error), R.mipmap.reason_black,
                                    UIUtils.getString(R.string.app_continue_patch), R.mipmap.app_continue_capture)
                        }
                    } else {
                        // extraNum of the supplement entry decides whether the new-exterior count
                        // is shown.
                        val extraCount = supplementDB.extraNum
                        logd("123KF-> run 52000 extraCount:$extraCount")
                        if (extraCount > 0) {
                            // Combines the original and supplement point counts, for example
                            // pointNum 12, supplement 3 and extraNum 2 give "12 (+3) <unit> | <new
                            // exterior>2 <unit>".
                            photoCount.set("${property.pointNum} (+${supplementDB.pointNum}) ${UIUtils.getString(R.string.app_zhang)} | ${UIUtils.getString(R.string.itempropertyviewmodel_new_exterior)}${extraCount} ${UIUtils.getString(R.string.app_zhang)}")
                        } else {
                            photoCount.set("${property.pointNum} (+${supplementDB.pointNum}) ${UIUtils.getString(R.string.app_zhang)}")
                        }
                        // 重拍，补拍，错误原因
                        showButtons(UIUtils.getString(R.string.app_upload_again), R.mipmap.upload_black,
                                UIUtils.getString(R.string.app_house_error), R.mipmap.reason_black,
                                UIUtils.getString(R.string.app_continue_patch), R.mipmap.app_continue_capture)
                    }
                }
            }
            10005 -> {
                showState(UIUtils.getString(R.string.app_upload_error), redFF8282, redDC4545)
                showButtons(UIUtils.getString(R.string.app_upload_again), R.mipmap.upload_black,
                        UIUtils.getString(R.string.app_house_error), R.mipmap.reason_black,
                        UIUtils.getString(R.string.app_continue_patch), R.mipmap.app_continue_capture)

                val propertyModel = PropertyDataUtil.readProperty(property.propertyId)
                if (propertyModel != null) {
                    if (propertyModel.extraImages.isNotEmpty()) {
                        photoCount.set("${photoCount.get()} | ${UIUtils.getString(R.string.itempropertyviewmodel_exterior)}${propertyModel.extraImages.size} ${UIUtils.getString(R.string.app_zhang)}")
                    } else {
                        photoCount.set("${photoCount.get()}")
                    }
                }
            }
            else -> {
                // Any propertyState not listed above gets the danger label in red with no buttons.
                showState(UIUtils.getString(R.string.app_danger_state), redFF8282, redDC4545)
                showButtons()
            }
        }
    }
    /**
     * 设置样式
     */
    private fun showState(text: String, startColor: Int, endColor: Int) {
        // Sets the status text and its two colors together, so a state never shows a label with
        // the previous state's colors.
        status.set(text)
        statusStartColor.set(startColor)
        statusEndColor.set(endColor)
    }

    /**
     * 展示按钮
     */
    private fun showButtons(text1: String = "", img1: Int = -1, text2: String = "", img2: Int = -1, text3: String = "", img3: Int = -1) {
        // Every slot is written on each call, so arguments left out reset that slot to empty text
        // and -1; a call with only the first pair clears slots two and three.
        firstText.set(text1)
        secondText.set(text2)
        thirdText.set(text3)
        firstSrc.set(img1)
        secondSrc.set(img2)
        thirdSrc.set(img3)
    }

    /**
     * Uses the same count format and the same three buttons as the 52000 branch with a supplement
     * present, but takes the supplement entity from the caller instead of the database. It leaves
     * the status text and colors as init set them.
     */
    fun afterMakeFailSupplement(supplement: PropertyDBEntity) {
        // Example: pointNum 12 and a supplement with pointNum 3 give "12 (+3) <unit>"; the
        // new-exterior part is added only when extraNum is above zero.
        val sb = StringBuilder("${property.pointNum} (+${supplement.pointNum}) ${UIUtils.getString(R.string.app_zhang)}")
        val extraCount = supplement.extraNum
        if (extraCount > 0) {
            sb.append(" | ${UIUtils.getString(R.string.itempropertyviewmodel_new_exterior)}${extraCount} ${UIUtils.getString(R.string.app_zhang)}")
        }
        photoCount.set(sb.toString())
        // Replaces all three button slots with upload-again, error reason and continue patch,
        // overwriting whatever init chose for the current state.
        showButtons(UIUtils.getString(R.string.app_upload_again), R.mipmap.upload_black,
                UIUtils.getString(R.string.app_house_error), R.mipmap.reason_black,
                UIUtils.getString(R.string.app_continue_patch), R.mipmap.app_continue_capture)
    }
}
