package settings

import androidx.fragment.app.Fragment

/** A fragment of the settings pages. */
open class BaseFragment : Fragment()
