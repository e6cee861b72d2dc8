/*
 * Binds one folder row: its icon and name, optional subtitles for expiry, subfolder count and
 * sync, and an overflow menu button. bind stores the folder in a lateinit field that the helper
 * methods and onClick read, so bind must run before any of them. Pressing the drag handle asks the
 * callback to start a drag, tapping the row reports the folder through itemClicked, and the
 * overflow button opens a FolderPopMenuClickListener. When the overflow button is shown, a
 * TouchDelegate is installed after layout to widen its touch target.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem

import de.web.mobile.android.mail.R

class FolderManagementListItemViewHolder(
    item: View,
    private val callback: FolderManagementAdapterCallback
) : RecyclerView.ViewHolder(item), View.OnClickListener {

    private val popupMenu: ImageView = item.findViewById(R.id.folder_management_popup_menu)

    private val folderIcon: ImageView = item.findViewById(R.id.imgFolder)

    private val dragHandle: View = item.findViewById(R.id.folder_management_drag_handle)

    private val textViews: FolderManagementItemFolderTextView = item.findViewById(R.id.folder_text_view)

    /**
     * Reading this before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var folder: FolderManagementFolderItem

    fun bind(folder: FolderManagementFolderItem) {
        this.folder = folder
        folderIcon.setImageResource(folder.resourceId)
        setExpireDaysVisibility()
        setSubfolderVisibility()
        setSyncIconVisibility()
        setOverflowVisibility()
        textViews.setFolderNameText(folder.name)

        dragHandle.setOnClickListener(null)
        // Only ACTION_DOWN starts the drag, so it begins as soon as the handle is pressed.
        // Returning false leaves the event unconsumed.
        dragHandle.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                callback.startDrag(this)
            }
            false
        }
        // The holder is its own click listener, and onClick filters clicks by view id.
        itemView.setOnClickListener(this)
    }

    private fun setSubfolderVisibility() {
        // A count of zero or less hides the line with GONE, so it takes no space.
        if (folder.subfolderCount > 0) {
            textViews.setSubfolderVisibility(View.VISIBLE)
            textViews.setSubfolderText(
                textViews.context.getString(
                    R.string.folder_management_item_subtitle_subfolder,
                    folder.subfolderCount
                        .toString()
                )
            )
        } else {
            textViews.setSubfolderVisibility(View.GONE)
        }
    }

    private fun setOverflowVisibility() {
        if (folder.availableActions.contains(FolderManagementAction.HAS_OVERFLOW_MENU)) {
            popupMenu.visibility = View.VISIBLE
            popupMenu.setOnClickListener(
                FolderPopMenuClickListener(itemView.context, popupMenu, folder, callback)
            )
            increaseClickAreaOfItemView()
        } else {
            // INVISIBLE keeps the button's space in the layout. The listener and the item's touch
            // delegate are cleared because a recycled holder may still carry them from an earlier
            // folder.
            popupMenu.visibility = View.INVISIBLE
            popupMenu.setOnClickListener(null)
            itemView.touchDelegate = null
        }
    }

    private fun setExpireDaysVisibility() {
        // The expiry line needs both the CHANGE_EXPIRE_DAYS action and a positive day count. For
        // example, 92 days with that action shows the expire subtitle filled with the three-month
        // text from prettyPrintDays.
        if (folder.availableActions.contains(FolderManagementAction.CHANGE_EXPIRE_DAYS) && folder.expireDays > 0) {
            textViews.setExpireDaysText(
                itemView.context.getString(
                    R.string.folder_management_item_subtitle_expire,
                    prettyPrintDays(folder.expireDays)
                )
            )
            textViews.setExpireDaysVisibility(View.VISIBLE)
        } else {
            textViews.setExpireDaysVisibility(View.GONE)
        }
    }

    private fun setSyncIconVisibility() {
        if (folder.isSynced) {
            textViews.setSyncText(itemView.context.getString(R.string.folder_management_item_subtitle_sync))
            textViews.setSyncVisibility(View.VISIBLE)
        } else {
            textViews.setSyncVisibility(View.GONE)
        }
    }

    // Known expiry periods of 92, 184 and 365 days are shown in months, everything else in days.
    private fun prettyPrintDays(days: Int): String {
        // For example, 1 gives the singular day string, 184 gives the month string with "6", and
        // an unlisted value such as 45 falls through to the plural days string with "45".
        when (days) {
            0 -> return itemView.context.getString(R.string.folder_management_expires_days_item_never)
            1 -> return itemView.context.getString(R.string.folder_management_expires_days_item_day)
            3, 7, 14, 21, 30 -> return itemView.context.getString(
                R.string.folder_management_expires_days_item_days,
                days.toString()
            )
            92 -> return itemView.context.getString(R.string.folder_management_expires_days_item_month, "3")
            184 -> return itemView.context.getString(R.string.folder_management_expires_days_item_month, "6")
            365 -> return itemView.context.getString(R.string.folder_management_expires_days_item_month, "12")
        }
        return itemView.context.getString(R.string.folder_management_expires_days_item_days, days.toString())
    }

    /**
     * Increase hit area of popup menu.
     */
    private fun increaseClickAreaOfItemView() {
        // Posting defers the work until after layout, when getHitRect and the item's edges hold
        // real values.
        itemView.post {
            // increase the tappable area of options menu
            val delegateArea = Rect()

            popupMenu.getHitRect(delegateArea)
            // The area runs from the parent's top edge and extends 8 dp left of the button's hit
            // rect. Its right and bottom come from the item's right and bottom edges passed
            // through DeviceUtils.dpToPx.
            delegateArea.top = 0
            delegateArea.right = DeviceUtils.dpToPx(itemView.context, itemView.right)
            delegateArea.left = delegateArea.left - DeviceUtils.dpToPx(itemView.context, 8.toFloat())
            delegateArea.bottom = DeviceUtils.dpToPx(itemView.context, itemView.bottom)

            val delegate = TouchDelegate(delegateArea, popupMenu)

            // A TouchDelegate acts from the view it is set on, so it goes on the button's parent,
            // and only when that parent is a View.
            if (popupMenu.parent is View) {
                (popupMenu.parent as View).touchDelegate = delegate
            }
        }
    }

    /**
     * The view is nullable and its id is compared, so only clicks on the row itself report the
     * folder.
     */
    override fun onClick(view: View?) {
        if (view?.id == itemView.id) {
            callback.itemClicked(folder)
        }
    }
}
