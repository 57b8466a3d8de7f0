/*
 * Shows a withdrawal screen for two account kinds, "TPAD" (the default) and "CREDIT_CARD", which
 * the tvSd and tvBk tabs switch between. A pull-to-refresh loads the selected account and the bank
 * card. A bank card success then requests the withdrawal quota, and mCount keeps the spinner going
 * until those requests report finished. Account beans are cached per kind in the view model, so
 * switching tabs redraws from the cache and fetches only when nothing is cached. A withdrawal runs
 * in order: local checks, protocolCheck, then either the tax-info web page or withDraw1, a fee
 * confirmation dialog, withDraw, and finally the result, the CashEvent post and pop.
 */
package com.fenvetix.ztk.ui

import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonObject
import com.fenvetix.lib.util.AmountUtil
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.bean.event.CashEvent
import com.fenvetix.ztk.databinding.FragmentWithdrawBinding
import com.fenvetix.ztk.model.resp.AccountBean
import com.fenvetix.ztk.model.resp.BankCardInfoBean
import com.fenvetix.ztk.model.resp.QuotaBean
import com.fenvetix.ztk.model.resp.WithdrawFeeBean
import com.fenvetix.ztk.presenter.impl.WithdrawPresenter
import com.fenvetix.ztk.ui.personal.BankModifyFragment
import com.fenvetix.ztk.ui.withdraw.CheckWebFragment
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.WithdrawModel
import com.fenvetix.ztk.views.WithdrawView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.util.DecimalInputWatcher
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.RxBus as EventBusUtil
import com.velrorio.base.util.Session
import com.velrorio.base.util.TextColorUtils
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

class WithdrawFragment: BaseFragment<FragmentWithdrawBinding, WithdrawModel>(), WithdrawView {
    /**
     * Set only by onQuotaSucc and null until the quota request succeeds; both setQuota and the
     * withdraw checks read it, whichever tab is selected.
     */
    private var mQuotaBean: QuotaBean? = null
    var mPresenter: WithdrawPresenter? = null
    /**
     * The bounds checked on withdraw; the hint and toast texts spell out 10 and 98000 literally
     * and do not read these fields.
     */
    var mMinAmount: Double = 10.0
    var mMaxAmount: Double = 98000.0
    /**
     * Either "TPAD" or "CREDIT_CARD"; it picks which cached bean is shown and which is sent with
     * requests, and account responses for the other code are ignored.
     */
    var mBusinessCode = "TPAD"
    // 进行中的请求数，全部结束后停止刷新
    var mCount = 0
    override fun getLayoutId(): Int {
       return R.layout.fragment_withdraw
    }

    companion object{
        /**
         * Started with request code 100; onWithDrawSucc hands RESULT_OK back to the starting
         * fragment.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val frag = WithdrawFragment()
            frag.arguments = bundle
            fragment.start(frag, 100)
        }
    }
    /**
     * Picks the prefix of the quota line from the current tab, so setQuota must run again after a
     * tab switch.
     */
    private fun getQuotaStr():String{
        return if(mBusinessCode == "TPAD"){
            "分润与奖励在"
        }else{
            "趣伴卡在"
        }
    }
    /**
     * Caching the bean lets a later tvBk tap redraw without a request; the four TPAD breakdown
     * lines are cleared and hidden, and the card reward line appears only when retCardWithdraw is
     * non-empty.
     */
    private fun resetCREDITCARD(bean: AccountBean){
        mViewModel!!.mInvoiceBeanCard = bean
        mBinding.tvAvailable.text = "可提现金额: ${AmountUtil.formatTosepara(bean.withdraw)}元"
        mBinding.tvReward.text = "趣伴卡收益: ${AmountUtil.formatTosepara(bean.getCardWithdraw)}元"
        mBinding.tvRetCardWithdraw.visibility = if (bean.retCardWithdraw.isNullOrEmpty()) View.GONE else View.VISIBLE
        if(!bean.retCardWithdraw.isNullOrEmpty()){
            mBinding.tvRetCardWithdraw.text = "趣伴卡奖励：${AmountUtil.formatTosepara(bean.retCardWithdraw)}元"
        }else{
            mBinding.tvRetCardWithdraw.text = ""
        }
        mBinding.tvIncome.text = ""
        mBinding.tvActive.text = ""
        mBinding.tvActiveZtk.text = ""
        mBinding.tvActiveReward.text = ""
        mBinding.tvIncome.visibility = View.GONE
        mBinding.tvActive.visibility = View.GONE
        mBinding.tvActiveZtk.visibility = View.GONE
        mBinding.tvActiveReward.visibility = View.GONE
    }
    /**
     * Caches the bean and fills the breakdown lines; each toFloat() throws on a non-numeric
     * string, so the fields must be empty, null or numeric.
     */
    private fun resetTPAD(bean: AccountBean){
        mBinding.tvIncome.visibility = View.VISIBLE
        mBinding.tvActive.visibility = View.VISIBLE
        mBinding.tvActiveZtk.visibility = View.VISIBLE
        mBinding.tvActiveReward.visibility = View.VISIBLE
        mViewModel!!.mInvoiceBeanTPad = bean
        mBinding.tvAvailable.text = "可提现金额: ${AmountUtil.formatTosepara(bean.withdraw)}元"
        mBinding.tvReward.text = "返现收益: ${AmountUtil.formatTosepara(bean.rebateWithdraw)}元"
        if(!bean.activeRewardWithdraw.isNullOrEmpty() && bean.activeRewardWithdraw.toFloat()!=0f){
            mBinding.tvActive.text = "激活奖励收益: ${AmountUtil.formatTosepara(bean.activeRewardWithdraw)}元"
        }else{
            mBinding.tvActive.text = ""
        }
        mBinding.tvActive.visibility = if(mBinding.tvActive.text.isEmpty()) View.GONE else View.VISIBLE
        // True when the subsidy is empty or zero; in that case the tvActiveZtk slot is reused for
        // the ztk amount below.
        var noRewardWithdraw = false
        if(!bean.activeSubsidyWithdraw.isNullOrEmpty() && bean.activeSubsidyWithdraw.toFloat()!=0f){
            mBinding.tvActiveZtk.text = "激活补贴收益: ${AmountUtil.formatTosepara(bean.activeSubsidyWithdraw)}元"
        }else{
            noRewardWithdraw = true
            mBinding.tvActiveZtk.text = ""
        }
        // Cases: subsidy 3 and ztk 5 show both lines, with ztk in tvActiveReward; subsidy 0 and
        // ztk 5 show ztk in tvActiveZtk and hide tvActiveReward; both 0 clear both lines, though
        // tvActiveZtk stays VISIBLE from the top of this method.
        if((!bean.activeZtkWithdraw.isNullOrEmpty() && bean.activeZtkWithdraw.toFloat()!=0f)){
            if(noRewardWithdraw){
                mBinding.tvActiveReward.visibility = View.GONE
                mBinding.tvActiveReward.text = ""
                mBinding.tvActiveZtk.text = "直推客激活奖励收益: ${AmountUtil.formatTosepara(bean.activeZtkWithdraw)}元"
            }else{
                mBinding.tvActiveReward.visibility = View.VISIBLE
                mBinding.tvActiveReward.text = "激活返现收益: ${AmountUtil.formatTosepara(bean.activeZtkWithdraw)}元"
            }
        }else{
            if(noRewardWithdraw){
                mBinding.tvActiveZtk.text = ""
            }
            mBinding.tvActiveReward.visibility = View.GONE
            mBinding.tvActiveReward.text = ""
        }
        mBinding.tvIncome.text = "交易收益: ${AmountUtil.formatTosepara(bean.profitWithdraw)}元"
        mBinding.tvRetCardWithdraw.visibility = View.GONE
    }
    /**
     * With no quota, or a quota without a startTime, only the one-line limit note is shown; a
     * startTime switches to a numbered note and fills tvQuota. The line is cleared first so a
     * previous quota line does not linger.
     */
    private fun setQuota(){
        if(mQuotaBean!=null && mQuotaBean!!.startTime==null){
            mBinding.tvLimit.text = "注：单笔提现下限为10元，上限为98000元"
        }else if(mQuotaBean==null){
            mBinding.tvLimit.text = "注：单笔提现下限为10元，上限为98000元"

        }
        mBinding.tvQuota.text = ""
        mQuotaBean?.run {
            if(startTime!=null){
                mBinding.tvLimit.text = "注：\n1.单笔提现下限为10元，上限为98000元"
                val quotaStr = "2."+getQuotaStr()+"$startTime - $endTime"+"可提现额度为${withdrawQuota}元"
                mBinding.tvQuota.text = quotaStr
            }
        }
    }

    /**
     * The presenter must exist before autoRefresh fires the listener, because the listener calls
     * it at once.
     */
    override fun doAfterAnim() {
        mPresenter = WithdrawPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener {
            // Resets the pending count for the two calls below; the quota call is counted later in
            // onBankCardInfoSucc.
            mCount = 2
            mPresenter!!.getAgentAccount(mBusinessCode, mBinding.swipeLayout, null)
            mPresenter!!.getBankCardInfo(mBinding.swipeLayout)
        }
        // The first load goes through the same refresh listener, so it is counted like a manual
        // pull.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.etWithdraw.addTextChangedListener(DecimalInputWatcher(mBinding.etWithdraw, 2))
        mBinding.tvWithdraw.setOnClickListener(this)
        mBinding.tvAll.setOnClickListener(this)
        mBinding.tvModify.setOnClickListener(this)
        // The TPAD tab restyles both tabs, then shows the cached TPAD bean or fetches it behind a
        // loading dialog.
        mBinding.tvSd.setOnClickListener {
            mBinding.tvSd.setBackgroundResource(R.drawable.shape_r12_cb)
            mBinding.tvSd.setTextColor(resources.getColor(R.color.white_1))
            mBinding.tvBk.setBackgroundResource(R.drawable.shape_r12_cececec)
            mBinding.tvBk.setTextColor(resources.getColor(R.color.gray_6))

            // Clearing only on a real switch keeps a typed amount when the already selected tab is
            // tapped again.
            if(mBusinessCode!="TPAD"){
                mBinding.etWithdraw.setText("")
            }
            mBusinessCode = "TPAD"
            // 有缓存的账户数据时直接显示，否则重新请求
            if(mViewModel!!.mInvoiceBeanTPad!=null){
                resetTPAD(mViewModel!!.mInvoiceBeanTPad!!)
            }else{
                // This fetch does not raise mCount, so its finish callback can push the count
                // below zero; the <= 0 checks tolerate that.
                mPresenter!!.getAgentAccount(mBusinessCode, mBinding.swipeLayout, DialogUtil.getLoadingDialog(getFragmentManager()))
            }
            setQuota()
        }
        // Mirror of the TPAD tab for CREDIT_CARD, including the clear-on-switch and the
        // cache-or-fetch choice.
        mBinding.tvBk.setOnClickListener {
            mBinding.tvBk.setBackgroundResource(R.drawable.shape_r12_cb)
            mBinding.tvBk.setTextColor(resources.getColor(R.color.white_1))
            mBinding.tvSd.setBackgroundResource(R.drawable.shape_r12_cececec)
            mBinding.tvSd.setTextColor(resources.getColor(R.color.gray_6))
            if(mBusinessCode!="CREDIT_CARD"){
                mBinding.etWithdraw.setText("")
            }
            mBusinessCode = "CREDIT_CARD"
            // 有缓存的账户数据时直接显示，否则重新请求
            if(mViewModel!!.mInvoiceBeanCard!=null){
                resetCREDITCARD(mViewModel!!.mInvoiceBeanCard!!)
            }else{
                mPresenter!!.getAgentAccount(mBusinessCode, mBinding.swipeLayout, DialogUtil.getLoadingDialog(getFragmentManager()))
            }
            setQuota()
        }
    }

    /**
     * Each finish callback takes one from the count and stops the spinner once nothing is pending.
     */
    override fun onAgentAccountFinish() {
        mCount--
        if(mCount<=0){
            mBinding.swipeLayout.finishRefresh(0)
        }
    }
    override fun onAgentAccountSucc(accountBean: AccountBean, businessCode: String) {
        // For example, tapping tvBk while a TPAD refresh is in flight drops the late TPAD
        // response, and it is not cached either, because caching happens inside the reset methods.
        if(mBusinessCode!=businessCode){
            return
        }
        if(businessCode == "TPAD"){
            resetTPAD(accountBean)
        }else if(businessCode == "CREDIT_CARD"){
            resetCREDITCARD(accountBean)
        }
    }

    override fun onBankCardInfoFinish() {
        mCount--
        if(mCount<=0){
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    /**
     * The stored bean gates both the modify and the withdraw clicks. The count is raised before
     * the quota call so the spinner waits for the quota to finish as well.
     */
    override fun onBankCardInfoSucc(bankCardInfoBean: BankCardInfoBean) {
        mViewModel!!.bankCardInfoBean = bankCardInfoBean
        mCount++

        val map: MutableMap<String, String> = TreeMap()
        map.put("identCardNo", bankCardInfoBean.identityNo)
        mPresenter!!.quota(map, mBinding.swipeLayout)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Null or unknown views are not expected here; v!! throws on null.
        when(v!!.id){
            // Copies the selected tab's full withdrawable amount into the input, and does nothing
            // until that account has loaded.
            R.id.tv_all->{
                if(mBusinessCode == "TPAD"){
                    if(mViewModel!!.mInvoiceBeanTPad!=null){
                        mBinding.etWithdraw.setText(mViewModel!!.mInvoiceBeanTPad?.withdraw)
                    }
                }else{
                    if(mViewModel!!.mInvoiceBeanCard!=null){
                        mBinding.etWithdraw.setText(mViewModel!!.mInvoiceBeanCard?.withdraw)
                    }
                }
            }
            R.id.tv_modify->{
                // Opens the card editor only after the card info has loaded, passing the bean as
                // the "model" parcelable.
                if(mViewModel!!.bankCardInfoBean==null){
                    return
                }
                val d = Bundle()
                d.putParcelable("model", mViewModel!!.bankCardInfoBean)
                BankModifyFragment.newInstance(this@WithdrawFragment, d)
            }
            R.id.tv_withdraw -> {
                // Blocks withdrawing until the card info and an account have loaded; tvAvailable
                // gets its text only from the reset methods.
                if(mViewModel!!.bankCardInfoBean==null || mBinding.tvAvailable.text.isNullOrEmpty()) {
                    return
                }
                try {
                    val amount = mBinding.etWithdraw.text!!
                    if(amount.isEmpty()){
                        ToastUtil.toastWaring("提现金额不能为空")
                        return
                    }
                    val amountDouble = mBinding.etWithdraw.text.toString().toDouble()
                    if (amountDouble < mMinAmount) {
                        ToastUtil.toastWaring("单笔提现不得低于10元")
                        return
                    }
                    mQuotaBean?.run {
                        if(!withdrawQuota.isNullOrEmpty() && amountDouble>withdrawQuota.toDouble()){
                            ToastUtil.toastWaring("$startTime - $endTime"+"日期内可提现额度为${AmountUtil.formatTosepara(withdrawQuota)}元")
                            return
                        }
                    }
                    if (amountDouble > mMaxAmount) {
                        ToastUtil.toastWaring("单笔提现上限为98000元")
                        return
                    }
                    val map: MutableMap<String, String> = TreeMap()
                    map.put("businessCode", mBusinessCode)
                    // The amount is sent in Double form, so an input of "10" goes out as "10.0",
                    // while the final withDraw sends the raw text "10".
                    map.put("amount", "${amountDouble}")
                    // The same map and loading dialog come back in onProtocolCheckSucc.
                    mPresenter!!.protocolCheck(map, DialogUtil.getLoadingDialog(getFragmentManager()))

                } catch (e: Exception) {
                    ToastUtil.toastWaring(e.message!!)
                }
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // A RESULT_OK from a child screen, such as the card editor or the check web page, reloads
        // the account, card and quota.
        if(resultCode == RESULT_OK){
            mBinding.swipeLayout.autoRefresh(0)
        }
    }


    override fun onQuotaFinish() {
        mCount--
        if(mCount<=0){
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    /**
     * Stores the quota for the withdraw check and redraws the limit text for the current tab.
     */
    override fun onQuotaSucc(quotaBean: QuotaBean) {
        mQuotaBean = quotaBean
        setQuota()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("提现")
        val userInfo = Session.getInstance().getUserInfoModel()
        // The open-card row is shown when the user's businessCode string contains "CREDIT_CARD"; a
        // missing user info or businessCode throws here.
        if(userInfo!!.businessCode!!.contains("CREDIT_CARD")){
            mBinding.llOpenCard.visibility = View.VISIBLE
        }else{
            mBinding.llOpenCard.visibility = View.GONE
        }
    }

    /**
     * Shows the withdraw amount, fee and net amount for confirmation; confirming sends the current
     * input text and tab code to withDraw with a new loading dialog.
     */
    override fun onWithDraw1Succ(withdrawFeeBean: WithdrawFeeBean) {

        MaterialDialog(context!!).show {
            title(null, "提示")
            message(null, "申请提现金额： ¥" + withdrawFeeBean.withdraw + "\n" +
                    "服务费： ¥" + withdrawFeeBean.serviceFee + "\n" +
                    "实际到账金额： ¥" + withdrawFeeBean.income)
            positiveButton(null, TextColorUtils.colorText("确认", this@WithdrawFragment.context!!.resources.getColor(R.color.blue_3A75F3))) {
                var map: MutableMap<String, String> = TreeMap()
                map.put("amount", mBinding.etWithdraw.text.toString())
                map.put("businessCode", mBusinessCode)
                mPresenter!!.withDraw(map, DialogUtil.getLoadingDialog(getFragmentManager()))
            }
            negativeButton(null, TextColorUtils.colorText("取消", this@WithdrawFragment.context!!.resources.getColor(R.color.gray_9)), null)
            lifecycleOwner(activity)
            cornerRadius(DensityUtil.dp2px(2), null)
            cancelable(true)
        }
    }

    /**
     * On success it shows the server "message", hands RESULT_OK to the starting fragment, posts
     * CashEvent on the bus and closes this screen.
     */
    override fun onWithDrawSucc(jsonObject: JsonObject) {
        val bindSucc = jsonObject["message"].asString
        ToastUtil.toastSuccess(bindSucc)
        setFragmentResult(RESULT_OK, null)
        EventBusUtil.get().post(CashEvent())
        pop()
    }

    override fun getVariableId(): Int {
        return 62
    }

    /**
     * When "sign" is false, the loading dialog is closed and a prompt offers the web page. When it
     * is true, the dialog stays open and the same params go to withDraw1, whose result arrives in
     * onWithDraw1Succ.
     */
    override fun onProtocolCheckSucc(
        jsonObject: JsonObject,
        params: Map<String, String>,
        loadingDialog: LoadingDialog
    ) {
        val sign = jsonObject["sign"].asBoolean
        if(!sign){
            loadingDialog.dismiss()
            MaterialDialog(context!!).show {
                title(null, "提示")
                message(null, "您将跳转到“示例税务服务”补充个人所得税报税相关信息")
                positiveButton(null, TextColorUtils.colorText("前往", this@WithdrawFragment.context!!.resources.getColor(R.color.blue_3A75F3))) {
                    // Each entry of "data" is read with asString, so its values must be JSON
                    // primitives; a nested object throws when Gson reads it.
                    val dataJsonObject = jsonObject["data"].asJsonObject
                    val map = HashMap<String, String>()
                    for (entry in dataJsonObject.entrySet()) {
                        val key = entry.key
                        val value = entry.value
                        map.put(key, value.asString)
                    }
                    val bundle = Bundle()
                    // The page receives "url" as its address, an empty title and the flattened
                    // data as a serializable HashMap.
                    bundle.putString("keyWebUrl", jsonObject["url"].asString)
                    bundle.putString("key_web_title", "")
                    bundle.putSerializable("data", map)
                    CheckWebFragment.newInstance(this@WithdrawFragment, bundle)
                }
                negativeButton(null, TextColorUtils.colorText("取消", this@WithdrawFragment.context!!.resources.getColor(R.color.gray_9)))
                lifecycleOwner(activity)
                cornerRadius(DensityUtil.dp2px(2), null)
                cancelable(true)
            }
        }else{
            mPresenter!!.withDraw1(params, loadingDialog)
        }
    }
    override fun statusBarColor(): Int {
        return R.color.transparent
    }
}
