/*
 * Shows the file paths given in the arguments as a multiple-choice list and copies the checked
 * ones into a target folder. onCreateView builds the list and a bar of three buttons whose
 * listeners receive this fragment with kind 2. updateSelection and confirmSelection act on the
 * list, so they work only once the view exists. selectedFiles maps checked positions back to files
 * by index, which holds because the adapter is built from the same files list in the same order.
 */
package filelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast
import app.clicklisteners.BackgroundColorClickListener
import app.clicklisteners.FileSelectClickListener
import app.clicklisteners.LedColorClickListener
import settings.BaseFragment
import java.io.File

/**
 * A checkable list of files (the "files" argument): select all, select none, and confirm, which
 * copies the selected files into the "target" argument's folder.
 */
class FileSelectFragment : BaseFragment() {
    lateinit var list: ListView
    var files: List<File> = emptyList()
    /**
     * Null until onCreateView creates the list; afterwards the files whose rows are checked, in
     * list order.
     */
    val selectedFiles: Collection<File>?
        get() = if (::list.isInitialized) files.filterIndexed { i, _ -> list.isItemChecked(i) } else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        files = requireArguments().getStringArrayList("files").orEmpty().map { File(it) }
        list = ListView(requireContext()).apply {
            choiceMode = ListView.CHOICE_MODE_MULTIPLE
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_multiple_choice, files.map { it.name })
        }
        val bar = LinearLayout(requireContext())
        fun button(title: String, listener: View.OnClickListener) = bar.addView(Button(requireContext()).apply { text = title; setOnClickListener(listener) })
        button("全选", BackgroundColorClickListener(this, 2))
        button("全不选", LedColorClickListener(this, 2))
        button("恢复", FileSelectClickListener(this, 2))
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(list, LinearLayout.LayoutParams(-1, 0, 1f))
        }
    }

    /** Checks every file, or none. */
    fun updateSelection(all: Boolean) {
        for (i in files.indices) list.setItemChecked(i, all)
    }

    /** Copies the selected files into the target folder and, with close, closes the screen. */
    fun confirmSelection(close: Boolean) {
        // A missing "target" argument throws here; mkdirs creates the folder and any parents when
        // absent.
        val target = File(requireArguments().getString("target")!!).apply { mkdirs() }
        // A file whose name is already in the target replaces it, so of two selected files with
        // one name the later in the list wins.
        selectedFiles.orEmpty().forEach { it.copyTo(File(target, it.name), overwrite = true) }
        Toast.makeText(requireActivity(), "已恢复到 " + target.path, Toast.LENGTH_SHORT).show()
        if (close) requireActivity().finish()
    }
}
