/*
 * Declares the backend's POST endpoints for Retrofit, with each reply wrapped in ApiResponse.
 * There are three return shapes: ResultFlow is an import alias of retrofit2.Call, FlowArray is an
 * alias of kotlinx Flow, and suspend functions return the body directly. Endpoints that take no
 * parameters accept a raw RequestBody, which ApiClient.emptyJsonBody() can supply.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.POST

import kotlinx.coroutines.flow.Flow as FlowArray
import okhttp3.RequestBody
import retrofit2.Call as ResultFlow

interface ApiService {
    /**
     * A ResultFlow sends nothing until it is executed or enqueued, and each instance can run only
     * once.
     */
    @POST("/api-v1/main/enter")
    fun enterMain(@Body body: EnterRequest): ResultFlow<ApiResponse<EnterResult>>

    @POST("/api-v1/system/overallConfig")
    fun fetchOverallConfig(@Body body: RequestBody): ResultFlow<ApiResponse<OverallConfig>>

    @POST("/api-v1/system/videoBlackList/fetch")
    fun fetchVideoBlackList(@Body body: RequestBody): ResultFlow<ApiResponse<VideoBlackList>>

    @POST("/api-v1/system/shortcutBookmark/fetch")
    fun fetchShortcutBookmark(@Body body: RequestBody): ResultFlow<ApiResponse<BookmarkList>>

    @POST("/api-v1/payment/getPayGoods")
    fun getPayGoods(@Body body: RequestBody): FlowArray<ApiResponse<GoodsList>>

    @POST("/api-v1/payment/verifyGooglePay")
    fun verifyGooglePay(@Body body: PayRequest): FlowArray<ApiResponse<PayResult>>

    @POST("/api-v1/payment/checkUserPower")
    fun checkUserPower(@Body body: RequestBody): FlowArray<ApiResponse<UserPowerResult>>

    @POST("/api-v1/verify/fcmToken")
    fun verifyFcmToken(@Body body: FcmTokenRequest): FlowArray<ApiResponse<PayResult>>

    @POST("/api-v1/appUser/submit/errorUrl")
    fun submitErrorUrl(@Body body: ErrorUrlRequest): FlowArray<ApiResponse<ErrorUrlRequest>>

    /**
     * Suspend calls must run inside a coroutine and throw on failure instead of returning an error
     * object.
     */
    @POST("/api-v1/appUser/feedback")
    suspend fun submitFeedback(@Body body: FeedbackRequest): ApiResponse<Any>

    @POST("/api-v1/appUser/submit/pushShow")
    suspend fun submitPushShown(@Body body: FlowSubscriber): ApiResponse<Any>

    @POST("/api-v1/pushSuggest/edgingVideo")
    suspend fun fetchEdgingVideo(@Body body: RequestBody): ApiResponse<EdgingVideoResponse>
}
