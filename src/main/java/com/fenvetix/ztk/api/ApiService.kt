package com.fenvetix.ztk.api

import com.fenvetix.ztk.model.resp.AccountBean
import com.fenvetix.ztk.model.resp.AccountIncomeBean
import com.fenvetix.ztk.model.resp.AddBankBean
import com.fenvetix.ztk.model.resp.AdvertisBean
import com.fenvetix.ztk.model.resp.AgentBaseSubBean
import com.fenvetix.ztk.model.resp.AgentDataDetaiBean
import com.fenvetix.ztk.model.resp.AllianceBean
import com.fenvetix.ztk.model.resp.AllianceDefaultBean
import com.fenvetix.ztk.model.resp.BankBranchInfoBean
import com.fenvetix.ztk.model.resp.BankCardInfoBean
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.CardSignStatusBean
import com.fenvetix.ztk.model.resp.CompanyBean
import com.fenvetix.ztk.model.resp.CostAllianceBean
import com.fenvetix.ztk.model.resp.CostBean
import com.fenvetix.ztk.model.resp.CustomerBean
import com.fenvetix.ztk.model.resp.DSAppMenuBean
import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.model.resp.ExpandRoleBean
import com.fenvetix.ztk.model.resp.FeeLogBean
import com.fenvetix.ztk.model.resp.FeePosBean
import com.fenvetix.ztk.model.resp.HomeAgentBaseBean
import com.fenvetix.ztk.model.resp.InvoiceBean
import com.fenvetix.ztk.model.resp.KVBean
import com.fenvetix.ztk.model.resp.MenuBean
import com.fenvetix.ztk.model.resp.MonthCommissionBean
import com.fenvetix.ztk.model.resp.NoticeDetailBean
import com.fenvetix.ztk.model.resp.NoticeInfoMyBean
import com.fenvetix.ztk.model.resp.NoticeInfoUnReadBean
import com.fenvetix.ztk.model.resp.OcrBean
import com.fenvetix.ztk.model.resp.PartnerBaseInfoBean
import com.fenvetix.ztk.model.resp.PersonalDetailBean
import com.fenvetix.ztk.model.resp.PosActivityFeeBean
import com.fenvetix.ztk.model.resp.PosBillUpdateBean
import com.fenvetix.ztk.model.resp.PosFeeRateChooseBean
import com.fenvetix.ztk.model.resp.PosQueryBean
import com.fenvetix.ztk.model.resp.PosTotalSubListBean
import com.fenvetix.ztk.model.resp.PosTotalSubTotalMonthBean
import com.fenvetix.ztk.model.resp.PosTotalTotalBean
import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.model.resp.ProductPosBean
import com.fenvetix.ztk.model.resp.QuotaBean
import com.fenvetix.ztk.model.resp.RewardPosBean
import com.fenvetix.ztk.model.resp.RewardTranferLogBean
import com.fenvetix.ztk.model.resp.ShareBean
import com.fenvetix.ztk.model.resp.SignStatusBean
import com.fenvetix.ztk.model.resp.StandingBookTotalBean
import com.fenvetix.ztk.model.resp.TemplateInfo
import com.fenvetix.ztk.model.resp.ThreeEleMentBean
import com.fenvetix.ztk.model.resp.TradingDayBean
import com.fenvetix.ztk.model.resp.TransferLogBean
import com.fenvetix.ztk.model.resp.TransferUserActivityBean
import com.fenvetix.ztk.model.resp.UnionDetailBean
import com.fenvetix.ztk.model.resp.VersionBean
import com.fenvetix.ztk.model.resp.WithdrawFeeBean
import com.google.gson.JsonObject
import com.velrorio.base.model.UserInfoBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import rx.Observable
import java.util.TreeMap

/**
 * 接口
 *
 * Paths are relative to the base URL of the ApiClient factory that the callers use:
 * retrofit() = API_SERVER_URL.path; retrofitUser()/recreateUser() = tkApi + "htkuser/";
 * recreateTKPush() = tkApi + "tkpush/". Reads are GETs with the parameters as the query, writes
 * send the parameters as a JSON body. Every answer is the bare model (no envelope); errors are
 * non-200 answers with a JSON "message".
 */
@JvmSuppressWildcards
interface ApiService {

    companion object {
        //生产环境
        val PRO: Environment = Environment.PRODUCT

        //当前环境
        @get:JvmName("apiServerUrl")
        @set:JvmName("apiServerUrl")
        var API_SERVER_URL: Environment = Environment.PRODUCT

        fun getAPI_SERVER_URL(): Environment {
            return API_SERVER_URL
        }

        private var oauth2: String? = null

        //oauth2 token
        var API_OAUTH_2: String
            get() = Environment.serverRoot()?.plus("auth/oauth/token") ?: oauth2
            ?: if (API_SERVER_URL != PRO) "http://auth-sit.example/api/" + "oauth/token" else "https://auth.example/auth/" + "oauth/token"
            set(value) {
                oauth2 = value
            }
    }

    // ---------------------------------------------------------------- 用户、设置 (retrofit)

    //版本信息 (no Authorization header: BasicInterceptor's white list)
    @GET("app/version/info")
    fun version(@QueryMap map: Map<String, Any?>): Observable<Response<VersionBean>>

    @GET("agent/user/info")
    fun getUserInfo(): Observable<Response<UserInfoBean>>

    @GET("agent/user/edit/info")
    fun getUserEditInfo(): Observable<Response<PersonalDetailBean>>

    @GET("ds/agent/user/edit/info")
    fun getDSUserEditInfo(): Observable<Response<PersonalDetailBean>>

    @GET("menu/my")
    fun menuMy(): Observable<Response<List<MenuBean>>>

    @POST("agent/user/logoff")
    fun logoff(@Body map: Map<String, Any?>): Observable<Response<JsonObject>>

    @POST("feedback")
    fun sendFeedback(@Body map: Map<String, Any?>): Observable<Response<JsonObject>>

    @GET("notice/info/unread")
    fun getNoticeInfoUnRead(): Observable<Response<NoticeInfoUnReadBean>>

    @GET("notice/info/my")
    fun getNoticeInfoMy(@QueryMap map: Map<String, Any?>): Observable<Response<NoticeInfoMyBean>>

    @POST("notice/info/delete")
    fun noticeInfoDelete(@Body map: Map<String, Any?>): Observable<Response<JsonObject>>

    @POST("notice/info/read")
    fun postRead(@Body map: Map<String, Any?>): Observable<Response<JsonObject>>

    //签约协议检查
    @GET("agent/protocol/check")
    fun protocolCheck(): Observable<Response<JsonObject>>

    //提现签约检查
    @GET("agent/protocol/check/withdraw")
    fun protocolCheck(@QueryMap map: Map<String, Any?>): Observable<Response<JsonObject>>

    // ---------------------------------------------------------------- 用户服务 (retrofitUser / recreateUser)

    @POST("agent/password/update")
    fun updatePassword(@Body map: Map<String, Any?>): Observable<Response<Unit>>

    @POST("sms/send")
    fun sendSms(@Body json: JsonObject): Observable<Response<Unit>>

    @POST("agent/password/reset")
    fun resetPassword(@Body json: JsonObject): Observable<Response<Unit>>

    @GET("notice/detail/{messageId}")
    fun noticeDetail(@Path("messageId") messageId: String): Observable<Response<NoticeDetailBean>>

    //刷卡签约状态
    @GET("agent/sign/protocol/sign/status/V2")
    fun statusV2(@QueryMap map: Map<String, Any?>): Observable<Response<CardSignStatusBean>>

    //开关查询: {name} -> {onOff}
    @POST("function/switch")
    fun functionSwitch(@Body map: Map<String, String>): Observable<Response<JsonObject>>

    //开关设置: {name, onOff}
    @POST("function/switch")
    fun functionSwitch(@Body map: TreeMap<String, Any>): Observable<Response<Unit>>

    // ---------------------------------------------------------------- 推送 (recreateTKPush)

    @POST("push/unbind")
    fun pushUnBind(@Query("appCode") appCode: String, @Query("deviceToken") deviceToken: String?): Observable<Response<JsonObject>>

    // ---------------------------------------------------------------- 实名、银行卡

    @POST("ocr/submit")
    fun ocrSubmit(@Body map: Map<String, Any?>): Observable<Response<OcrBean>>

    @GET("ocr/result")
    fun ocrResult(@QueryMap map: Map<String, Any?>): Observable<Response<OcrBean>>

    @POST("agent/bank/three/element")
    fun getThreeElement(@Body map: Map<String, Any?>): Observable<Response<ThreeEleMentBean>>

    @GET("bank/branch")
    fun getBranchBank(@QueryMap map: Map<String, Any?>): Observable<Response<List<BankBranchInfoBean>>>

    @GET("agent/bank/card")
    fun getBankCardInfo(): Observable<Response<BankCardInfoBean>>

    @POST("agent/bank/card")
    fun addBankCard(@Body map: Map<String, Any?>): Observable<Response<AddBankBean>>

    // ---------------------------------------------------------------- 账户、提现

    @GET("agent/account")
    fun getAgentAccount(@QueryMap map: Map<String, Any?>): Observable<Response<AccountBean>>

    @GET("agent/withdraw/quota")
    fun quota(@QueryMap map: Map<String, Any?>): Observable<Response<QuotaBean>>

    //提现手续费试算
    @GET("agent/withdraw/fee")
    fun withDraw1(@QueryMap map: Map<String, Any?>): Observable<Response<WithdrawFeeBean>>

    @POST("agent/withdraw")
    fun withDraw(@Body map: Map<String, Any?>): Observable<Response<JsonObject>>

    @GET("agent/account/filters")
    fun getAgentAccountFilters(): Observable<Response<List<CSBean>>>

    @GET("agent/account/income")
    fun getUserAccount(@QueryMap map: Map<String, Any?>): Observable<Response<AccountIncomeBean>>

    @GET("agent/account/month")
    fun getAgentAccountMonthList(@QueryMap map: Map<String, Any?>): Observable<Response<AccountIncomeBean>>

    @GET("agent/account/detail/filters")
    fun getAccountDetailFilters(): Observable<Response<List<CSBean>>>

    @GET("agent/account/debit")
    fun getAgentAccountDebitList(@QueryMap map: Map<String, Any?>): Observable<Response<AccountIncomeBean>>

    @GET("agent/account/income/detail")
    fun getIncomeDetail(@QueryMap map: Map<String, Any?>): Observable<Response<List<KVBean>>>

    @GET("ds/standing/book/total")
    fun standingBookTotal(@QueryMap map: Map<String, Any?>): Observable<Response<StandingBookTotalBean>>

    // ---------------------------------------------------------------- 首页

    @GET("home/agent/base")
    fun getHomeAgentBase(): Observable<Response<HomeAgentBaseBean>>

    //url = tkApi + "htkuser/agent/sign/protocol/sign/online/status/V2?businessCode=..."
    @GET
    fun signOnlineStatus(@Url url: String): Observable<Response<SignStatusBean>>

    @GET("ds/advertising/list")
    fun advertisingInfoList(): Observable<Response<List<AdvertisBean>>>

    @GET("ds/app/menu")
    fun dsAppMenu(@QueryMap map: Map<String, Any?>): Observable<Response<List<DSAppMenuBean>>>

    // ---------------------------------------------------------------- 商户、公司

    @GET("customer")
    fun getCustomer(@QueryMap map: Map<String, Any?>): Observable<Response<CustomerBean>>

    @GET("customer/status")
    fun getCustomerStatus(): Observable<Response<List<CSBean>>>

    @POST("customer/delete")
    fun getDeleteCustomer(@Body map: Map<String, Any?>): Observable<Response<JsonObject>>

    @POST("customer/reconsider")
    fun reconsiderSubmit(@Body map: Map<String, Any?>): Observable<Response<JsonObject>>

    @GET("customer/trans/month")
    fun getMonthDetailData(@QueryMap map: Map<String, Any?>): Observable<Response<List<MonthCommissionBean>>>

    @GET("customer/trans/day")
    fun getMonthDdtailDataDay(@QueryMap map: Map<String, Any?>): Observable<Response<List<TradingDayBean>>>

    @GET("customer/company")
    fun customerCompanyList(): Observable<Response<List<CompanyBean>>>

    @POST("customer/company")
    fun customerCompanyInsert(@Body map: Map<String, Any?>): Observable<Response<JsonObject>>

    @DELETE("customer/company/{id}")
    fun customerCompanyDel(@Path("id") id: String): Observable<Response<JsonObject>>

    // ---------------------------------------------------------------- 字典

    //{dictTypeId}
    @GET("dictionary")
    fun getDictionary(@QueryMap map: Map<String, Any?>): Observable<Response<MutableList<DictionaryBean>>>

    //dict: type, status, rewardMode
    @GET("pos/dictionary/{dict}")
    fun getDictionary(@Path("dict") dict: String, @QueryMap map: Map<String, Any?>): Observable<Response<List<CSBean>>>

    @GET("pos/dictionary/activity/flag")
    fun getActivityFlagDictionary(@QueryMap map: Map<String, Any?>): Observable<Response<List<CSBean>>>

    @GET("pos/dictionary/pos/status")
    fun getPosDictionaryStatus(): Observable<Response<List<CSBean>>>

    // ---------------------------------------------------------------- 终端

    @GET("pos/total/all")
    fun getPosDataTotalAll2(@QueryMap map: Map<String, Any?>): Observable<Response<PosBillUpdateBean>>

    @GET("pos/query")
    fun getPosQueryCX(@QueryMap map: Map<String, Any?>): Observable<Response<PosQueryBean>>

    @GET("pos/info/detail")
    fun getPosInfoDetail2(@QueryMap map: Map<String, Any?>): Observable<Response<List<CSBean>>>

    @GET("pos/total/total")
    fun getPosTotalTotal(): Observable<Response<PosTotalTotalBean>>

    @GET("pos/total/sub/list")
    fun getPosTotalSubList(@QueryMap map: Map<String, Any?>): Observable<Response<PosTotalSubListBean>>

    @GET("pos/total/sub/total")
    fun getPosTotalSubTotal(@QueryMap map: Map<String, Any?>): Observable<Response<PosTotalTotalBean>>

    @GET("pos/total/sub/month")
    fun getPosTotalSubTotalMonth(@QueryMap map: Map<String, Any?>): Observable<Response<PosTotalSubTotalMonthBean>>

    //可划拨数
    @GET("pos/data")
    fun getPosData(): Observable<Response<PosBillUpdateBean>>

    //可划拨终端
    @GET("pos/transfer/product")
    fun productPos(@QueryMap map: Map<String, Any?>): Observable<Response<ProductPosBean>>

    //选择划拨校验 {posSns}
    @GET("pos/transfer/choice")
    fun getPosTransferChoice(@QueryMap map: Map<String, Any?>): Observable<Response<PosTransferBean>>

    //区间划拨校验 {snStart, snEnd}
    @GET("pos/transfer/interval/validate")
    fun posTransferValidatePosSn(@QueryMap map: Map<String, Any?>): Observable<Response<PosTransferBean>>

    @GET("agent/sub/page")
    fun getAgentInfoSubPage(@QueryMap map: Map<String, Any?>): Observable<Response<TransferUserActivityBean>>

    //选择划拨 {posSns, subAgentNo}
    @POST("pos/transfer/choice")
    fun getPostPosTransferchoice(@Body map: Map<String, Any?>): Observable<Response<PosTransferBean>>

    //区间划拨 {snStart, snEnd, subAgentNo}
    @POST("pos/transfer/interval")
    fun posTransferInterval(@Body map: Map<String, Any?>): Observable<Response<PosTransferBean>>

    @GET("pos/transfer/log")
    fun getTransferLog(@QueryMap map: Map<String, Any?>): Observable<Response<TransferLogBean>>

    //可回拨终端
    @GET("pos/callback/all")
    fun getPosCallbackAll(@QueryMap map: Map<String, Any?>): Observable<Response<ProductPosBean>>

    @GET("pos/callback/choice")
    fun posCallbackChoice(@QueryMap map: Map<String, Any?>): Observable<Response<PosTransferBean>>

    @POST("pos/callback/choice")
    fun postPosCallbackChoice(@Body map: Map<String, Any?>): Observable<Response<PosTransferBean>>

    @GET("pos/callback/interval")
    fun posCallbackInterval(@QueryMap map: Map<String, Any?>): Observable<Response<PosTransferBean>>

    @POST("pos/callback/interval")
    fun postPosCallbackInterval(@Body map: Map<String, Any?>): Observable<Response<PosTransferBean>>

    //费率设置的终端
    @GET("pos/fee/product")
    fun dbproductPos2(@QueryMap map: Map<String, Any?>): Observable<Response<FeePosBean>>

    @GET("pos/fee/choice")
    fun getPosFeeRateChoose2(@QueryMap map: Map<String, Any?>): Observable<Response<PosFeeRateChooseBean>>

    @GET("pos/fee/interval")
    fun getPosFeeRateInterval2(@QueryMap map: Map<String, Any?>): Observable<Response<PosFeeRateChooseBean>>

    @GET("pos/activity/info")
    fun activityInfo(@QueryMap map: Map<String, Any?>): Observable<Response<List<CSBean>>>

    @GET("pos/activity/fee")
    fun getPosActivityFee2(@QueryMap map: Map<String, Any?>): Observable<Response<List<PosActivityFeeBean>>>

    @PUT("pos/activity/choice")
    fun putPosActivityChoice2(@Body map: Map<String, Any?>): Observable<Response<JsonObject>>

    @PUT("pos/activity/interval")
    fun putPosActivityInterval2(@Body map: Map<String, Any?>): Observable<Response<JsonObject>>

    @GET("pos/fee/log")
    fun feeChangeLog(@QueryMap map: Map<String, Any?>): Observable<Response<FeeLogBean>>

    @GET("pos/reward/filter")
    fun rewardFilter(): Observable<Response<JsonObject>>

    @GET("pos/reward/pos")
    fun rewardPos(@QueryMap map: Map<String, Any?>): Observable<Response<RewardPosBean>>

    @GET("pos/reward/total")
    fun rewardTotal(): Observable<Response<JsonObject>>

    @GET("pos/reward/change/count")
    fun changeCount(): Observable<Response<JsonObject>>

    //{posSns:[], rewardMode}
    @POST("pos/reward/choice")
    fun chooseSubmit(@Body json: JsonObject): Observable<Response<JsonObject>>

    @GET("pos/reward/range")
    fun rewardRange(@Query("start") start: String, @Query("end") end: String): Observable<Response<JsonObject>>

    //{start, end, rewardMode}
    @POST("pos/reward/range")
    fun rewardRangeSubmit(@Body json: JsonObject): Observable<Response<JsonObject>>

    @GET("pos/reward/log")
    fun rewardChangeLog(@QueryMap map: Map<String, Any?>): Observable<Response<List<RewardTranferLogBean>>>

    // ---------------------------------------------------------------- 合作方、拓展、联盟、发票

    @GET("agent/union")
    fun getUnion(): Observable<Response<JsonObject>>

    @get:GET("agent/union/detail")
    val unionDetail: Observable<Response<UnionDetailBean>>

    //url = wsmsdApi + "invoice/category"
    @GET
    fun invoiceCategory(@Url url: String): Observable<Response<ArrayList<JsonObject>>>

    //url = wsmsdApi + "agency/invoice/info/" + businessCode
    @GET
    fun getInvoiceInfo(@Url url: String): Observable<Response<InvoiceBean>>

    @GET("partner/base/info")
    fun getPartnerBaseInfo(@QueryMap map: Map<String, Any?>): Observable<Response<PartnerBaseInfoBean>>

    @GET("partner/extension/card")
    fun isExtensionCard(): Observable<Response<JsonObject>>

    //{current (from 1), size, subAgentNo, status, roleType}
    @GET("agent/data/detail")
    fun getAgentDataDetail(@QueryMap map: Map<String, Any?>): Observable<Response<AgentDataDetaiBean>>

    @get:GET("agent/data/detail/status")
    val agentDataDetailStatus: Observable<Response<List<CSBean>>>

    @GET("agent/role/types")
    fun proxyRoleTypes(): Observable<Response<List<CSBean>>>

    @GET("agent/cost/template/{agentNo}")
    fun posTemplate(@Path("agentNo") agentNo: String): Observable<Response<List<TemplateInfo>>>

    @GET("agent/cost/pos/count")
    fun posCount(@Query("agentNo") agentNo: String, @Query("posType") posType: String, @Query("template") template: String): Observable<Response<JsonObject>>

    @GET("agent/cost/sub/{agentNo}/{template}")
    fun getAgentCostSub2(@Path("agentNo") agentNo: String, @Path("template") template: String): Observable<Response<ArrayList<CostBean>>>

    @PUT("agent/cost/sub/{agentNo}/{template}")
    fun setAgentCostSub2(@Path("agentNo") agentNo: String, @Path("template") template: String, @Body map: Map<String, Any?>): Observable<Response<Unit>>

    @GET("agent/base/sub")
    fun getAgentBaseSub(@QueryMap map: Map<String, Any?>): Observable<Response<AgentBaseSubBean>>

    @GET("agent/cost/sub")
    fun getAgentCostSub(@QueryMap map: Map<String, Any?>): Observable<Response<ArrayList<CostBean>>>

    @PUT("agent/cost/sub")
    fun setAgentCostSub(@Body map: Map<String, Any?>): Observable<Response<JsonObject>>

    @GET("expand/template")
    fun expandPosTemplate(): Observable<Response<List<TemplateInfo>>>

    @GET("expand/role")
    fun expandRole(@QueryMap map: Map<String, Any?>): Observable<Response<ExpandRoleBean>>

    @GET("expand/share")
    fun getPartnerShareQRCode(@QueryMap map: Map<String, Any?>): Observable<Response<ShareBean>>

    @GET("expand/cost/{templateId}")
    fun getCost2(@Path("templateId") templateId: String): Observable<Response<ArrayList<CostBean>>>

    @PUT("expand/cost/{templateId}")
    fun setCost2(@Path("templateId") templateId: String, @Body map: Map<String, Any?>): Observable<Response<JsonObject>>

    @GET("expand/card/profit")
    fun isCardProfit(): Observable<Response<JsonObject>>

    @GET("expand/card/commission/{agentNo}")
    fun cardCommission(@Path("agentNo") agentNo: String): Observable<Response<ArrayList<CostBean>>>

    @PUT("expand/card/cost")
    fun putCardCost(@Body map: Map<String, Any?>): Observable<Response<Unit>>

    @GET("alliance/default")
    fun getAgencyAllianceDefault(): Observable<Response<List<AllianceDefaultBean>>>

    @PUT("alliance/default")
    fun putAgencyAllianceDefault(@Body map: Map<String, Any?>): Observable<Response<JsonObject>>

    @GET("alliance/rate")
    fun allianceRate(@QueryMap map: Map<String, Any?>): Observable<Response<List<CostAllianceBean>>>

    @PUT("alliance/rate")
    fun allianceModify(@Body json: JsonObject): Observable<Response<JsonObject>>

    @GET("alliance")
    fun getAlliance(@QueryMap map: Map<String, Any?>): Observable<Response<AllianceBean>>

    @get:GET("alliance/type")
    val allianceType: Observable<Response<List<CSBean>>>
}
