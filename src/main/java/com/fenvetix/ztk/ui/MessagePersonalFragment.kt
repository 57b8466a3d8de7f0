/*
 * Shows the personal notices in a paged list, where a row can be opened in a detail page or
 * deleted after confirmation. doAfterAnim wires everything: a swipe refresh asks for page 0, the
 * list's load-more asks for the next page, and both go through MessagePresenter with type fixed to
 * PERSON. The presenter answers through the MessageView callbacks. These edit mList in place and
 * tell the adapter to redraw, because the adapter was built over that same list. The page number
 * held by the recycler view decides whether a reply replaces the list or extends it.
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
import java.util.ArrayList
import java.util.Date
import java.util.TreeMap
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 我的 消息
 */
class MessagePersonalFragment : BaseFragment<FragmentMessageTabBinding, CommonModel>(), MessageView {
    /**
     * Null until doAfterAnim runs. The listeners and the delete button use it with !!, so none of
     * them may fire before that method.
     */
    var mPresenter: MessagePresenter? = null;


    /**
     * The adapter holds this same instance, so each change here needs a notify call on the adapter
     * before the rows update.
     */
    var mList: ArrayList<NoticeInfoMyBean.ContentBean> = ArrayList()

    override
    fun getLayoutId(): Int {
        return R.layout.fragment_message_tab
    }

    // 数据绑定变量 id
    override fun getVariableId(): Int {
        return 8
    }

    override fun doAfterAnim() {

        // Created before any listener and before autoRefresh below, because the first refresh
        // calls it at once.
        mPresenter = MessagePresenter(this)
        // A refresh always starts over from page 0 and turns load-more back on, since the last
        // reply may have switched it off. onMessageSucc sees page 0 and clears the old rows.
        mBinding.swipeLayout.setOnRefreshListener { refreshlayout ->
            mBinding.recyclerView.setLoadMoreEnable(true)
            mBinding.recyclerView.setPage(0)
            // TreeMap keeps the keys sorted, so the request carries page, size and type in that
            // order.
            val map: MutableMap<String,String> = TreeMap()

            map["page"] = mBinding.recyclerView.page.toString()//页码
            map["size"] = mBinding.recyclerView.pageSize.toString() //每页条目数
            //PERSON 个人信息
            map["type"] = "PERSON"
            mPresenter!!.getNoticeInfoMy(map,mBinding.swipeLayout,mBinding.recyclerView)
        }


        val header = mBinding.header
        SwipeUtil.initHeader(header)
        // Paging at the bottom is done by the recycler view, so the swipe layout only handles
        // pull-to-refresh.
        mBinding.swipeLayout.setEnableLoadMore(false)


        // One formatter is shared by all rows. It shows the day only, in the default time zone.
        val format = SimpleDateFormat("yyyy-MM-dd")
        mBinding.recyclerView.setLayoutManager(AnimRFLinearLayoutManager(context))
        val messageAdapter = MessageAdapter(mList, R.layout.item_message, object : ItemBinder<NoticeInfoMyBean.ContentBean> {
            override fun onBindView(bean: NoticeInfoMyBean.ContentBean, view: View, position: Int) {
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val tvTime = view.findViewById<TextView>(R.id.tv_time)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                tvTitle.setText(bean.getTitle())
                // createTime is read as milliseconds since the epoch, as Date(Long) expects.
                tvTime.setText(format.format(Date(bean.createTime)))
                // The row shows a tag-free preview, while the click handlers below pass the raw
                // content on.
                tvContent.setText(stringdelHTMLTag(bean!!.content))

                // The detail page gets the date as already shown in the row, not the raw
                // timestamp. The cast throws unless parentFragment is a SupportFragment.
                view.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("key_web_title", "消息详情")
                    bundle.putString("keyWebSubTitle", bean.getTitle())
                    bundle.putString("keyWebContent", bean!!.content)
                    bundle.putString("keyWebTime", tvTime!!.text.toString())
                    bundle.putString("messageId",bean.id.toString())
                    MessageWebFragment.newInstance(parentFragment as SupportFragment, bundle)
                }
                // Same as the row click. The content view has its own listener so that taps on it
                // also open the detail page.
                tvContent.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("key_web_title", "消息详情")
                    bundle.putString("keyWebSubTitle", bean.getTitle())
                    bundle.putString("keyWebContent", bean!!.content)
                    bundle.putString("keyWebTime", tvTime!!.text.toString())
                    bundle.putString("messageId",bean!!.id.toString())
                    MessageWebFragment.newInstance(parentFragment as SupportFragment, bundle)
                }
                // position is the adapter position at bind time. It travels through the presenter
                // back to onNoticeInfoDeleteSucc, which removes that index from mList.
                view.setOnLongClickListener {

                    val context = this@MessagePersonalFragment.context!!
                    MaterialDialog(context).show {
                        title(text= "提示")

                        message(text ="是否删除此条消息")
                        negativeButton(text = TextColorUtils.colorText("取消", this@MessagePersonalFragment.context!!.getResources().getColor(R.color.gray_9)))
                        positiveButton(text = TextColorUtils.colorText("确认", this@MessagePersonalFragment.context!!.getResources().getColor(R.color.blue_3A75F3)),click = {
                            val map: MutableMap<String,String> = TreeMap()
                            map["id"] = bean.id.toString()//消息id
                            mPresenter!!.noticeInfoDelete(position,map, DialogUtil.getLoadingDialog(fragmentManager))
                            //删除消息
                        })

                        // Ties the dialog to the activity's lifecycle, so the dialog is dismissed
                        // when the activity is destroyed.
                        lifecycleOwner(this@MessagePersonalFragment.activity!!)
                        cornerRadius(literalDp = DensityUtil.toDp(2))
                        // Taps outside and the back key do not close the dialog; only the two
                        // buttons do.
                        cancelable(false)
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // open the detail page.
                    return@setOnLongClickListener true
                }
            }
        })

        messageAdapter.setNeedBackground(false)
        mBinding.recyclerView.setAdapter(messageAdapter)
        // The page is advanced before the request. Pages count from 0, so the first load-more asks
        // for page 1, and onMessageSucc sees a non-zero page and appends.
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onLoadMore() {
                val page = mBinding.recyclerView.page
                mBinding.recyclerView.setPage(page + 1)
                val map: MutableMap<String,String> = TreeMap()

                map["page"] = mBinding.recyclerView.page.toString()//页码
                map["size"] = mBinding.recyclerView.pageSize.toString() //每页条目数
                //PERSON 个人信息
                map["type"] = "PERSON"
                mPresenter!!.getNoticeInfoMy(map,mBinding.swipeLayout,mBinding.recyclerView)
            }

            // Left empty because refresh is driven by the swipe layout.
            override fun onRefresh() {

            }
        })
        // Fires the refresh listener once with no delay, which loads page 0. The recycler view's
        // own refresh is then turned off, so only the swipe layout refreshes.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Handles both refresh and load-more replies and tells them apart by the current page. Example
     * with pageSize 10: page 0 returning 10 rows replaces the list and leaves load-more on. Page 1
     * returning 4 rows appends them, giving 14, and the size check below then turns load-more off.
     */
    override fun onMessageSucc(noticeInfoMyBean: NoticeInfoMyBean) {

        run {
            if (noticeInfoMyBean.content != null ) {
                if (mBinding.recyclerView.page == 0) {
                    mList.clear()
                } else {
                    mBinding.recyclerView.loadMoreComplete() //关闭加载效果
                }
                mList.addAll(noticeInfoMyBean.content)
            } else {


                // A null reply for page 0 empties the list. A null later page keeps the rows
                // already shown.
                if (mBinding.recyclerView.page == 0) {
                    mList.clear()
                }
                mBinding.recyclerView.loadMoreComplete() //关闭加载效果
            }
            mBinding.recyclerView.getAdapter()!!.notifyDataSetChanged()
            if (mBinding.recyclerView.page == 0) {
                // After a refresh the list jumps back to the top, so the newest first row is in
                // view.
                mBinding.recyclerView.scrollToPosition(0)
            }
        }
        // Fewer rows than a full page means the last page was reached. If the last page is exactly
        // full, load-more stays on until the next request comes back empty.
        if (noticeInfoMyBean.content == null || noticeInfoMyBean.content.isEmpty() || noticeInfoMyBean.content.size < mBinding.recyclerView.pageSize) {
            mBinding.recyclerView.setLoadMoreEnable(false)

            return;
        }
    }

    override fun onNoticeInfoDeleteSucc(position: Int, jsonObject: JsonObject) {
        // Removing by the index captured at bind time assumes mList has not changed since that row
        // was bound.
        mList.removeAt(position)
        mBinding.recyclerView.getAdapter()!!.notifyDataSetChanged()
        // The reply must carry a string "message" field, which is shown as the success toast.
        val message: String = jsonObject.get("message").asString;

        ToastUtil.toastSuccess(message)
    }


    /**
     * 首次布局完成后清除 flLayout 的内边距
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vto: ViewTreeObserver = mBinding.flLayout.getViewTreeObserver()



    // The listener removes itself first, so it runs once. Without that it would reset the padding
    // on every layout pass.
    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override  fun onGlobalLayout() {
            mBinding.flLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            mBinding.flLayout.setPadding(0,0,0,0)
        }
    })

}

    /**
     * Strips markup for the one-line preview. Order matters: <br/> becomes a newline before the
     * generic tag pattern runs, or it would be deleted with the other tags. Only the exact form
     * "<br/>" (any case) becomes a newline; "<br>" and "<br />" are removed without one. Example:
     * "a<br/>b &amp; <b>c</b>" gives "a\nb  c".
     */
    fun stringdelHTMLTag(htmlStr: String): String {
        val regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>" //定义script的正则表达式
        val regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>" //定义style的正则表达式
        val regEx_html = "<[^>]+>" //定义HTML标签的正则表达式
        val regEx_space = "&[^;]+;"
        val regEx_br = "<br/>"
        var result = htmlStr
        val pattern_br: Pattern = Pattern.compile(regEx_br, Pattern.CASE_INSENSITIVE)
        val m_br: Matcher = pattern_br.matcher(result)
        result = m_br.replaceAll("\n")
        // Script and style blocks are removed with their contents before the generic tag pass.
        // That pass removes only the tags, so their inner text would otherwise stay in the
        // preview.
        val p_script: Pattern = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE)
        val m_script: Matcher = p_script.matcher(result)
        result = m_script.replaceAll("") //过滤script标签
        val p_style: Pattern = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE)
        val m_style: Matcher = p_style.matcher(result)
        result = m_style.replaceAll("") //过滤style标签
        val p_html: Pattern = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE)
        val m_html: Matcher = p_html.matcher(result)
        result = m_html.replaceAll("") //过滤html标签
        val p_space: Pattern = Pattern.compile(regEx_space, Pattern.CASE_INSENSITIVE)
        val m_space: Matcher = p_space.matcher(result)
        // Entities are dropped, not decoded, so "&nbsp;" leaves nothing behind.
        result = m_space.replaceAll("") // 过滤空格回车标签
        // trim removes whitespace left at the ends, including newlines from a leading or trailing
        // <br/>.
        return result.trim() //返回文本字符串
    }




}
