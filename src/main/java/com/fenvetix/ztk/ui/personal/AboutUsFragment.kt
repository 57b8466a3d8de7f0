/*
 * About screen that shows a fixed version label and two links, which open the user agreement and
 * privacy pages in a WebFragment. onViewCreated sets the toolbar and texts and registers the
 * fragment itself as the click listener for both links. onClick then builds a bundle holding a
 * title and a URL and passes it to WebFragment.openWebPage.
 */
package com.fenvetix.ztk.ui.personal

import android.os.Bundle
import android.view.View

import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentAboutUsBinding
import com.fenvetix.ztk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment

import com.velrorio.base.util.TextFormatter

import me.yokeyword.fragmentation.SupportFragment

class AboutUsFragment : BaseFragment<FragmentAboutUsBinding, CommonModel>() {

    companion object {
        /**
         * The new fragment is created and pushed with start on the given fragment, and nothing is
         * returned. The bundle may be null and is passed through as the arguments.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val f = AboutUsFragment()
            f.arguments = bundle
            fragment.start(f)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_about_us
    }

    override fun getVariableId(): Int {
        return 8
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolBar("关于我们")
        mBinding.tvVersion.text = "版本:" + "1.0.4"

        // The fragment's own onClick handles both views, which is why it matches both ids.
        mBinding.tvAgreement.setOnClickListener(this)
        mBinding.tvPolicy.setOnClickListener(this)
        // Both link texts come from string resources passed through TextFormatter. onClick reuses
        // these displayed texts as the web page titles.
        mBinding.tvPolicy.text =
                TextFormatter.format(resources.getString(R.string.privacy_policy_about_us))
        mBinding.tvAgreement.text =
                TextFormatter.format(resources.getString(R.string.privacy_agreement_about_us))
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Any other id does nothing beyond the call to super.onClick.
        when (v!!.id) {
            R.id.tv_agreement -> { //用户协议
                val bundle = Bundle()
                bundle.putString(
                        "key_web_title",
                        mBinding.tvAgreement.text.toString()
                )
                bundle.putString("keyWebUrl", "http://static.provider.example/pd/huituoke/xieyi/ztkservice.html")
                WebFragment.openWebPage(this, bundle)
            }
            R.id.tv_policy -> {
                val bundle = Bundle()
                bundle.putString("key_web_title", mBinding.tvPolicy.text.toString())
                bundle.putString("keyWebUrl", "http://static.provider.example/pd/huituoke/xieyi/ztkprivate.html")
                WebFragment.openWebPage(this, bundle)
            }
        }
    }

    override fun doAfterAnim() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
