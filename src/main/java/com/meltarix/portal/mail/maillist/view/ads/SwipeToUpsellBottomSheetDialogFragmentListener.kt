package com.meltarix.portal.mail.maillist.view.ads

/**
 * What the swipe-to-upsell bottom sheet tells the fragment that shows it: that it was shown, that
 * its action was taken, that the user cancelled it and that it was dismissed.
 */
interface SwipeToUpsellBottomSheetDialogFragmentListener {
    fun onSwipeToUpsellBottomSheetView()

    fun onSwipeToUpsellBottomSheetAction()

    fun onSwipeToUpsellBottomSheetUserCancel()

    fun onSwipeToUpsellBottomSheetDismiss()
}
