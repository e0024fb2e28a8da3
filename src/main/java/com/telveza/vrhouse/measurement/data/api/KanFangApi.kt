/*
 * Declares the Retrofit endpoints of the back end as suspend functions. Most return KFBaseResponse
 * wrappers, and a few return a raw ResponseBody or a plain Map for the caller to parse. Parameters
 * named notoken feed the header that KFRetrofitClientInterceptor checks before adding the user's
 * Authorization. Paths without a leading slash resolve against the base URL, while @Url methods
 * take the address from the caller.
 */
package com.telveza.vrhouse.measurement.data.api

import com.telveza.vrhouse.measurement.data.entity.AccessBean
import com.telveza.vrhouse.measurement.data.entity.BalanceBean
import com.telveza.vrhouse.measurement.data.entity.BoundCameraBean
import com.telveza.vrhouse.measurement.data.entity.CheckCaptureableBean
import com.telveza.vrhouse.measurement.data.entity.EmptyObject
import com.telveza.vrhouse.measurement.data.entity.HostBean
import com.telveza.vrhouse.measurement.data.entity.KFBaseResponse
import com.telveza.vrhouse.measurement.data.entity.MultiUploadSignBean
import com.telveza.vrhouse.measurement.data.entity.NetPropertyListBean
import com.telveza.vrhouse.measurement.data.entity.NetPropertyPageBean
import com.telveza.vrhouse.measurement.data.entity.NetPropertyStateBean
import com.telveza.vrhouse.measurement.data.entity.StsBean
import com.telveza.vrhouse.measurement.data.entity.UploadSignBean
import com.telveza.vrhouse.measurement.data.entity.UserConfigBean
import com.telveza.vrhouse.measurement.data.entity.UserInfoBean
import com.telveza.vrhouse.measurement.data.entity.VersionBean
import com.telveza.vrhouse.measurement.data.entity.applyBackupBean
import com.telveza.vrhouse.propertydatamodel.model.BatchCaptureRequestTypeBean
import com.telveza.vrhouse.propertydatamodel.model.BatchRequirementBean
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface KanFangApi {

    @GET
    suspend fun getPropertyListTotal(@Url url: String): KFBaseResponse<NetPropertyPageBean>

    @GET("v2/houseTask/GetPage")
    suspend fun getTaskPropertyList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): KFBaseResponse<NetPropertyPageBean>


    // 拍摄任务列表
    @GET("v2/houseTask/GetCaptureTaskList")
    suspend fun getCaptureTaskList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): KFBaseResponse<NetPropertyPageBean>

    /**
     * The leading slash resolves from the host root, dropping any path in the base URL; notoken
     * defaults to true, so no user token is sent.
     */
    @GET("/AppSetting/GetVersion")
    suspend fun getVersionInfo(
        @Header("notoken") notoken: Boolean = true,
        @Query("appType") appType: String,
        @Query("platform") platform: String,
        @Query("env") env: String
    ): KFBaseResponse<VersionBean>

    @GET
    @Streaming
    suspend fun downAiAssets(
        @Url url: String,
        @Header("notoken") notoken: Boolean = true,
        @Header("timestamp") timestamp: Long = System.currentTimeMillis()
    ): ResponseBody

    /**
     * Sent without the user token; credentials travel as the authKey and authValue query values.
     */
    @GET
    suspend fun getAccessToken(
        @Url url: String,
        @Header("notoken") notoken: Boolean = true,
        @Query("authKey") authKey: String,
        @Query("authValue") authValue: String,
        @Query("clientEdtion") clientEdtion: String,
    ): KFBaseResponse<AccessBean>

    /**
     * The caller's long token goes in Authorization, which the notoken branch of the interceptor
     * leaves alone; because the path contains RefreshToken, a 401 state comes back as "4011".
     */
    @GET("v2/user/RefreshToken")
    suspend fun getRefreshToken(
        @Header("notoken") notoken: Boolean = true,
        @Header("Authorization") longToken: String,
        @Query("clientEdtion") clientEdtion: String,
    ): KFBaseResponse<AccessBean>

    @GET("v2/user/GetUserInfoForAPP")
    suspend fun userInfo(
    ): KFBaseResponse<UserInfoBean>

    @GET("v2/user/CheckPhotographer")
    suspend fun checkPhotographer(@Query("account") account: String): KFBaseResponse<EmptyObject>

    @GET("v2/user/GetUserBalance")
    suspend fun userBalance(
    ): KFBaseResponse<List<BalanceBean>>

    @GET("v2/authorization/AliyunSTS")
    suspend fun getALiSTS(@Query("bucket") name: String): KFBaseResponse<StsBean>

    @GET("v2/housetask/CheckCaptureable")
    suspend fun checkCaptureableCanUpload(
        @Query("customerHouseId") customerHouseId: String,
        @Query("serviceId") serviceId: String
    ): KFBaseResponse<CheckCaptureableBean>

    @GET("v2/HouseTask/GetHouseTaskByCustomerHouseId")
    suspend fun checkPropertyByCustomerId(
        @Query(
            "customerHouseId",
        ) customerHouseId: String,
    ): KFBaseResponse<List<NetPropertyListBean>>

    @POST("v2/HouseTask/NewHouseTask")
    @FormUrlEncoded
    suspend fun createHouseTask(@FieldMap map: Map<String, String>): KFBaseResponse<NetPropertyListBean>

    @POST("v2/HouseTask/CheckStateBeforeCapture")
    @FormUrlEncoded
    suspend fun checkPropertyTaskStateByID(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): KFBaseResponse<String>

    @GET("v2/HouseTask/GetCaptureTaskState")
    suspend fun getPropertyState(@Query("packageIds") houseIds: String): KFBaseResponse<List<NetPropertyStateBean>>

    /**
     * No defaults for timestamp and sign: the caller computes both, and no user token is attached.
     */
    @POST
    @FormUrlEncoded
    suspend fun checkAccountByZhongyuan(
        @Url url: String,
        @Header("notoken") notoken: Boolean = true,
        @Header("timestamp") timestamp: Long,
        @Header("sign") sign: String,
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): KFBaseResponse<String>

    /**
     * Returns the raw body for the caller to parse, though a JSON reply with a non-200 state can
     * still be rewritten by the interceptor first.
     */
    @POST
    @FormUrlEncoded
    suspend fun updateHouseTask(
        @Url url: String,
        @Header("notoken") notoken: Boolean = true,
        @FieldMap map: Map<String, String>
    ): ResponseBody

    @GET
    suspend fun getPropertyInfo(@Url url: String, @Header("notoken") notoken: Boolean = true): ResponseBody


    /**
     * The partner token is sent as Authorization in place of the user token, which the notoken
     * branch never adds.
     */
    @POST
    @FormUrlEncoded
    suspend fun thirdPartnerGetAccessToken(
        @Url url: String,
        @Header("notoken") notoken: Boolean = true,
        @Header("Authorization") thirdToken: String,
        @FieldMap map: Map<String, String>
    ): KFBaseResponse<AccessBean>

    @FormUrlEncoded
    @POST("v2/houseTask/UpdatePanoramaData")
    suspend fun resetPropertyInfo(@FieldMap map: Map<String, String>): KFBaseResponse<Map<String, String>>

    @FormUrlEncoded
    @POST("v2/houseTask/UploadEditorData")
    suspend fun resetEditorData(@FieldMap map: Map<String, String>): KFBaseResponse<Map<String, String>>

    @FormUrlEncoded
    @POST("v2/houseTask/UploadConfirm")
    suspend fun uploadConfirm(@FieldMap map: Map<String, String>): KFBaseResponse<NetPropertyListBean>

    @GET("v2/CameraBind/GetBoundCameras")
    suspend fun getBoundCameras(): KFBaseResponse<List<BoundCameraBean>>

    @POST("v2/camerabind/bindcamera")
    @FormUrlEncoded
    suspend fun requestBindCamera(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): KFBaseResponse<List<BoundCameraBean>>

    /**
     * This path and the next lack the v2 prefix, so they resolve to a different folder under the
     * base URL.
     */
    @GET("Requirement/GetList")
    suspend fun getCaptureRequires(@Query("packageIds") packageIds: String): KFBaseResponse<List<BatchRequirementBean>>

    // 获取拍摄需求类型
    @GET("HouseOrder/GetFeatureTypes")
    suspend fun getCaptureRequiresTypes(@Query("packageIds") packageIds: String): KFBaseResponse<List<BatchCaptureRequestTypeBean>>

    @GET("v2/housetask/GetHouseTaskByCustomerHouseIdAndServiceId")
    suspend fun getHouseTaskByCustomerHouseIdAndServiceId(@QueryMap map: Map<String, String>): KFBaseResponse<List<NetPropertyListBean>>

    @GET("v2/authorization/FileServerSTS")
    suspend fun getInnerServerToken(): KFBaseResponse<AccessBean>

    /**
     * A POST carrying only query parameters; Retrofit sends it with an empty body.
     */
    @POST("v2/HouseTask/ApplyUploadCanceledPackage")
    suspend fun applyBackupCanceledPackage(
        @Query("packageId") packageId: String,
        @Query("userName") userName: String
    ): KFBaseResponse<applyBackupBean>

    /**
     * Unit as the data type: callers get no payload beyond the wrapper.
     */
    @PATCH("v2/HouseTask/CanceledPackageConfirmUpload")
    suspend fun backupConfirm(
        @Query("bucket") bucket: String,
        @Query("uploadPath") uploadPath: String
    ): KFBaseResponse<Unit>

    @GET("v2/service/GetServiceAppConfig")
    suspend fun getUserConfig(@Query("id") serviceId: String): KFBaseResponse<UserConfigBean>

    /**
     * Unlike the others, the reply is decoded straight into a Map of strings, not a
     * KFBaseResponse.
     */
    @GET
    suspend fun getAiAssetsInfo(
        @Url url: String,
        @Header("notoken") notoken: Boolean = true,
    ): Map<String, String>

    /**
     * No notoken parameter here, so the user's Authorization header is added to this
     * caller-supplied URL.
     */
    @GET
    suspend fun getRegionHost(@Url url: String): KFBaseResponse<HostBean>



    @FormUrlEncoded
    @POST("v2/HouseTask/ApplyMultiUpload")
    suspend fun applyMultiUpload(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): KFBaseResponse<MultiUploadSignBean>

    @FormUrlEncoded
    @POST("v2/HouseTask/ApplyUpload")
    suspend fun applyUpload(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): KFBaseResponse<UploadSignBean>

    @GET("v2/housetask/houseLayoutByPackageId")
    suspend fun houseLayoutByPackageId(@Query("packageId") packageId: String): KFBaseResponse<String>

    @PUT("v2/User/CancelDeRegister")
    suspend fun cancelDeRegister(): KFBaseResponse<EmptyObject>

    /**
     * Root-relative like getVersionInfo, unlike CancelDeRegister above, which resolves under the
     * base URL's path.
     */
    @PUT("/v2/User/DeRegister")
    suspend fun deRegister(): KFBaseResponse<Map<String, Any>>

    /**
     * The RequestBody is sent as built, with the media type the caller gave it.
     */
    @PUT("Requirement/AddRequirement")
    suspend fun addRequirement(@Body body: RequestBody): KFBaseResponse<EmptyObject>

}
