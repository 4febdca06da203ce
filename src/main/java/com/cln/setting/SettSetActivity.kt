/*
 * Hosts SettingsFragment in a FrameLayout with a fixed id. The fragment builds a column of
 * buttons. Three rows use click listeners that receive the fragment and 2. The feedback and
 * default-policy rows start their activities directly.
 */
package com.cln.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.web.BlurPictureClickListener
import app.web.PrivacyPolicyClickListener
import app.web.UserAgreementClickListener
import com.guiyaqiu.outlinemaster.R
import settings.BaseFragment

/** 设置: the settings page, whose rows are a settings fragment. */
class SettSetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fixed id lets the fragment manager find the container again and reattach the fragment
        // after the activity is recreated.
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(container)
        // Added only on first creation. After recreation the manager restores the existing
        // fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, SettingsFragment()).commit()
        }
    }

    /** The rows: back, privacy policy, user agreement, feedback and the default policy. */
    class SettingsFragment : BaseFragment() {
        /**
         * The rows are built in code rather than inflated, so the inflater goes unused.
         * requireContext is valid here because onCreateView only runs while the fragment is
         * attached.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                // row is a local function inside the LinearLayout's apply block, so addView adds
                // to this column. Rows appear in the order they are called.
                fun row(title: String, listener: View.OnClickListener) = addView(Button(requireContext()).apply { text = title; setOnClickListener(listener) })
                row("返回", BlurPictureClickListener(this@SettingsFragment, 2))
                row("隐私政策", PrivacyPolicyClickListener(this@SettingsFragment, 2))
                row("用户协议", UserAgreementClickListener(this@SettingsFragment, 2))
                // requireActivity supplies the Intent's context; the call throws if the fragment
                // is not attached when the row is tapped.
                row("意见反馈") { startActivity(Intent(requireActivity(), FeedBackSettingActivity::class.java)) }
                row("默认协议") { startActivity(Intent(requireActivity(), PolicyDefaultToolsSetActivity::class.java)) }
            }
    }
}
