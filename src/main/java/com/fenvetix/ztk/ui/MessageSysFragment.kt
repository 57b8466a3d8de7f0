/*
 * Shows the user's system notices as a paged list, with pull-to-refresh, load-more, a detail page
 * and delete on long press. doAfterAnim builds the presenter, the adapter and both paging
 * listeners, then starts a refresh at once. Requests go to MessagePresenter with page, size and
 * type "SYSTEM". Results arrive in onMessageSucc and onNoticeInfoDeleteSucc, which change mList in
 * place and redraw the adapter. The page counter lives on the recycler view and is shared by the
 * refresh path, the load-more path and the result callback.
 */
package com.fenvetix.ztk.ui

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.MessageAdapter
import com.fenvetix.ztk.databinding.FragmentMessageTabBinding
import com.fenvetix.ztk.model.resp.NoticeInfoMyBean
import com.fenvetix.ztk.presenter.impl.MessagePresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.CommonModel
import com.fenvetix.ztk.views.MessageView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.TextColorUtils
import me.yokeyword.fragmentation.SupportFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

/**
 * 系统消息列表fragment
 */
class MessageSysFragment : BaseFragment<FragmentMessageTabBinding, CommonModel>(), MessageView {
    /**
     * Set only in doAfterAnim, so every mPresenter!! call needs doAfterAnim to have run first.
     */
    var mPresenter: MessagePresenter? = null
    /**
     * The adapter holds this same list object, so changes made in the callbacks show only after
     * notifyDataSetChanged.
     */
    var mList = ArrayList<NoticeInfoMyBean.ContentBean>()

    override fun getVariableId(): Int {
        return 8
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_tab
    }

    override fun doAfterAnim() {
        mPresenter = MessagePresenter(this)
        // Sets page to 0 and turns load-more back on before the request, so onMessageSucc sees
        // page 0 and replaces the list instead of adding to it.
        mBinding.swipeLayout.setOnRefreshListener {
            mBinding.recyclerView.setLoadMoreEnable(true)
            mBinding.recyclerView.page = 0
            // sortedMapOf keeps the keys in sorted order: page, size, type.
            var param: MutableMap<String, String> = sortedMapOf()
            param["page"] = "${mBinding.recyclerView.page}"
            param["size"] = "${mBinding.recyclerView.pageSize}"
            param["type"] = "SYSTEM"
            mPresenter!!.getNoticeInfoMy(param, mBinding.swipeLayout, mBinding.recyclerView)
        }
        SwipeUtil.initHeader(mBinding.header)
        // Paging uses the recycler view's load-more, not the swipe layout's own.
        mBinding.swipeLayout.setEnableLoadMore(false)
        // One formatter serves every bind and shows only the day, with no time of day.
        val format = SimpleDateFormat("yyyy-MM-dd")
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        var adapter = MessageAdapter(mList, R.layout.item_message, object : ItemBinder<NoticeInfoMyBean.ContentBean> {
            override fun onBindView(bean: NoticeInfoMyBean.ContentBean, itemView: View, position: Int) {
                var tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
                var tvTime = itemView.findViewById<TextView>(R.id.tv_time)
                var tvContent = itemView.findViewById<TextView>(R.id.tv_content)
                tvTitle.text = bean.title
                // Date(long) reads createTime as milliseconds since the epoch and formats it in
                // the device's default time zone.
                tvTime.text = format.format(Date(bean.createTime))
                // The list shows a tag-stripped preview, while the detail bundle below carries the
                // raw content.
                tvContent.text = stringdelHTMLTag(bean.content)
                // The detail page gets the time text already formatted, not the raw createTime.
                itemView.setOnClickListener {
                    var bundle = Bundle()
                    bundle.putString("key_web_title", "消息详情")
                    bundle.putString("keyWebSubTitle", bean.title)
                    bundle.putString("keyWebContent", bean.content)
                    bundle.putString("keyWebTime", tvTime.text.toString())
                    bundle.putString("messageId", bean.id.toString())
                    // The parent must be a SupportFragment, or the cast throws when the item is
                    // tapped.
                    MessageWebFragment.newInstance(parentFragment as SupportFragment, bundle)
                }

                // Builds the same bundle as the row click, so tapping the content text opens the
                // same detail page.
                tvContent.setOnClickListener {
                    var bundle = Bundle()
                    bundle.putString("key_web_title", "消息详情")
                    bundle.putString("keyWebSubTitle", bean.title)
                    bundle.putString("keyWebContent", bean.content)
                    bundle.putString("keyWebTime", tvTime.text.toString())
                    bundle.putString("messageId", bean.id.toString())
                    MessageWebFragment.newInstance(parentFragment as SupportFragment, bundle)
                }
                // Deletes only after the user confirms. The bound position goes through the
                // presenter so the success callback can remove the right row.
                itemView.setOnLongClickListener {
                    var dialog = MaterialDialog(context!!)
                    dialog.title(text = "提示")
                    dialog.message(text = "是否删除此条消息")
                    dialog.negativeButton(text = TextColorUtils.colorText("取消", context!!.resources.getColor(R.color.gray_9)))
                    dialog.positiveButton(text = TextColorUtils.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))) {
                        var param: MutableMap<String, String> = sortedMapOf()
                        param["id"] = bean.id.toString()
                        mPresenter!!.noticeInfoDelete(position, param, DialogUtil.getLoadingDialog(fragmentManager))
                    }
                    // Ties the dialog to the activity lifecycle, so it is dismissed when the
                    // activity is destroyed.
                    dialog.lifecycleOwner(activity!!)
                    dialog.cornerRadius(DensityUtil.dp2px(2).toFloat())
                    // Back press and outside taps do nothing; only the two buttons close the
                    // dialog.
                    dialog.cancelable(false)
                    dialog.show()
                    // Returning true consumes the long press, so the click listener does not also
                    // open the detail page.
                    true
                }
            }
        })
        adapter.setNeedBackground(false)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {

            }

            // The page is raised before the request, so after page 0 the first load-more asks for
            // page 1.
            override fun onLoadMore() {
                mBinding.recyclerView.page++
                var param: MutableMap<String, String> = sortedMapOf()
                param["page"] = "${mBinding.recyclerView.page}"
                param["size"] = "${mBinding.recyclerView.pageSize}"
                param["type"] = "SYSTEM"
                mPresenter!!.getNoticeInfoMy(param, mBinding.swipeLayout, mBinding.recyclerView)

            }

        })
        // Fires the refresh listener above, so the first load is page 0.
        mBinding.swipeLayout.autoRefresh(0)
        // The swipe layout handles pull-to-refresh. The recycler view keeps only load-more.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * On page 0 the list is replaced; on later pages the results are appended. A null content on
     * page 0 empties the list. loadMoreComplete is called in every case except a non-null page 0,
     * since no load-more is running then.
     */
    override fun onMessageSucc(noticeInfoMyBean: NoticeInfoMyBean) {
        if (noticeInfoMyBean.content != null) {
            if (mBinding!!.recyclerView.page == 0) {
                mList.clear()
            } else {
                mBinding!!.recyclerView.loadMoreComplete()
            }
            mList.addAll(noticeInfoMyBean.content)
        } else {
            if (mBinding!!.recyclerView.page == 0) {
                mList.clear()
            }
            mBinding!!.recyclerView.loadMoreComplete()
        }
        mBinding!!.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding!!.recyclerView.page == 0) {
            // After a refresh the view jumps back to the top of the new data.
            mBinding!!.recyclerView.scrollToPosition(0)
        }
        // A short page ends paging: with pageSize 10, a reply of 7 items turns load-more off.
        // Exactly 10 keeps it on, and if the next page is empty, that reply turns it off.
        if (noticeInfoMyBean.content == null || noticeInfoMyBean.content.isEmpty() || noticeInfoMyBean.content.size < mBinding!!.recyclerView.pageSize) {
            mBinding!!.recyclerView.setLoadMoreEnable(false)
        }

    }

    /**
     * The position must still point to the same item as when the row was bound. A full redraw
     * rebinds the later rows, so their listeners pick up the shifted positions.
     */
    override fun onNoticeInfoDeleteSucc(position: Int, jsonObject: JsonObject) {
        mList.removeAt(position)
        mBinding!!.recyclerView.adapter!!.notifyDataSetChanged()
        // Reads the response's "message" field as a string for the success toast.
        ToastUtil.toastSuccess(jsonObject.get("message").asString)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.flLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself first, so the padding reset runs only once, after the first
                // layout pass.
                mBinding.flLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mBinding.flLayout.setPadding(0, 0, 0, 0)
            }
        })
    }

    /**
     * Strips markup to plain preview text. Order matters: "<br/>" becomes a newline before the
     * generic tag pass, which would otherwise delete it; script and style blocks go with their
     * bodies before tags are stripped, so their inner text never shows. Only the exact "<br/>"
     * form gives a newline; "<br>" is just removed. Entities are dropped, not decoded. Example:
     * "<p>Hi<br/>there</p>&amp;" gives "Hi\nthere".
     */
    fun stringdelHTMLTag(htmlStr: String): String {
        var htmlStr = htmlStr
        val regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>" // 定义script的正则表达式
        val regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>" // 定义style的正则表达式
        val regEx_html = "<[^>]+>" // 定义HTML标签的正则表达式
        val p_space = Pattern.compile("&[^;]+;", Pattern.CASE_INSENSITIVE)
        val p_html1 = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE)
        val p_html = Pattern.compile("<br/>", Pattern.CASE_INSENSITIVE)
        htmlStr = p_html.matcher(htmlStr).replaceAll("\n") // 换行标签转为换行符


        val p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE)
        htmlStr = p_script.matcher(htmlStr).replaceAll("") // 过滤script标签


        val p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE)
        htmlStr = p_style.matcher(htmlStr).replaceAll("") // 过滤style标签


        htmlStr = p_html1.matcher(htmlStr).replaceAll("") // 过滤html标签


        htmlStr = p_space.matcher(htmlStr).replaceAll("") // 过滤HTML转义字符



        return htmlStr.trim() // 返回文本字符串
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
