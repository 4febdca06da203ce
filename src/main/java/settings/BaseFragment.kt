package settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** A fragment of the settings pages; i0() is the activity it is shown in. */
open class BaseFragment : Fragment() {
    fun i0(): FragmentActivity = requireActivity()
}
