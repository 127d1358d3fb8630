// Stand-in for the data-binding dialog library (com.rainy.dialog): a dialog fragment built from a layout.
package dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A dialog whose content is the data-binding layout [setLayout]. Width and height are fractions of
 * the screen (0 = wrap the content); the radius (dp) rounds a white background. The bind listener
 * gets the binding and the dialog once the view is inflated.
 */
class DialogBuilder<VB : ViewDataBinding> {

    private var widthScale = 0f
    private var heightScale = 0f
    private var radius = 0f
    private var dimAmount: Float? = null
    private var gravity = Gravity.CENTER
    private var cancelable = true
    private var canceledOnTouchOutside = true
    @LayoutRes
    private var layoutId = 0
    private var onBindView: ((binding: VB, dialog: Dialog) -> Unit)? = null

    private var fragment: DialogBuilderFragment? = null
    private var binding: VB? = null

    /** Set by [dismiss]; a fragment that is not attached yet closes itself as soon as it is. */
    internal var dismissRequested = false
        private set

    fun setWidthScale(scale: Float) = apply { widthScale = scale }

    fun setHeightScale(scale: Float) = apply { heightScale = scale }

    fun setRadius(radius: Float) = apply { this.radius = radius }

    fun setDimAmount(amount: Float) = apply { dimAmount = amount }

    fun setGravity(gravity: Int) = apply { this.gravity = gravity }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

    fun setLayout(@LayoutRes layoutId: Int) = apply { this.layoutId = layoutId }

    fun setOnBindViewListener(listener: (binding: VB, dialog: Dialog) -> Unit) = apply { onBindView = listener }

    /** Shows the dialog on [activity]'s fragment manager; nothing happens after its state is saved. */
    fun show(activity: FragmentActivity): DialogBuilder<VB> {
        val manager = activity.supportFragmentManager
        if (manager.isStateSaved) return this
        dismissRequested = false
        val dialogFragment = DialogBuilderFragment()
        dialogFragment.builder = this
        dialogFragment.isCancelable = cancelable
        fragment = dialogFragment
        dialogFragment.show(manager, TAG)
        return this
    }

    /** Closes the dialog; safe before the show has taken effect and after the dialog has closed. */
    fun dismiss() {
        dismissRequested = true
        val dialogFragment = fragment ?: return
        fragment = null
        if (dialogFragment.isAdded) dialogFragment.dismissAllowingStateLoss()
    }

    internal fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        if (layoutId == 0) return null
        val inflated = DataBindingUtil.inflate<VB>(inflater, layoutId, container, false)
        binding = inflated
        return inflated.root
    }

    internal fun bindView(dialog: Dialog) {
        val current = binding ?: return
        onBindView?.invoke(current, dialog)
    }

    internal fun applyWindow(dialog: Dialog) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // After setCanceledOnTouchOutside(true), which turns cancelable back on.
        dialog.setCancelable(cancelable)
        val window = dialog.window ?: return
        val metrics = dialog.context.resources.displayMetrics
        window.setBackgroundDrawable(GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, metrics)
        })
        window.decorView.clipToOutline = radius > 0f
        window.setLayout(
            if (widthScale > 0f) (metrics.widthPixels * widthScale).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (heightScale > 0f) (metrics.heightPixels * heightScale).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        window.setGravity(gravity)
        dimAmount?.let {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(it)
        }
    }

    private companion object {
        const val TAG = "DialogBuilder"
    }
}

/**
 * The fragment that shows a [DialogBuilder]'s dialog. Re-created by the system without its
 * builder (after the process was restored), it closes itself.
 */
class DialogBuilderFragment : DialogFragment() {

    internal var builder: DialogBuilder<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        val current = builder
        if (current == null || current.dismissRequested) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!showsDialog) return null
        return builder?.createView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog ?: return
        builder?.bindView(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        builder?.applyWindow(dialog)
    }
}
