package com.fenvetix.ztk.ui.home

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.velrorio.base.basic.BaseAdapter as ItemAdapter
import com.velrorio.base.callback.AuthCheckCallback
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.Session
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.fenvetix.lib.util.AmountUtil
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.DSHomeAddsAdapter
import com.fenvetix.ztk.adapter.DSHomeMenuAdapter
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.databinding.FragmentDsHomeBinding
import com.fenvetix.ztk.model.resp.AdvertisBean
import com.fenvetix.ztk.model.resp.DSAppMenuBean
import com.fenvetix.ztk.model.resp.NoticeInfoUnReadBean
import com.fenvetix.ztk.model.resp.StandingBookTotalBean
import com.fenvetix.ztk.presenter.impl.DSHomePresenter
import com.fenvetix.ztk.ui.IDFragment
import com.fenvetix.ztk.ui.MessageFragment
import com.fenvetix.ztk.util.PathUtil
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.util.listener.RealNameCheckCallback
import com.fenvetix.ztk.viewmodel.DSHomeModel
import com.fenvetix.ztk.views.DSHomeView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.umeng.analytics.MobclickAgent
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

class DSHomeFragment : BaseFragment<FragmentDsHomeBinding, DSHomeModel>(), DSHomeView {
    private var mVerticalOffY: Int = 0
    private val mverticalOffsetMax = DensityUtil.dp(200)

    private val mErrors = ArrayList<String>()

    override fun getLayoutId(): Int = R.layout.fragment_ds_home

    override fun getVariableId(): Int = 9

    override fun needSetStatusHeight(): Boolean = false

    var mPresenter: DSHomePresenter? = null

    var finishCount: Int = 0

    override fun onStart() {
        super.onStart()
        mBinding.tsNotice.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        mBinding.tsNotice.stopFlipping()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!ActivityTracker.instance.isSimpleStyle()) {
            mBinding.llTop.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mBinding.llTop.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    //改变llTop高度
                    mBinding.llTop.layoutParams.height = mBinding.llTop.height
                    mBinding.llTop.requestLayout()
                    mBinding.llTop.setBackgroundResource(R.mipmap.pic_sun)
                }

            })
            mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    mVerticalOffY = verticalOffset
                    var alpha = Math.min(-verticalOffset / mverticalOffsetMax, 1f)
                    var realInt = Math.max(0, (255 * alpha).toInt())
                    if (realInt < 16) {
                        mBinding.rlBar.setBackgroundColor(Color.parseColor("#0" + Integer.toHexString(realInt).uppercase() + "129FFF"))
                    } else {
                        mBinding.rlBar.setBackgroundColor(Color.parseColor("#" + Integer.toHexString(realInt).uppercase() + "129FFF"))
                    }
                }
            })
        }
        SwipeUtil.initHeader(mBinding.header)

        mPresenter = DSHomePresenter(this)

        mBinding.swipeLayout.setOnRefreshListener {
            finishCount = 4
            mPresenter!!.standingBookTotal(TreeMap(), mBinding.swipeLayout)
            mPresenter!!.advertisingInfoList(mBinding.swipeLayout, mBinding.recyclerView)
            mPresenter!!.dsAppMenu(mBinding.swipeLayout)
            mPresenter!!.getNoticeInfoUnRead(mBinding.swipeLayout)
        }
        mBinding.swipeLayout.autoRefresh()

        mBinding.ivMsg.setOnClickListener(this)
        mBinding.tvTotal.setOnClickListener(this)

        //设置广播适配器
        initAdapter()
    }


    private var mAddList = ArrayList<AdvertisBean>()
    private var mMenuList = ArrayList<DSAppMenuBean>()

    //初始化适配器
    private fun initAdapter() {
        //设置广播适配器
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context!!)
        val adsAdapter: ItemAdapter<AdvertisBean> = DSHomeAddsAdapter(mAddList, R.layout.item_ds_home_adds, object : ItemBinder<AdvertisBean> {
            override fun onBindView(bean: AdvertisBean, view: View, position: Int) {
                val iv = view.findViewById<ImageView>(R.id.iv_add)
                Glide.with(context!!).load(bean.imageUrl).into(iv)
                //控制广告占位样式
                if (position == mAddList.size - 1) {
                    if (mAddList.size == 1) {
                        view.setBackgroundResource(R.drawable.shape_r10_cw)
                        view.setPadding(0, 0, 0, 0)
                    } else {
                        view.setBackgroundResource(R.drawable.shape_r10_cw_b)
                        view.setPadding(0, 0, 0, 0)
                    }
                } else if (position == 0) {
                    view.setBackgroundResource(R.drawable.shape_r10_cw_t)
                } else {
                    view.setBackgroundColor(resources.getColor(R.color.white))
                    view.setPadding(0, 0, 0, DensityUtil.dp(10).toInt())
                }
                view.findViewById<View>(R.id.iv_add).setOnClickListener {
                    val map = LinkedHashMap<String, String>()
                    map["htkHomeActivitiesTitle"] = bean.name
                    MobclickAgent.onEvent(context, "htkPageEvent", map)
                    val bundle = Bundle()
                    bundle.putString("keyWebUrl", bean.link)
                    bundle.putString("key_web_title", bean.name)
                    WebFragment.startForResult(parentFragment as SupportFragment, bundle)
                }
            }

        })
        adsAdapter.setNeedBackground(false)
        mBinding.recyclerView.adapter = adsAdapter
        mBinding.recyclerView.setLoadMoreEnable(false)
        mBinding.recyclerView.setRefreshEnable(false)

        //设置DS菜单适配器
        mBinding.recyclerTop.layoutManager = GridLayoutManager(context!!, 3)
        val mMenus: ItemAdapter<DSAppMenuBean> = DSHomeMenuAdapter(mMenuList, R.layout.item_ds_home_top, object : ItemBinder<DSAppMenuBean> {
            override fun onBindView(bean: DSAppMenuBean, view: View, position: Int) {
                val iv = view.findViewById<ImageView>(R.id.iv_menu)
                val tv = view.findViewById<TextView>(R.id.tv_menu)
                Glide.with(iv).load(bean.getImgUrl()).into(iv)
                tv.text = bean.getMenuName()

                view.setOnClickListener {
                    if (bean.getStatus() != "ENABLE") {
                        ToastUtil.toastWaring("该功能未开发,敬请期待。")
                        return@setOnClickListener
                    } else {
                        Session.getInstance().checkAuth(object : AuthCheckCallback {
                            override fun onAuthCheckCallback(authStatus: AuthCheckCallback.AuthStatus) {
                                if (authStatus == AuthCheckCallback.AuthStatus.AUTHED) {
                                    val bundle = Bundle()
                                    bundle.putString("keyWebUrl", PathUtil.parse(bean.getHtmlUrl(), null))
                                    bundle.putString("key_web_title", bean.getMenuName())
                                    WebFragment.startForResult(parentFragment as SupportFragment, bundle)
                                } else if (authStatus == AuthCheckCallback.AuthStatus.AUTH_NO) {
                                    IDFragment.newInstance(parentFragment as SupportFragment, null)
                                }
                            }
                        })
                    }

                    val map = LinkedHashMap<String, String>()
                    map["htkHomeItemTag"] = "DSBX-" + bean.getMenuTag()
                    map["htkHomeItemName"] = "DSBX-" + bean.getMenuName()
                    MobclickAgent.onEvent(context, "htkPageEvent", map)
                }
            }

        })
        mMenus.setNeedBackground(false)
        mBinding.recyclerTop.adapter = mMenus
    }

    override fun doAfterAnim() {
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_total -> {
                Session.getInstance().checkAuth(object : AuthCheckCallback {
                    override fun onAuthCheckCallback(authStatus: AuthCheckCallback.AuthStatus) {
                        if (authStatus == AuthCheckCallback.AuthStatus.AUTHED) {
                            val bundle = Bundle()
                            bundle.putString("keyWebUrl", ApiService.getAPI_SERVER_URL().dsWebPath + "standingbook/history")
                            bundle.putString("key_web_title", "历史记录")
                            WebFragment.startForResult(parentFragment as SupportFragment, bundle)
                        } else if (authStatus == AuthCheckCallback.AuthStatus.AUTH_NO) {
                            IDFragment.newInstance(parentFragment as SupportFragment, null)
                        }
                    }
                })
            }
            R.id.iv_msg -> {
                MessageFragment.newInstance(parentFragment as SupportFragment, null)
            }
        }
    }


    override fun onSupportVisible() {
        super.onSupportVisible()
        if (isInit) {
            mBinding.swipeLayout.postDelayed(object : Runnable {
                override fun run() {
                    if (isSupportVisible && !isDetached) {
                        var needRequestIt = false
                        if (System.currentTimeMillis() - Session.getInstance().getLAST_REFRESH_TIME() > 2 * 60 * 1000) {//刷新总收益
                            finishCount += 1
                            needRequestIt = true
                        }
                        //获取重要数据
                        if (needRequestIt) {
                            mPresenter!!.standingBookTotal(TreeMap<String, String>(), mBinding.swipeLayout)
                        }
                    }
                }
            }, 500)
        } else {
            isInit = true
        }
    }

    var isInit = false

    override fun onStandingBookTotalSucc(standingBookTotalBean: StandingBookTotalBean) {
        Session.getInstance().setLAST_REFRESH_TIME(System.currentTimeMillis())
        mBinding.tvTotal.text = AmountUtil.formatAmount("" + standingBookTotalBean.getTotalIncome())
        Session.getInstance().getUserInfoModel()?.dsTotalIncome = standingBookTotalBean.getTotalIncome()
        mBinding.tvTotalUnit.text = "总收入（元）"
        mBinding.tvCompany.text = AmountUtil.formatToseparaWithoutFloat("" + standingBookTotalBean.getCompanySum())
        mBinding.tvNoWithdraw.text = AmountUtil.formatAmount("" + standingBookTotalBean.getNoWithdrawalIncome())
        mBinding.tvWithdraw.text = AmountUtil.formatAmount("" + standingBookTotalBean.getObtainedIncome())
    }

    override fun onNoticeInfoUnReadSucc(noticeInfoUnReadBean: NoticeInfoUnReadBean) {
        if (noticeInfoUnReadBean.getUnRead().toInt() > 0) {
            mBinding.ivMsg.setImageResource(R.mipmap.icon_message_read)
        } else {
            mBinding.ivMsg.setImageResource(R.mipmap.icon_message)
        }
    }

    override fun onAdvertisingInfoListSucc(list: MutableList<AdvertisBean>) {
        mAddList.clear()
        mAddList.addAll(list)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onDSAppMenuSucc(list: List<DSAppMenuBean>) {
        mMenuList.clear()
        mMenuList.addAll(list)
        mBinding.recyclerTop.adapter!!.notifyDataSetChanged()
    }

    override fun onStandingBookTotalFinish() {
        finishCount -= 1
        if (finishCount <= 0) {
            showErrors()
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onNoticeInfoUnReadFinish() {
        finishCount -= 1
        if (finishCount <= 0) {
            showErrors()
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onAdvertisingInfoListFinish() {
        finishCount -= 1
        if (finishCount <= 0) {
            showErrors()
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onDSAppMenuFinish() {
        finishCount -= 1
        if (finishCount <= 0) {
            showErrors()
            mBinding.swipeLayout.finishRefresh(0)

        }
    }

    override fun onNoticeInfoUnReadFailed(msg: String) {
        if (!TextUtils.isEmpty(msg) && !mErrors.contains(msg)) {
            mErrors.add(msg)
        }
    }

    override fun onStandingBookTotalFailed(msg: String) {
        if (!TextUtils.isEmpty(msg) && !mErrors.contains(msg)) {
            mErrors.add(msg)
        }
    }

    override fun onAdvertisingInfoListFailed(msg: String) {
        if (!TextUtils.isEmpty(msg) && !mErrors.contains(msg)) {
            mErrors.add(msg)
        }
    }

    override fun onDSAppMenuFailed(msg: String) {
        if (!TextUtils.isEmpty(msg) && !mErrors.contains(msg)) {
            mErrors.add(msg)
        }
    }

    @Synchronized
    fun showErrors() {
        if (mErrors.size == 0) return
        val sb = StringBuilder()
        var i = 0
        for (err in mErrors) {
            sb.append(err)
            i++
            if (i < mErrors.size) {
                sb.append('\n')
            }
        }
        mErrors.clear()
        ToastUtil.toastError(sb.toString())


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun checkRealName(authType: String, callback: RealNameCheckCallback, authCallback: AuthCheckCallback) {
        when (authType) {
            "REAL_NAME" -> //请求验证
                Session.getInstance().checkAuth(authCallback)
            else -> { //免实名
                callback.onNotNeedRealNameCallback()
            }
        }
    }
}
