/*
 * Edits or adds a bank card. The screen is opened for a result with request code 10 and gets the
 * current card bean under "model". Tapping the city field opens a picker that stores the province
 * and city codes. The branch field then opens BankBranchFragment with the city code as "areaCode",
 * and the chosen branch number and name come back through onFragmentResult. The confirm button
 * checks the inputs, builds a request map and sends it through BankModifyPresenter; a "true"
 * status sends RESULT_OK and pops back so the caller reloads.
 */
package com.fenvetix.ztk.ui.personal

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentBankModifyBinding
import com.fenvetix.ztk.model.resp.AddBankBean
import com.fenvetix.ztk.presenter.impl.BankModifyPresenter
import com.fenvetix.ztk.util.DialogSelectorUtil
import com.fenvetix.ztk.util.listener.CityCallback
import com.fenvetix.ztk.viewmodel.BankModifyModel
import com.fenvetix.ztk.views.BankModifyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.util.DialogUtil
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

/**
 * 描述　:修改/新增银行卡
 */
class BankModifyFragment : BaseFragment<FragmentBankModifyBinding, BankModifyModel>(), BankModifyView {
    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val moneyRecordFragment = BankModifyFragment()
            moneyRecordFragment.arguments = bundle
            fragment.startForResult(moneyRecordFragment, 10)
        }
    }

    var mPresenter: BankModifyPresenter? = null
    /**
     * Set only by the city picker callback; together with mCityCode and mBranchBankNo it goes into
     * the request map built in the confirm branch.
     */
    var mProvinceCode: Int? = null
    var mCityCode: Int? = null
    /**
     * Branch number returned by the branch screen; it starts out empty.
     */
    var mBranchBankNo: String = ""

    override fun doAfterAnim() {
        mPresenter = BankModifyPresenter(this)
        // The caller only opens this screen when a card bean exists, and the account name and
        // identity number in the request are taken from this bean.
        mViewModel!!.bankCardInfoBean = arguments!!.getParcelable("model")
        mBinding.tvOk.setOnClickListener(this)
        mBinding.tvCity.setOnClickListener(this)
        mBinding.tvBank.setOnClickListener(this)
    }

    override fun onAddBankSucc(addBankBean: AddBankBean) {
        // Status is compared as a string; any value other than "true" or "false" gives no feedback
        // and leaves the screen open.
        if ("true" == addBankBean.status) {
            ToastUtil.toastSuccess(addBankBean.message)
            // Sets RESULT_OK, which makes BankFragment refresh, and then leaves this screen.
            setFragmentResult(Activity.RESULT_OK, null)
            pop()
        } else if ("false" == addBankBean.status) {
            ToastUtil.toastWaring(addBankBean.message)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_city -> {
                hideKeyboard()
                DialogSelectorUtil.showCityPickView(context!!, object : CityCallback {
                    override fun onCityCallback(provinceCode: Int, cityCode: Int, address: String) {
                        mProvinceCode = provinceCode
                        mCityCode = cityCode
                        mBinding.tvCity.text = address
                    }
                })
            }
            R.id.tv_bank -> {
                hideKeyboard()
                // A branch can only be picked after a city, because the branch screen receives the
                // city code as "areaCode".
                if (!TextUtils.isEmpty(mBinding.tvCity.text)) {
                    val bundle = Bundle()
                    bundle.putString("areaCode", mCityCode.toString())
                    BankBranchFragment.newInstance(this, bundle)
                } else {
                    ToastUtil.toastWaring("请选择开户行城市")
                }
            }
            R.id.tv_ok -> {
                // Checks run in field order and stop at the first empty field, so only one warning
                // shows at a time.
                if (TextUtils.isEmpty(mBinding.etBankNo.text)) {
                    ToastUtil.toastWaring("银行卡号不能为空")
                    return
                }
                if (TextUtils.isEmpty(mBinding.tvCity.text)) {
                    ToastUtil.toastWaring("请选择开户行城市")
                    return
                }
                if (TextUtils.isEmpty(mBinding.tvBank.text)) {
                    ToastUtil.toastWaring("请选择开户支行")
                    return
                }
                // TreeMap keeps its entries in sorted key order: bankAccountName, bankAccountNo,
                // branchBankNo, cityCode, identityNo, provinceCode.
                val map = TreeMap<String, String>()
                map["bankAccountName"] = mViewModel!!.bankCardInfoBean!!.bankAccountName
                map["identityNo"] = mViewModel!!.bankCardInfoBean!!.identityNo
                // Spaces in the typed number are removed, so "1234 5678" is sent as "12345678".
                map["bankAccountNo"] = mBinding.etBankNo.text.toString().replace(" ", "")
                map["provinceCode"] = "$mProvinceCode"
                map["cityCode"] = "$mCityCode"
                map["branchBankNo"] = "$mBranchBankNo"
                mPresenter!!.addBankCard(map, DialogUtil.getLoadingDialog(fragmentManager))
            }
            else -> {
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, bundle)
        if (resultCode == Activity.RESULT_OK) {
            // Reads the branch number and display name returned by the branch screen; a missing
            // key falls back to an empty string.
            mBranchBankNo = bundle!!.getString("branchBankNo", "")
            mBinding.tvBank.text = bundle.getString("branchBankName", "")
        }
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        initToolBar("修改银行卡")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bank_modify
    }

    override fun getVariableId(): Int {
        return 6
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
