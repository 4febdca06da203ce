/*
 * Handles a scan result list on the camera screen. It closes the progress dialog, then either
 * opens a detail activity or shows the list in a result dialog, depending on scanType.
 */
package app.camera

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.camera.BodyScanDetailsActivity
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.guiyaqiu.outlinemaster.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import adapter.ResultAdapter
import ui.ResultDialog

class ScanResultLambda(private val activity: NewCameraMagnifygActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val scanInfo = it as ArrayList<*>?
        if (activity.progressDialog != null) {
            activity.progressDialog!!.dismiss()
        }
        // A null result only dismisses the progress dialog; a value that is not a list makes the
        // cast throw.
        scanInfo?.let { result ->
            if (activity.scanType == 15) {
                val imgUrl = activity.imageUrl
                val intent = Intent(activity, BodyScanDetailsActivity::class.java)
                // The ArrayList goes through the Serializable putExtra overload, so its elements
                // must be serializable too.
                intent.putExtra("scanInfo", result)
                intent.putExtra("imageUrl", imgUrl)
                activity.startActivity(intent)
                activity.finish()
            } else {
                val dialog = ResultDialog(activity, R.style.dialog)
                val imgUrl = activity.imageUrl
                // 显示结果列表，隐藏其余视图
                dialog.recyclerView?.visibility = View.VISIBLE
                dialog.frameLayout?.visibility = View.GONE
                dialog.textView?.visibility = View.GONE
                dialog.recyclerView?.layoutManager = LinearLayoutManager(dialog.context)
                dialog.recyclerView?.adapter = ResultAdapter(dialog.context, result)
                Glide.with(dialog.hostContext!!).asDrawable().load(imgUrl).into(dialog.imageView!!)
                dialog.show()
            }
        }
    }
}
