/*
 * A cursor-backed list adapter that draws one folder per row, showing its name, an icon chosen by
 * folder type and an indentation set by depth. In every row the unread count is hidden and the
 * background is transparent. bindView reuses a holder cached in the view's tag, or creates one
 * from the row binding, then fills it from the current cursor row's name, depth and type columns.
 */
package com.meltarix.portal.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.cursoradapter.widget.CursorAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.RowFolderListMoveToBinding
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import com.meltarix.portal.ui.folder.FolderItemViewHolder

@SuppressLint("Range")
open class FolderListAdapterMoveTo(context: Activity) : CursorAdapter(context, null, 0) {

    private val inflater: LayoutInflater = context.layoutInflater

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View {
        // The row is inflated with a null parent, so the layout params of its XML root are not
        // applied.
        return inflater.inflate(R.layout.row_folder_list_move_to, null)
    }

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val holder = if (null != view.tag) {
            view.tag as FolderItemViewHolder
        } else {
            with(RowFolderListMoveToBinding.bind(view)) {
                FolderItemViewHolder(
                    txtFolderName,
                    imgFolder,
                    txtFolderUnreadCount,
                    layFolder
                )
            }
        }
        view.tag = holder

        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the column.
        val folderName = cursor.getString(cursor.getColumnIndexOrThrow("name"))

        val depth = cursor.getInt(cursor.getColumnIndexOrThrow("depth"))
        BaseFolderHelper.setSubFolderMargin(context, holder.layFolder, depth)
        holder.name.text = folderName

        val folderType = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
        val imageResource = BaseFolderHelper.getFolderIconRes(folderType)
        holder.icon.setImageResource(imageResource)
        // INVISIBLE keeps the count's space in the row, unlike GONE.
        holder.unreadCount.visibility = View.INVISIBLE
        view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }
}
