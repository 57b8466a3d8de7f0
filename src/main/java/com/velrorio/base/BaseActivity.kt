/*
 * Base activity that owns one CompositeSubscription for its lifetime and offers MaterialDialog
 * helpers. Subclasses pass each Rx request through addSubscription, which runs it on the IO
 * scheduler, delivers results on the main thread and stores the subscription, so onDestroy can
 * unsubscribe everything at once and stop callbacks into a destroyed screen. onCreate hides the
 * title bar and notifies the push agent of app start. The four dialog helpers share button colours
 * and a 2 dp corner radius. The two-button dialogs can be cancelled by back or an outside touch,
 * the one-button dialogs cannot, and the NoAutoDismiss variants leave closing to the callbacks.
 */
package com.velrorio.base

import android.os.Bundle
import android.view.Window
import com.umeng.message.PushAgent
import com.afollestad.materialdialogs.MaterialDialog
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.TextColorUtils
import me.yokeyword.fragmentation.SupportActivity
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

open class BaseActivity : SupportActivity() {

    /**
     * This is never replaced, so after onDestroy unsubscribes it, RxJava 1 unsubscribes any later
     * add at once instead of running it.
     */
    private var mCompositeSubscription = CompositeSubscription()

    open fun <M> addSubscription(observable: Observable<M>, subscriber: Subscriber<M>) {
        mCompositeSubscription.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any content view is set; subclasses that call super.onCreate before
        // setContentView meet this.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        PushAgent.getInstance(this).onAppStart()
    }

    public override fun onDestroy() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe()
        }
        super.onDestroy()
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
        val dialog = MaterialDialog(this)
        dialog.title(null, title)
        dialog.message(null, content)
        // The cancel label is grey and the confirm label blue; a null negativeCallback leaves the
        // button only closing the dialog.
        dialog.negativeButton(
            null,
            TextColorUtils.colorize(cancel, resources.getColor(R.color.gray_9)),
            negativeCallback
        )
        dialog.positiveButton(
            null,
            TextColorUtils.colorize(ok, resources.getColor(R.color.blue_3A75F3)),
            positiveCallback
        )
        dialog.cornerRadius(DensityUtil.dp2px(2), null)
        dialog.cancelable(true)
        dialog.show()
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
        val dialog = MaterialDialog(this)
        dialog.title(null, title)
        dialog.message(null, content)
        dialog.negativeButton(
            null,
            TextColorUtils.colorize(cancel, resources.getColor(R.color.gray_9)),
            negativeCallback
        )
        dialog.positiveButton(
            null,
            TextColorUtils.colorize(ok, resources.getColor(R.color.blue_3A75F3)),
            positiveCallback
        )
        // Buttons no longer close the dialog, so positiveCallback and negativeCallback must call
        // dismiss themselves.
        dialog.noAutoDismiss()
        dialog.cornerRadius(DensityUtil.dp2px(2), null)
        dialog.cancelable(true)
        dialog.show()
    }

    /**
     * 弹说明性弹窗
     */
    open fun showConfirmDialog(
        title: String,
        content: String,
        ok: String,
        negativeCallback: ((MaterialDialog) -> Unit)?
    ) {
        val dialog = MaterialDialog(this)
        dialog.title(null, title)
        dialog.message(null, content)
        // negativeCallback is attached to the only button, the blue positive one.
        dialog.positiveButton(
            null,
            TextColorUtils.colorize(ok, resources.getColor(R.color.blue_3A75F3)),
            negativeCallback
        )
        dialog.cornerRadius(DensityUtil.dp2px(2), null)
        // Not cancellable, so the button is the only way out.
        dialog.cancelable(false)
        dialog.show()
    }

    /**
     * 弹说明性弹窗 点击确定不关闭弹窗
     */
    open fun showNoAutoDismissConfirmDialog(
        title: String,
        content: String,
        ok: String,
        negativeCallback: ((MaterialDialog) -> Unit)?
    ) {
        val dialog = MaterialDialog(this)
        dialog.title(null, title)
        dialog.message(null, content)
        dialog.positiveButton(
            null,
            TextColorUtils.colorize(ok, resources.getColor(R.color.blue_3A75F3)),
            negativeCallback
        )
        // With cancelable false as well, the dialog stays open until negativeCallback dismisses
        // it.
        dialog.noAutoDismiss()
        dialog.cornerRadius(DensityUtil.dp2px(2), null)
        dialog.cancelable(false)
        dialog.show()
    }
}
