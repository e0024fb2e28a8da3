package com.telveza.vrhouse.measurement.data.entity

import com.telveza.vrhouse.propertydatamodel.param.RoomTypesBean

/**
 * 用户账号配置项
 */
data class KFUserConfig(
    /**
     * 预览链接
     */
    var propertyPlayer: String = "https://webresource.vendor.example/test/zby/livedeco-2d/index.html?noCache=true&hid={hid}&domain=//{domain}/&liveDeco=1&token={token}&vconsole=1&bucket=vrhouse-test",

    /**
     * 房产mesh编辑链接
     */
    var propertyPostEditor: String = "https://webresource.vendor.example/test/livedeco/index.html?noCache=true&hid={hid}&domain=//{domain}/&liveDeco=1&token={token}&vconsole=1",

    /**
     * 房产无mesh编辑链接
     */
    var propertyEditor: String = "",

    /**
     * 课程
     */
    var userCourse: String = "https://webresource.vendor.example/course/livedeco/index.html?cid=113",

    /**
     * 在线客服链接/电话
     */
    var customerServiceUrl: String = "https://solution.vendor.example/customer-service?wpTag=124",

    /**
     * 商城链接
     */
    var userMall: String? = null,

    /**
     * 用户被限制使用的相机品牌
     */
    var userLimitCameraBrand: String? = null,

    /**
     * 用户被限制只能使用指定品牌相机
     */
    var userOnlyUseCameraBrand: String? = null,

    /**
     * 禁止用户修改物业基础信息
     */
    var banModifyPropertyInfo: Boolean = false,

    /**
     * AppTypeStandard 标准版  AppTypeActivity 活动标  AppTypeSaas Saas版本
     */
    var appType: String = "Standard",

    /**
     * 是否展示余额
     */
    var showBalance: Boolean = true,

    /**
     * 是否在App原生编辑页面上显示编辑物业信息
     */
    var allowNativeEditProperties: Boolean = false,

    var checkPhotographer: Boolean = false,

    /**
     * 自由拍摄模式
     */
    var freeCaptureMode: Boolean = false,

    /**
     * 拍摄时无需房间名称
     */
    var noRoomName: Boolean = false,

    /**
     * 是否可以多人同时上传拍摄数据到服务器
     */
    var canMultiUpload: Boolean = false,

    /**
     * 用户被强制绑定相机
     */
    var userMustBindCamera: Boolean = false,

    /**
     * 是否需要绑定相机
     */
    var userNeedBindCamera: Boolean = false,

    /**
     * 禁止用户绑定相机
     */
    var userBanBindCamera: Boolean = false,

    /**
     * 用户被限制绑定指定品牌的相机
     */
    var userBindCameraType: String? = null,

    /**
     * 用户被限制最多绑定的相机数
     */
    var userBindCameraLimit: Int = 0,

    /**
     * 限制绑定相机的个数
     */
    var cameraBindLimit: Int = 0,

    /**
     * 用户已经绑定的相机
     */
    var cameraBoundList: ArrayList<Pair<String, String>> = arrayListOf(),

    /**
     * 创建任务的方式
     */
    var newTaskMethod: Int = 0,

    /**
     * 自定义物业查询链接
     */
    var propertyQueryUrl: String? = null,

    /**
     * 自定义拍摄的房间名称
     */
    var configRoomNames: List<RoomTypesBean>? = null,

    /**
     * 拍摄房间下扩展的名称
     */
    var configExtraNames: Map<String, List<ExtraPhotoNameBean>>? = null,

    /**
     * 户型图接口自定义
     */
    var configHouseTypes: List<HouseTypeBean>? = null,

    /**
     * App的图标
     */
    var appLogoUrl: String? = null,

    /**
     * 房产列表页的查询条件
     */
    var limitPropertyStatus: String? = null,

    /**
     * 限制通过服务商id来查询物业
     */
    var limitQueryByServiceId: String? = null,

    /**
     * 开启马赛克功能
     */
    var mosaicEditor: String? = null,

    /**
     * 禁止App原生分享功能
     */
    var noShare: Boolean = false,

    /**
     * 是否开启不拍要求功能
     */
    var enableAppRequirements: Boolean = false,

    /**
     * 相机高度配置
     */
    var cameraHeightConfig: String? = null,

    /**
     * 可选的房屋朝向（角度，逗号分隔），为空时全部可选
     */
    var houseOrientations: String? = null,

    /**
     * 拍摄有户型图的房产点完成拍摄后是否检查已拍摄的户型节点
     */
    var checkHouseLayout: Boolean? = false,

    /**
     * 隐藏房产列表页的方案编号显示
     */
    var hiddenNameInPackageId: Boolean? = false,

    /**
     * 零拍模式
     */
    var zeroCaptureMode: Boolean? = false,

)
