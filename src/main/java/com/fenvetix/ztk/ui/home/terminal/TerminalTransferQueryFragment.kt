/*
 * Lists transfer records page by page, filtered by the serial text and the chosen record type. The
 * "transferType" dictionary must load first. While mTypeList is empty, a refresh requests only the
 * dictionary, and onDictionarySucc builds the type list and then loads page 0. Later refreshes, a
 * search key, or a pick in the type list all restart from page 0, and load-more fetches the next
 * page. The type list sits in rlSelector with rvType sliding in and out through AnimatorUtil. In
 * each row, the type code is shown by its dictionary name, and a tap on the serial copies it.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.QueryDictionaryAdapter
import com.fenvetix.ztk.adapter.TransferQueryAdapter
import com.fenvetix.ztk.databinding.FragmentTerminalTransferQueryBinding
import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.model.resp.TransferLogBean
import com.fenvetix.ztk.presenter.impl.TerminalTransferQueryPresenter
import com.fenvetix.ztk.util.AnimatorUtil
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.TerminalTransferQueryModel
import com.fenvetix.ztk.views.TerminalTransferQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager

import com.velrorio.base.adapter.ItemBinder

import java.util.TreeMap

/**
 * 划拨查询 (third tab of 终端划拨): the transfer records, searched by serial number and narrowed
 * by record type from the "transferType" dictionary.
 */
class TerminalTransferQueryFragment : BaseFragment<FragmentTerminalTransferQueryBinding, TerminalTransferQueryModel>(),
    TerminalTransferQueryView {

    /**
     * Created on the first open or close of the type list.
     */
    var mAnimatorUtil: AnimatorUtil? = null //类型动画
    var mPresenter: TerminalTransferQueryPresenter? = null
    /**
     * An empty string matches the "全部" entry that onDictionarySucc adds, and it is sent as the
     * type.
     */
    var mType: String = ""  //类型筛选 (划拨 / 回调)

    /**
     * Empty until the dictionary loads. The refresh listener checks this to choose between loading
     * the dictionary and loading records.
     */
    var mTypeList = ArrayList<DictionaryBean>()
    var mList = ArrayList<TransferLogBean.ContentBean>()

    override fun getLayoutId(): Int = R.layout.fragment_terminal_transfer_query

    override fun getVariableId(): Int = 50

    override fun doAfterAnim() {
        mPresenter = TerminalTransferQueryPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        addSearchListener()

        // The swipe layout only refreshes. Paging runs through the recycler's load-more listener.
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener {
            // The type dictionary comes first; its success loads the first page.
            if (mTypeList.size == 0) {
                val map = TreeMap<String, Any>()
                map["dictTypeId"] = "transferType"
                mPresenter!!.getDictionary(map, mBinding.swipeLayout)
                // Returning here keeps records from loading before the types are known. If the
                // dictionary fails, the list stays empty, so the next refresh asks for it again.
                return@setOnRefreshListener
            }
            // The page is reset and load-more turned back on before getTransferLog reads them.
            mBinding.recyclerView.page = 0
            mBinding.recyclerView.setLoadMoreEnable(true)
            getTransferLog()
        }

        mBinding.recyclerView.setLayoutManager(AnimRFLinearLayoutManager(context))
        mBinding.recyclerView.setAdapter(TransferQueryAdapter(mList, R.layout.item_common_query, object : ItemBinder<TransferLogBean.ContentBean> {
            override fun onBindView(bean: TransferLogBean.ContentBean, view: View, position: Int) {
                val tv1 = view.findViewById<TextView>(R.id.tv_1)
                val tv2 = view.findViewById<TextView>(R.id.tv_2)
                val tv3 = view.findViewById<TextView>(R.id.tv_3)
                val tv4 = view.findViewById<TextView>(R.id.tv_4)
                tv1.text = bean.posSn
                tv2.text = bean.createTime
                tv3.text = bean.type
                // The raw type code stays unless an entry with a non-empty matching dictId exists,
                // so the empty-id "全部" entry never matches.
                for (item in mTypeList) {
                    if (!TextUtils.isEmpty(item.dictId) && item.dictId == bean.type) {
                        tv3.text = item.dictName
                        break
                    }
                }
                tv4.text = bean.toAgentName
                // Copies the serial as plain text with no label and confirms with a toast.
                tv1.setOnClickListener {
                    val clip = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clip.setPrimaryClip(ClipData.newPlainText(null, bean.posSn))
                    ToastUtil.toastSuccess("序列号已复制到剪贴板")
                }
            }
        }))
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {}

            override fun onLoadMore() {
                // The page goes up before getTransferLog reads it.
                mBinding.recyclerView.page = mBinding.recyclerView.page + 1
                getTransferLog()
            }
        })

        // A touch on the dimmed background closes the open type list.
        mBinding.vBg.setOnTouchListener { _, _ ->
            if (mBinding.rlSelector.visibility == View.VISIBLE) {
                // Closes the list on any touch of the background while it is visible.
                closeSelector()
            }
            // Returning false lets the touch go on to the views beneath.
            return@setOnTouchListener false
        }
        // Handled in onClick below.
        mBinding.llStatus.setOnClickListener(this)

        // Starts the first refresh, which loads the dictionary because mTypeList is still empty.
        mBinding.swipeLayout.autoRefresh()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.ll_status -> {
                if (mAnimatorUtil == null) {
                    mAnimatorUtil = AnimatorUtil()
                }
                // A second tap on the header closes the open list. Otherwise the list is shown and
                // rvType slides down from one full height above to its resting place.
                if (mBinding.rlSelector.visibility == View.VISIBLE) {
                    closeSelector()
                } else {
                    mBinding.rlSelector.visibility = View.VISIBLE
                    mAnimatorUtil!!.translateTypeAnim(mBinding.rvType, mBinding.ivStatus, (-mBinding.rvType.height).toFloat(), 0f, true, null)
                }
            }
        }
    }

    private fun closeSelector() {
        if (mAnimatorUtil == null) {
            mAnimatorUtil = AnimatorUtil()
        }
        // Starting from the current translationY lets a close during the opening slide continue
        // from where rvType is.
        mAnimatorUtil!!.translateTypeAnim(mBinding.rvType, mBinding.ivStatus, mBinding.rvType.translationY, (-mBinding.rvType.height).toFloat(), false, object : AnimatorUtil.TranslateEndCallback {
            override fun onTranslateEndCallback(type: Boolean) {
                // The container is hidden only once the slide has ended. rvType itself is left
                // visible for the next open.
                if (!type) {
                    mBinding.rvType.visibility = View.VISIBLE
                    mBinding.rlSelector.visibility = View.GONE
                }
            }
        })
    }

    /**
     * 输入法控制的软键盘的搜索按键监听器
     */
    private fun addSearchListener() {
        mBinding.etQuery.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                hideKeyboard()
                // The refresh listener then reads the current query text through getTransferLog.
                mBinding.swipeLayout.autoRefresh(0)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once after the first layout: the listener removes itself and then clears llLayout's
        // padding.
        mBinding.llLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mBinding.llLayout.setPadding(0, 0, 0, 0)
            }
        })
    }

    override fun onDictionarySucc(list: List<DictionaryBean>) {
        mTypeList.clear()
        // "全部" with an empty id always comes first and matches an empty mType.
        mTypeList.add(DictionaryBean("", "全部"))
        mTypeList.addAll(list)
        for (item in mTypeList) {
            // Marks the entry matching the current filter, so a reloaded list still shows the type
            // that is in use.
            item.checked = item.dictId == mType
        }
        mBinding.rvType.layoutManager = LinearLayoutManager(context)
        mBinding.rvType.adapter = QueryDictionaryAdapter(mTypeList, R.layout.item_layout_status, object : ItemBinder<DictionaryBean> {
            override fun onBindView(bean: DictionaryBean, view: View, position: Int) {
                val tv = view.findViewById<TextView>(R.id.tv_title)
                val iv = view.findViewById<ImageView>(R.id.iv_selected)
                tv.text = bean.dictName
                if (bean.checked) {
                    iv.setImageResource(R.mipmap.icon_success)
                } else {
                    iv.setImageDrawable(null)
                }
                // Only the tapped entry stays checked. Its id becomes the filter and its name is
                // shown in the header.
                view.setOnClickListener {
                    for (item in mTypeList) {
                        item.checked = false
                    }
                    bean.checked = true
                    mType = bean.dictId
                    mBinding.tvStatus.text = bean.dictName
                    mBinding.rvType.adapter!!.notifyDataSetChanged()
                    closeSelector()
                    // The list is filled now, so this refresh loads page 0 with the new type.
                    mBinding.swipeLayout.autoRefresh(0)
                }
            }
        })
        // Clears the error that an earlier dictionary failure may have set.
        mBinding.recyclerView.setError(false)
        mBinding.recyclerView.page = 0
        mBinding.recyclerView.setLoadMoreEnable(true)
        getTransferLog()
    }

    override fun onDictionaryFailed(message: String) {
        // Only the error view is shown. No records are requested until a refresh loads the
        // dictionary.
        mBinding.recyclerView.setError(true)
    }

    override fun onTransferLogSucc(transferLogBean: TransferLogBean) {
        val content = transferLogBean.content
        if (mBinding.recyclerView.page == 0) {
            // A refresh replaces the list, while later pages end the load-more state and append.
            mList.clear()
        } else {
            mBinding.recyclerView.finishLoadMore()
        }
        if (content != null) {
            mList.addAll(content)
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding.recyclerView.page == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A page shorter than pageSize is the last one.
        if (content == null || content.size < mBinding.recyclerView.pageSize) {
            // With pageSize 20, a page of 20 keeps load-more on. A page of 5, or no content at
            // all, turns it off.
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    /**
     * 查询划拨记录
     */
    private fun getTransferLog() {
        val params = TreeMap<String, String>()
        // Page and size are sent as strings because the parameter map holds only strings.
        params["page"] = mBinding.recyclerView.page.toString()
        params["size"] = mBinding.recyclerView.pageSize.toString()
        // The trimmed serial text is sent even when it is empty.
        params["posSn"] = mBinding.etQuery.text.toString().trim()
        params["type"] = mType
        mPresenter!!.getTransferLog(params, mBinding.swipeLayout, mBinding.recyclerView)
    }
}
