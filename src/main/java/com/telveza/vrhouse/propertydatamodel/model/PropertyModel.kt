/*
 * Holds one capture task's property data, read and written by Gson under the SerializedName keys,
 * and derives counts and layout summaries from its floors. roomSize and pointSize sum rooms and
 * panorama images across all floors, and createKFFloor finds or adds a floor by name.
 * currentLayout counts room names by keyword in 室、厅、厨、卫 order. productRequireLayout rewrites a
 * requested layout in that same order, so checkLayout can compare the two as plain strings.
 */
package com.telveza.vrhouse.propertydatamodel.model

import com.google.gson.annotations.SerializedName
import com.telveza.vrhouse.propertydatamodel.UuidUtil

class PropertyModel {
    /** 捕捉任务id */
    @SerializedName("ID") var id = ""

    /** 捕捉作品名称 */
    @SerializedName("Name") var name = ""

    /** 客源房屋id */
    @SerializedName("CustomerHouseId") var customerHouseId = ""

    /** 拍摄日期 */
    @SerializedName("TakePhotoDate") var takePhotoDate = ""
    var taskState = 0
    var DeviationAngle = 0f

    /** 快照地址 */
    var snapshot: String? = null

    /** 捕捉任务类型 */
    @SerializedName("Type") var type = 0
    /** 是否为捕捉任务 */
    var isCaptureTask = false
    /** 实景图关联标识 */
    var spaceId: Int? = null

    /** 楼层列表 */
    @SerializedName("Floors") var floors = mutableListOf<FloorModel>()
    @SerializedName("DeleteFloors") var deleteFloors = mutableListOf<FloorModel>()
    @SerializedName("ExtraImages") var extraImages = mutableListOf<ExtraImageModel>()

    /* camera高度厘米，默认148 */
    @SerializedName("CameraHeight") var cameraHeight = 148

    /** 采集的版本 */
    @SerializedName("CaptureVersion") var captureVersion = ""

    /** 使用的设备类型 */
    @SerializedName("Equipment") var equipment = ""

    /** 上传包版本，默认3.1 */
    @SerializedName("PackageVersion") var packageVersion = "3.1"

    /** 服务器附加数据 */
    var AdditionalData: String? = ""

    var userComments = ""

    var deadline: String = "1970-01-01"

    var orderTime: String = "1970-01-01"

    var captureState: String = ""

    var houseType: String = ""

    var houseLayout: String = ""

    var captureRequirementTypes: List<CaptureRequirementTypeModel> = listOf()
    var captureRequirements: MutableList<CaptureRequirementModel> = mutableListOf()

    var phoneToNorthAngle = 0f

    /** 户型 */
    @SerializedName("Layout") var layout: String = ""

    /** 面积 */
    @SerializedName("Area") var area: String = ""

    /** 方向 */
    @SerializedName("Orientation") var orientation = 0

    /** 需要打码数量 */
    var needMosaicCount: Int? = 0

    /**
     * 所有楼层的总房间数，出错时返回0。
     */
    val roomSize: Int
        get() {
            // Any exception while summing gives 0, not a partial total; floors with 3 and 2 rooms
            // give 5.
            try {
                return floors.map {
                    it.rooms.size
                }.sum()
            } catch (e: Exception) {
                return 0
            }
        }

    /**
     * 所有房间的总点位数，出错时返回0。
     */
    val pointSize: Int
        get() {
            // Sums panorama images per room, then per floor; rooms holding 4 and 6 images give 10.
            try {
                return floors.map { floorModel ->
                    floorModel.rooms.map { it.panoramaImages.size }.sum()
                }.sum()
            } catch (e: Exception) {
                return 0
            }
        }

    /**
     * Returns the first floor whose name equals floorName exactly. Only when none matches is a new
     * floor built, with empty rooms and an id from UuidUtil.uuid8Bit, and appended, so repeated
     * calls with one name return the same instance.
     */
    fun createKFFloor(floorName: String): FloorModel {
        floors.forEach {
            if (floorName == it.name) {
                return it
            }
        }
        val kfFloor = FloorModel()
        kfFloor.rooms = mutableListOf()
        kfFloor.name = floorName
        kfFloor.id = UuidUtil.uuid8Bit()
        floors.add(kfFloor)
        return kfFloor
    }

    /** 拿到当前项目实际户型结果：室、厅、厨、卫的数量 */
    val currentLayout: List<Int> get() {
        // 定义各种房间类型的规则
        val bedroomRules = listOf("主卧", "次卧", "书房", "老人房", "儿童房")
        val livingRoomRules = listOf("客厅", "餐厅")
        val bathroomRules = listOf("卫生间")
        val kitchenRules = listOf("厨房")

        var bedroomCount = 0
        var livingRoomCount = 0
        var kitchenCount = 0
        var bathroomCount = 0

        // 遍历楼层
        floors.forEach { kfFloor ->
            val roomNames = kfFloor.rooms.map { it.name } // 获取房间名称列表
            // distinct() counts a repeated name once per floor but again on each other floor. A
            // name can match several rules: "客厅餐厅" adds two to 厅, and "主卧卫生间" adds one to 室 and
            // one to 卫. Rooms 主卧, 主卧, 厨房 on one floor give [1, 0, 1, 0].
            for (name in roomNames.distinct()) {
                // 匹配主卧、次卧、书房等规则
                bedroomRules.forEach { rule ->
                    if (name.contains(rule)) bedroomCount++
                }
                // 匹配客厅、餐厅等规则
                livingRoomRules.forEach { rule ->
                    if (name.contains(rule)) livingRoomCount++
                }
                // 匹配卫生间规则
                bathroomRules.forEach { rule ->
                    if (name.contains(rule)) bathroomCount++
                }
                // 匹配厨房规则
                kitchenRules.forEach { rule ->
                    if (name.contains(rule)) kitchenCount++
                }
            }
        }
        // 返回结果组装成 List<Int>
        return listOf(bedroomCount, livingRoomCount, kitchenCount, bathroomCount)
    }

    /**
     * 根据输入的字符串通过正则匹配计算出卧室、厅、厨、卫的数量
     * @param input 输入的字符串，例如 "1厅2室1厨2卫"
     * @return 返回格式化的结果字符串，例如 "2室1厅1厨2卫"
     * */
    fun productRequireLayout(input: String): String {
        try {
            // 定义正则表达式，支持数字后跟 "厅" 、 "卫" 、 "厨" 、 "室"
            val regex = """(\d+)(厅|室|厨|卫)""".toRegex()
            // 默认值初始化
            var livingRooms = 0 // 厅
            var bedrooms = 0 // 室
            var bathrooms = 0 // 卫
            var kitchens = 0 // 厨

            // 匹配逻辑，找到输入中各个房型的数量
            regex.findAll(input).forEach { matchResult ->
                val (number, type) = matchResult.destructured
                when (type) {
                    "厅" -> livingRooms = number.toInt()
                    "室" -> bedrooms = number.toInt()
                    "卫" -> bathrooms = number.toInt()
                    "厨" -> kitchens = number.toInt()
                }
            }
            // 格式化房型返回
            val bedroomPart = "${bedrooms}室"
            val livingRoomPart = "${livingRooms}厅"
            val kitchenPart = "${kitchens}厨"
            val bathroomPart = "${bathrooms}卫"
            // This order must stay the same as the string built in checkLayout, or equal layouts
            // would compare as different.
            return "$bedroomPart$livingRoomPart$kitchenPart$bathroomPart"
        } catch (e: Exception) {
            // Reached for example when a digit run is too long for toInt.
            return ""
        }
    }

    /**
     * 校验需求户型与当前实际户型是否一致，返回（需求户型，实际户型，是否一致）
     * */
    fun checkLayout(layout: String): Triple<String, String,Boolean> {
        try {
            val productLayout = productRequireLayout(layout)
            val currentLayout = this.currentLayout
            // Indexes 0 to 3 follow currentLayout's室、厅、厨、卫 list order. Rooms 主卧, 次卧, 客厅, 厨房, 卫生间
            // give "2室1厅1厨1卫". A requested "2室1厅1厨1卫" then matches, but an extra 餐厅 would make it
            // 2厅 and not match.
            val bedroomPart = "${currentLayout[0]}室"
            val livingRoomPart = "${currentLayout[1]}厅"
            val kitchenPart = "${currentLayout[2]}厨"
            val bathroomPart = "${currentLayout[3]}卫"
            val current = "$bedroomPart$livingRoomPart$kitchenPart$bathroomPart"
            // If productRequireLayout failed and returned "", the match is always false, because
            // current is never empty.
            return Triple(productLayout, current, productLayout == current)
        } catch (e: Exception) {
            return Triple("", "", false)
        }
    }
}
