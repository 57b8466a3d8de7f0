package com.fenvetix.ztk.ui.home.terminal

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.databinding.FragmentTerminalBinding
import com.fenvetix.ztk.dialog.QuestionDialog
import com.fenvetix.ztk.model.resp.PosBillUpdateBean
import com.fenvetix.ztk.presenter.impl.TerminalPresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.TerminalModel
import com.fenvetix.ztk.views.TerminalView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.scwang.smartrefresh.header.MaterialHeader
import com.umeng.analytics.MobclickAgent

import com.velrorio.base.util.Session

import me.yokeyword.fragmentation.SupportFragment

/**
 * 终端管理页面
 * Fragment可使用[TerminalFragment.newInstance]方法进行跳转
 *
 */
class TerminalFragment : BaseFragment<FragmentTerminalBinding, TerminalModel>(), TerminalView {

    var mPresenter: TerminalPresenter? = null

    override val layoutId: Int
        get() = R.layout.fragment_terminal

    override val variableId: Int
        get() = 43

    /**
     * 动画加载效果调用的方法 用于初始化一些业务或者网络请求
     */
    override fun doAfterAnim() {
        val header: MaterialHeader = mBinding.header
        SwipeUtil.initHeader(header)
        mBinding.swipeLayout.setEnableLoadMore(false)

        mBinding.swipeLayout.setOnRefreshListener {
            mPresenter!!.getPosDataTotalAll(mBinding.swipeLayout)
        }
        // The refresh listener above dereferences mPresenter with !!, so it must be assigned here
        // before any refresh can fire.
        mPresenter = TerminalPresenter(this)
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.tvDetail.setOnClickListener(this)
        mBinding.tivQuery.setOnClickListener(this)
        mBinding.tmReward.setOnClickListener(this)
        mBinding.tmFee.setOnClickListener(this)
        mBinding.tmTransfer.setOnClickListener(this)
        mBinding.tmTransferBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tiv_query -> {
                // Every entry sends the same event id with the entry name under one key, so the
                // value alone tells the entries apart.
                val params = linkedMapOf("htkTerminalManagement" to "终端查询")
                MobclickAgent.onEvent(context, "htkPageEvent", params)
                TerminalQueryFragment.newInstance(this, null)
            }
            R.id.tm_fee -> {
                val params = linkedMapOf("htkTerminalManagement" to "终端设置")
                MobclickAgent.onEvent(context, "htkPageEvent", params)
                TerminalFeeFragment.newInstance(this, null)
            }
                  R.id.tm_reward -> {
                      val params = linkedMapOf("htkTerminalManagement" to "刷够返设置")
                      MobclickAgent.onEvent(context, "htkPageEvent", params)
                      RewardModeFragment.newInstance(this, null)
                  }
            R.id.tm_transfer -> {
                val params = linkedMapOf("htkTerminalManagement" to "终端划拨")
                MobclickAgent.onEvent(context, "htkPageEvent", params)
                TerminalTransferFragment.newInstance(this, null)
            }

            R.id.tm_transfer_back -> {
                val params = linkedMapOf("htkTerminalManagement" to "终端回调")
                MobclickAgent.onEvent(context, "htkPageEvent", params)
                TerminalTransferbackFragment.newInstance(this, null)
            }

            R.id.tv_detail -> {
                // Detail opens only after a summary has loaded; taps before the first success do
                // nothing.
                if (mViewModel != null && mViewModel!!.posBillUpdateBean != null) {
                    // The URL is webPath plus "terminalStatistics?total=" plus totalTerminal, so a
                    // total of 120 ends in "terminalStatistics?total=120".
                    val bundle = Bundle()
                    bundle.putString("key_web_title", "终端统计")
                    //合计终端
                    bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.webPath + "terminalStatistics?total="+ mViewModel!!.posBillUpdateBean!!.totalTerminal)
                    WebFragment.newInstance(this, bundle)
                }
            }
        }
    }

    override fun onPosDataTotalAllSucc(posBillUpdateBean: PosBillUpdateBean) {

        // The bean is stored before the counts are shown so the detail click can later build its
        // URL from it.
        mViewModel!!.posBillUpdateBean = posBillUpdateBean

        /* 终端总数*/
        mBinding.tmAll.setmNumText(mViewModel!!.posBillUpdateBean!!.totalTerminal)
        /*开通终端数*/
        mBinding.tmOpen.setmNumText(mViewModel!!.posBillUpdateBean!!.openTerminal)
        /*未开通终端数*/
        mBinding.tmUnOpen.setmNumText(mViewModel!!.posBillUpdateBean!!.unOpenTerminal)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 状态栏颜色
     */
    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolBar("终端管理")
        /*判断登录用户级别 level为1的一级用户显示统计说明按钮*/
        val userInfoModel = Session.instance.userCache()?.userInfoModel!!
        // The cached user above is force-unwrapped, so this screen needs a logged-in session.
        // Level is compared as the string "1"; any other level leaves the question button as the
        // layout sets it.
        if (userInfoModel.level == "1") {
            val questionButton = mBinding.tmAll.findViewById<ImageView>(R.id.iv_question)
            questionButton.visibility = View.VISIBLE
            questionButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    //显示统计说明对话框
                    val fragment: DialogFragment = QuestionDialog("统计说明", "总终端数=总开通数+未开通数\n统计的终端数据包括本机构及盟友所有的终端数据")
                    // fragmentManager is force-unwrapped, which holds while the fragment is
                    // attached and its button can be tapped.
                    fragment.show(fragmentManager!!, "questionDialog")
                }
            })
        }
    }

    companion object {
        /**
         * 跳转到终端管理页面
         * @param fragment 发起跳转的Fragment
         * @param args 页面参数
         */
        fun newInstance(fragment: SupportFragment, args: Bundle?) {

            val terminalFragment = TerminalFragment()
            // A null args is accepted; this fragment reads no arguments.
            terminalFragment.arguments = args
            fragment.start(terminalFragment)
        }
    }
}
