/*
 * Shows the user's profile, loaded through PersonalInfoPresenter whenever the pull-to-refresh
 * layout refreshes, with the result stored in the view model. Each refresh calls getUserEditInfo,
 * including the automatic one at start, and onUserEditInfoSucc replaces the previous bean.
 */
package com.fenvetix.ztk.ui.personal

import android.os.Bundle
import android.view.View
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentPersonalInfoBinding
import com.fenvetix.ztk.model.resp.PersonalDetailBean
import com.fenvetix.ztk.presenter.impl.PersonalInfoPresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.PersonalInfoModel
import com.fenvetix.ztk.views.PersonalInfoView
import com.velrorio.base.BaseFragment
import me.yokeyword.fragmentation.SupportFragment

class PersonalInfoFragment : BaseFragment<FragmentPersonalInfoBinding, PersonalInfoModel>(), PersonalInfoView {
    override fun getLayoutId() = R.layout.fragment_personal_info

    override fun getVariableId() = 26

    var mPresenter: PersonalInfoPresenter? = null
    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        // The listener reads mPresenter only when a refresh fires, so the presenter just has to be
        // set before the first refresh, not before this line.
        mBinding.swipeLayout.setOnRefreshListener {
            with(mPresenter!!) { getUserEditInfo(mBinding.swipeLayout) }
        }
        mPresenter = PersonalInfoPresenter(this)
        // Runs after mPresenter is assigned above, so the listener's non-null assertion holds for
        // this first automatic load.
        mBinding.swipeLayout.autoRefresh(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onUserEditInfoSucc(personalDetailBean: PersonalDetailBean) {
        mViewModel!!.personalDetailBean = personalDetailBean
    }

    override fun onDSUserEditInfoSucc(personalDetailBean: PersonalDetailBean) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("个人信息")
    }

    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val personalInfoFragment = PersonalInfoFragment()
            personalInfoFragment.arguments = bundle
            fragment.start(personalInfoFragment)
        }
    }
}
