package com.velrorio.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.TextColorUtils
import me.yokeyword.fragmentation.SupportFragment
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.lang.reflect.ParameterizedType

/**
 * Base of every screen. It inflates getLayoutId() through data binding, creates the model M (its
 * no-argument constructor) and sets it as the binding variable getVariableId(). doAfterAnim()
 * runs once the view is in place, after the subclass's onViewCreated.
 */
abstract class BaseFragment<B : ViewDataBinding, M : BaseObservable> : SupportFragment(), View.OnClickListener {

    lateinit var mBinding: B
    var mViewModel: M? = null
    var mRootView: View? = null

    private val mCompositeSubscription = CompositeSubscription()

    abstract fun getLayoutId(): Int

    abstract fun getVariableId(): Int

    abstract fun doAfterAnim()

    /** Colour resource of the status bar while this screen is in front. */
    open fun statusBarColor(): Int = R.color.white

    /** Whether the layout is pushed below the status bar (otherwise it is drawn under it). */
    open fun needSetStatusHeight(): Boolean = true

    /** Whether the status bar icons are dark (for a light status bar colour). */
    open fun isBarStatusDark(): Boolean = true

    /** Whether the back key may leave this screen. */
    open fun canBack(): Boolean = true

    override fun onClick(v: View?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mViewModel = createViewModel()
        mBinding.setVariable(getVariableId(), mViewModel)
        mRootView = mBinding.root
        if (needSetStatusHeight()) {
            val root = mRootView!!
            root.setPadding(root.paddingLeft, root.paddingTop + statusBarHeight(), root.paddingRight, root.paddingBottom)
        }
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post {
            if (isAdded && getView() === view) {
                doAfterAnim()
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        applyStatusBar()
    }

    override fun onDestroy() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe()
        }
        super.onDestroy()
    }

    fun isBindingInit(): Boolean = ::mBinding.isInitialized

    /**
     * Work is subscribed on the io scheduler and delivered on the main thread; the subscription
     * ends with the fragment.
     */
    open fun <T> addSubscription(observable: Observable<T>, subscriber: Subscriber<T>) {
        mCompositeSubscription.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber))
    }

    /**
     * Shows the title in the layout's toolbar (ids tool_bar and tv_title); its navigation button
     * acts like the back key.
     */
    fun initToolBar(title: String) {
        val root = mRootView ?: return
        root.findViewById<TextView>(R.id.tv_title)?.text = title
        root.findViewById<Toolbar>(R.id.tool_bar)?.setNavigationOnClickListener {
            hideKeyboard()
            activity?.onBackPressed()
        }
    }

    fun hideKeyboard() {
        val activity = activity ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focus = activity.currentFocus ?: mRootView
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.windowToken, 0)
            focus.clearFocus()
        }
    }

    /**
     * 弹说明性弹窗
     */
    open fun showConfirmDialog(
        title: String,
        content: String,
        ok: String,
        cancel: String,
        positiveCallback: (MaterialDialog) -> Unit,
        negativeCallback: ((MaterialDialog) -> Unit)?
    ) {
        buildDialog(title, content, ok, cancel, positiveCallback, negativeCallback).show()
    }

    /**
     * 弹说明性弹窗 点击确定不关闭弹窗
     */
    open fun showNoAutoDismissConfirmDialog(
        title: String,
        content: String,
        ok: String,
        cancel: String,
        positiveCallback: (MaterialDialog) -> Unit,
        negativeCallback: ((MaterialDialog) -> Unit)?
    ) {
        val dialog = buildDialog(title, content, ok, cancel, positiveCallback, negativeCallback)
        dialog.noAutoDismiss()
        // Closed only by its buttons, so one of their callbacks always runs.
        dialog.cancelable(false)
        dialog.show()
    }

    /**
     * 弹说明性弹窗 (one button, not cancelable)
     */
    open fun showConfirmDialog(title: String, content: String, ok: String, callback: ((MaterialDialog) -> Unit)?) {
        buildDialog(title, content, ok, null, callback, null).show()
    }

    /**
     * 弹说明性弹窗 点击确定不关闭弹窗 (one button, not cancelable)
     */
    open fun showNoAutoDismissConfirmDialog(title: String, content: String, ok: String, callback: ((MaterialDialog) -> Unit)?) {
        val dialog = buildDialog(title, content, ok, null, callback, null)
        dialog.noAutoDismiss()
        dialog.show()
    }

    private fun buildDialog(
        title: String,
        content: String,
        ok: String,
        cancel: String?,
        positiveCallback: ((MaterialDialog) -> Unit)?,
        negativeCallback: ((MaterialDialog) -> Unit)?
    ): MaterialDialog {
        val context = requireActivity()
        val dialog = MaterialDialog(context)
        dialog.title(null, title)
        dialog.message(null, content)
        if (cancel != null) {
            dialog.negativeButton(null, TextColorUtils.colorize(cancel, resources.getColor(R.color.gray_9)), negativeCallback)
        }
        dialog.positiveButton(null, TextColorUtils.colorize(ok, resources.getColor(R.color.blue_3A75F3)), positiveCallback)
        dialog.cornerRadius(DensityUtil.dp2px(2), null)
        // Only the two-button form can be dismissed by touching outside or by back, unless it is
        // kept open by noAutoDismiss.
        dialog.cancelable(cancel != null)
        return dialog
    }

    private fun applyStatusBar() {
        val window = activity?.window ?: return
        // Screens draw under the status bar; those that need it are pushed down by its height.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = resources.getColor(statusBarColor())
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isBarStatusDark()
    }

    private fun statusBarHeight(): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): M? {
        var type: java.lang.reflect.Type? = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType && type.rawType == BaseFragment::class.java) {
                val modelType = type.actualTypeArguments[1]
                val modelClass = (if (modelType is ParameterizedType) modelType.rawType else modelType) as Class<*>
                return modelClass.getDeclaredConstructor().newInstance() as M
            }
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        return null
    }
}
