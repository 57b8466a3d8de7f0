/*
 * Shows the account-closing terms and leads on to the password check. onViewCreated fills in the
 * terms text and sets the toolbar. doAfterAnim attaches this fragment as the click listener of the
 * check button. onClick then pushes LogoffCheckFragment without arguments.
 */
package com.fenvetix.ztk.ui.personal.safe

import android.os.Bundle
import android.view.View
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentLogoffDetailsBinding
import com.fenvetix.ztk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import me.yokeyword.fragmentation.SupportFragment

class LogoffFragment : BaseFragment<FragmentLogoffDetailsBinding, CommonModel>() {

    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            LogoffFragment().let {
                it.arguments = bundle
                fragment.start(it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_logoff_details

    override fun getVariableId(): Int = 8

    /**
     * The listener is attached here rather than in onViewCreated; clicks are routed to this
     * fragment's onClick.
     */
    override fun doAfterAnim() {
        mBinding.tvCheck.setOnClickListener(this)
    }

    /**
     * super.onClick runs first, then the view id is dispatched. v!! throws if a null view is
     * passed, and only tv_check is handled.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_check -> {
                LogoffCheckFragment.newInstance(this, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The clauses are joined into one string with blank lines between them. The closing
        // sentence names the apply button as the user's acceptance of the terms.
        mBinding.tvContent.text = "1、您仅能申请注销您的直拓客账户，并依照我们的流程进行注销。\n\n"+
                "2、您可以通过本APP提供的注销账户入口申请注销账户。\n\n" +
                "3、您申请注销的账户处于正常状态，即您的账户信息是最新、完整、正确的，且账户未被采取有关机关冻结等限制措施。\n\n" +
                "4、为了维护您和其他用户的合法利益，您申请注销账户，应当不存在未了解的权利义务或其他因为注销该账户会产生纠纷的情况。\n\n" +
                "5、直拓客账户注销后，您将无法使用我们的服务，双方的权利义务终止（本协议另有约定不得终止的或依其性质不能终止的除外），同时还可能产生如下结果：\n\n" +
                "（1）与账户关联的权益（如数据查看、收益计算等）均将作废。\n\n" +
                "（2）如您在注销账户前存在违约、侵权等不当行为或未完结合同的，您仍应当承担相应责任。\n\n" +
                "点击“申请注销”后代表您知晓并同意以上内容。"

        initToolBar("注销详情")

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
