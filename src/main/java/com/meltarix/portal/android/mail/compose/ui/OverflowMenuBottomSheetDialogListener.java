package com.meltarix.portal.android.mail.compose.ui;

import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority;

/**
 * The compose screen behind the overflow menu: the menu shows the current read receipt,
 * priority and whether saving as draft is offered, and hands the user's choices back.
 */
public interface OverflowMenuBottomSheetDialogListener {

    boolean isActiveReadReceipt();

    ComposeMailPriority getMailPriority();

    boolean isSaveAsDraftVisible();

    void onSetReadReceipt(boolean isActive);

    void onSetMailPriority(ComposeMailPriority newPriority);

    void onClickDelete();

    void onClickSaveDraft();
}
