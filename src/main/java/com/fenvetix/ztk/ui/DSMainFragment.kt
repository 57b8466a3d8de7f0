/*
 * Hosts the home and personal pages in one container, switched by a bottom radio group, and
 * forwards activity results to the page on show. onViewCreated loads both pages with index 0
 * visible, wires the tabs and the mode label's environment dialog, and schedules an upgrade check
 * that is skipped once Session records it as done.
 */
package com.fenvetix.ztk.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.view.get
import com.velrorio.base.util.Session
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentDsMainBinding
import com.fenvetix.ztk.ui.home.DSHomeFragment
import com.fenvetix.ztk.ui.personal.DSPersonalFragment
import com.fenvetix.ztk.viewmodel.MainModel
import com.velrorio.base.BaseFragment
import com.tencent.bugly.beta.Beta
import com.umeng.analytics.MobclickAgent
import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator

/**
 * 主页，底部标签切换首页与个人中心
 */
class DSMainFragment : BaseFragment<FragmentDsMainBinding, MainModel>() {

    /**
     * Index 0 holds the home page and index 1 the personal page. The analytics event reads the
     * radio group child at mCurrentIndex, so the tab buttons must stay in this order: checking the
     * personal tab hides page 0, sets the index to 1 and reports the text of child 1.
     */
    private var mFragments = arrayOfNulls<SupportFragment>(2)
    private var mCurrentIndex = 0

    override fun getLayoutId() = R.layout.fragment_ds_main
    override fun getVariableId() = 21
    override fun needSetStatusHeight(): Boolean = false
    override fun statusBarColor() = R.color.transparent
    override fun doAfterAnim() {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Relies on onViewCreated having filled both slots, and the result goes only to the page
        // currently shown.
        val fragment = mFragments[mCurrentIndex]!!
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFragments[0] = DSHomeFragment()
        mFragments[1] = DSPersonalFragment()
        loadMultipleRootFragment(R.id.host_fragment, 0, mFragments[0], mFragments[1])
       setFragmentAnimator(DefaultHorizontalAnimator())
        mBinding.tvMode.setOnClickListener(EnvironmentClickListener(this))

        mBinding.radioTab.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_tab_home -> {
                    showHideFragment(mFragments[0], mFragments[mCurrentIndex])
                    mCurrentIndex = 0

                }
                R.id.rb_tab_personal -> {
                    showHideFragment(mFragments[1], mFragments[mCurrentIndex])
                    mCurrentIndex = 1
                }
            }
            MobclickAgent.onEvent(context, "htkPageEvent", mutableMapOf("htkHomeBottomMenu" to (mBinding.radioTab[mCurrentIndex] as RadioButton).text.toString()))
        }
        //自动检查更新
        if (!Session.isUpgradeChecked) {
            // The flag is set only after the check actually runs. If the view is gone when the
            // 2000 ms delay ends, the check is skipped and a later creation tries again.
            mBinding.container.postDelayed({
                if (isDetached || activity == null || activity!!.isFinishing) {
                    return@postDelayed
                }

                Beta.checkUpgrade(false, false)
                Session.isUpgradeChecked = true
            }, 2000)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
