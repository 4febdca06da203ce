package app.listeners

import android.view.View
import androidx.fragment.app.Fragment

/** A fragment that handles the clicks of the camera and dialog listeners itself (their kind 0). */
abstract class ClickableFragment : Fragment(), View.OnClickListener
