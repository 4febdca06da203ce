/*
 * Base for the privacy consent dialog. onCreateView inflates the layout and builds the binding
 * from five required text views. onViewCreated then sizes the window from the display, fills the
 * title, the welcome line and a multi-part linked text, and wires the two answer buttons. Both
 * methods cast this to PrivacyDialogFragment and use its binding, spans and agreeListener. binding
 * is set in onCreateView and must exist before onViewCreated reads it. Either answer reports to
 * agreeListener and then dismisses the dialog.
 */
package app.privacy

import android.graphics.Point
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import databinding.DialogPrivacyBinding

abstract class BasePrivacyDialogFragment<T : binding.RootProvider> : androidx.fragment.app.DialogFragment {
    lateinit var binding: T
    var gravity: Int = 17
    /**
     * Fractions of the display width and height, applied in onViewCreated; 0 means wrap content.
     */
    var widthRatio: Float = 0f
    var heightRatio: Float = 0f

    constructor() : this(Gravity.CENTER, 0f, 0f)

    constructor(gravity: Int, widthRatio: Float, heightRatio: Float) : super() {
        this.gravity = gravity
        // Ratios above 1 are not stored and stay 0f, so 1.5f yields wrap content; negative values
        // are stored but also yield wrap content.
        if (widthRatio <= 1)
            this.widthRatio = widthRatio

        if (heightRatio <= 1)
            this.heightRatio = heightRatio
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Any subclass other than PrivacyDialogFragment fails this cast with a ClassCastException.
        val fragment = this as PrivacyDialogFragment
        // The fragment's own inflater, created on first use
        val fragmentInflater = fragment.layoutInflater
        // The view is inflated with no parent, and its root is later cast to LinearLayout, so the
        // layout's root must be one.
        val view = fragmentInflater.inflate(com.guiyaqiu.outlinemaster.R.layout.dialog_privacy, null, false)
        // id follows each lookup, so the exception names the first view that is missing; for
        // example, a missing contentTv leaves id at contentTv.
        var id = com.guiyaqiu.outlinemaster.R.id.agreen
        val agreen = view.findViewById<TextView>(com.guiyaqiu.outlinemaster.R.id.agreen)
        if (agreen != null) {
            id = com.guiyaqiu.outlinemaster.R.id.contentTv
            val contentTv = view.findViewById<TextView>(com.guiyaqiu.outlinemaster.R.id.contentTv)
            if (contentTv != null) {
                id = com.guiyaqiu.outlinemaster.R.id.not_agreen
                val notAgreen = view.findViewById<TextView>(com.guiyaqiu.outlinemaster.R.id.not_agreen)
                if (notAgreen != null) {
                    id = com.guiyaqiu.outlinemaster.R.id.titleTv
                    val titleTv = view.findViewById<TextView>(com.guiyaqiu.outlinemaster.R.id.titleTv)
                    if (titleTv != null) {
                        id = com.guiyaqiu.outlinemaster.R.id.welcomTv
                        val welcomTv = view.findViewById<TextView>(com.guiyaqiu.outlinemaster.R.id.welcomTv)
                        if (welcomTv != null) {
                            val dialogBinding = DialogPrivacyBinding(view as LinearLayout, agreen, contentTv, notAgreen, titleTv, welcomTv)
                            // The fragment is a PrivacyDialogFragment, whose T is DialogPrivacyBinding.
                            fragment.binding = dialogBinding
                            return dialogBinding.getRoot()
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(dialog?.window) {
            this?.let {
                val display = it.windowManager.defaultDisplay
                // Clearing the window background leaves only the inflated layout drawn.
                it.setBackgroundDrawableResource(android.R.color.transparent)
                val attr = it.attributes
                attr.gravity = gravity
                val point = Point()
                display.getSize(point)
                if (widthRatio > 0)
                    // For example, a ratio of 0.9 on a display 1080 pixels wide gives a width of
                    // 972 pixels.
                    attr.width = (point.x.times(widthRatio)).toInt()
                else
                    attr.width = ViewGroup.LayoutParams.WRAP_CONTENT
                if (heightRatio > 0)
                    attr.height = (point.y.times(heightRatio)).toInt()
                else
                    attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.attributes = attr
            }
        }

        val fragment = this as PrivacyDialogFragment
        // The fragment flag and the current dialog are both set, so back presses cannot close the
        // dialog.
        fragment.isCancelable = false
        fragment.dialog?.setCancelable(false)
        fragment.binding.titleTv.text = "" + fragment.getString(com.guiyaqiu.outlinemaster.R.string.warm_tips)
        fragment.binding.welcomTv.text = fragment.getString(com.guiyaqiu.outlinemaster.R.string.welcome_txt) +
                fragment.requireContext().getString(com.guiyaqiu.outlinemaster.R.string.app_name) + "!"
        // Without this movement method, the ClickableSpans in contentTv would not receive taps.
        fragment.binding.contentTv.movementMethod = LinkMovementMethod.getInstance()
        val contentTv = fragment.binding.contentTv
        // Four pieces are appended in order: lead text, user agreement link, privacy policy link
        // and closing text. The calls after the two links pair them with the spans from
        // PrivacyDialogFragment and the base_privacy_text colour; the other pieces are paired with
        // base_un_privacy_text.
        val spanBuilder = SpanBuilder()
        spanBuilder.append(fragment.getString(com.guiyaqiu.outlinemaster.R.string.red_all))
        spanBuilder.setForegroundColor(fragment.requireContext().getColor(com.guiyaqiu.outlinemaster.R.color.base_un_privacy_text))
        spanBuilder.append(fragment.getString(com.guiyaqiu.outlinemaster.R.string.dialog_user_url))
        spanBuilder.setClickSpan(fragment.userUrlSpan)
        spanBuilder.setForegroundColor(fragment.requireContext().getColor(com.guiyaqiu.outlinemaster.R.color.base_privacy_text))
        spanBuilder.append(fragment.getString(com.guiyaqiu.outlinemaster.R.string.dialog_private_url))
        spanBuilder.setClickSpan(fragment.privacyUrlSpan)
        spanBuilder.setForegroundColor(fragment.requireContext().getColor(com.guiyaqiu.outlinemaster.R.color.base_privacy_text))
        spanBuilder.append(fragment.getString(com.guiyaqiu.outlinemaster.R.string.dialog_txt_3))
        spanBuilder.setForegroundColor(fragment.requireContext().getColor(com.guiyaqiu.outlinemaster.R.color.base_un_privacy_text))
        spanBuilder.create()
        contentTv.text = spanBuilder.builder
        fragment.binding.agreen.setOnClickListener(PrivacyAgreeClickListener(fragment))
        // A refusal reports false before dismissing, in the same order PrivacyAgreeClickListener
        // uses for true.
        fragment.binding.notAgreen.setOnClickListener {
            fragment.agreeListener?.onResult(false)
            fragment.dismiss()
        }
    }
}
