/*
 * Controls the contextual action bar of the mail list and of search results: it decides which menu
 * items are visible and carries out the item the user taps. prepareMenu checks the actions
 * MailListActionProvider allows against the folder type, the accounts' spam-folder settings and
 * the size of the selection. It then posts the labels that depend on the selection to the main
 * looper. The two click handlers send each item id to the selector, PersistentCommandEnqueuer, the
 * compose starter or the folder dialog, and they report the action to MailModuleTracker. The
 * search variant also sends a source label.
 */
package com.meltarix.portal.ui.maillist.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListAction;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.search.SearchRepo;

import de.web.mobile.android.mail.R;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_DELETE;
import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_DESELECT_ALL;
import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_FORWARD;
import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_MARK_AS_NOT_SPAM;
import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_MARK_AS_SPAM;
import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_REPLY;
import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_REPLY_ALL;
import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_SELECT_ALL;
import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_TOGGLE_READ;
import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_TOGGLE_STAR;
import static com.meltarix.portal.tracking.MailTrackerSections.MOVE_MAILS_CLICK_ACTION_LIST;
import static com.meltarix.portal.ui.maillist.MailListAction.FORWARD;
import static com.meltarix.portal.ui.maillist.MailListAction.MOVE;
import static com.meltarix.portal.ui.maillist.MailListAction.READ;
import static com.meltarix.portal.ui.maillist.MailListAction.SPAM;
import static com.meltarix.portal.ui.maillist.MailListAction.STAR;

public class ActionModeMenuActions {

    /**
     * All injected fields are filled by the application component's inject call in the
     * constructor, and nothing else here assigns them.
     */
    @Inject
    MailComposeStarter mailComposeStarter;

    @Inject
    Context context;

    /**
     * Supplies the accounts whose spam folder names decide whether the spam item can be shown.
     */
    @Inject
    Preferences preferences;

    @Inject
    MailRepository mailRepository;

    @Inject
    MailModuleTracker trackerHelper;

    /**
     * Returns the per-folder, per-account action list that controls the visibility of most items
     * in prepareMenu.
     */
    @Inject
    MailListActionProvider mailListActionProvider;

    /**
     * Used only by getSourceLabel to choose between the full-text and the plain search labels.
     */
    @Inject
    SearchRepo searchRepo;

    /**
     * Both click handlers send every read, star and spam change through this enqueuer.
     */
    @Inject
    PersistentCommandEnqueuer persistentCommandEnqueuer;

    /**
     * Because injection runs here, an instance created with new is fully wired, provided the
     * application component already exists.
     */
    public ActionModeMenuActions() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Precondition: the menu must contain every item id looked up here, because each findItem
     * result is used without a null check. Visibility of read, move, spam, reply and forward is
     * set at once. The read/star labels and the select/deselect items are updated later on the
     * main looper.
     */
    public void prepareMenu(final MailSelectorInterface mailSelector, final long accountId, final int folderType, final Menu menu) {

        final List<MailListAction> availableActions = mailListActionProvider.getListOfSupportedActions(folderType, accountId);
        // In outbox and drafts, the read toggle and move stay hidden even when the provider lists
        // READ or MOVE.
        final boolean excludedFolder = folderType == FolderTypes.FOLDER_TYPE_OUTBOX || folderType == FolderTypes.FOLDER_TYPE_DRAFTS;

        menu.findItem(R.id.toggle_read).setVisible(!excludedFolder && availableActions.contains(READ));
        setVisibility(menu, !excludedFolder && availableActions.contains(MOVE), R.id.move);

        // This is queried once so that the spam, not-spam and reply decisions all work from the
        // same answer.
        final boolean isEverySelectionInSpam = mailSelector.isEverySelectionInSpam();

        setSpamVisibility(accountId, menu, availableActions, isEverySelectionInSpam);
        setNonSpamVisibility(menu, folderType, availableActions, isEverySelectionInSpam);

        // For example, 2 selected gives true and hides forward, reply and reply-all; 1 or 0
        // selected does not hide them on this count.
        final boolean hasMultipleMailsSelected = mailSelector.getSelectedCount() > 1;
        setForwardVisibility(menu, folderType, availableActions, hasMultipleMailsSelected);
        setReplyPossibleVisibility(menu, folderType, availableActions, isEverySelectionInSpam, hasMultipleMailsSelected);

        // post queues the block behind the current main-thread message. The read label, star title
        // and select/deselect items are therefore set after this method returns, using the
        // selector state at that later time.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            prepareReadUnreadToggleMenuItem(mailSelector, menu);
            if (availableActions.contains(STAR)) {
                prepareStarMenuItem(mailSelector, menu);
            } else {
                // Without STAR support the star item is hidden, whatever the selection is.
                menu.findItem(R.id.toggle_star).setVisible(false);
            }

            // Select-all shows only while some mail is still unselected, and deselect-all only
            // while at least one is selected. Both also require SELECT_ALL support.
            menu.findItem(R.id.select_all).setVisible(!mailSelector.allSelected() && availableActions.contains(MailListAction.SELECT_ALL));
            menu.findItem(R.id.deselect_all).setVisible(!mailSelector.noneSelected() && availableActions.contains(MailListAction.SELECT_ALL));
        });
    }

    private void setReplyPossibleVisibility(final Menu menu, final long folderType, final List<MailListAction> availableActions,
                                            final boolean isEverySelectionInSpam, final boolean hasMultipleMailsSelected) {
        // Reply and reply-all share one condition: a single selection, not everything in spam, not
        // drafts, and REPLY listed. For example, one inbox mail with REPLY listed shows both
        // items; the same mail with every selection in spam hides both.
        final boolean isReplyPossible = !hasMultipleMailsSelected && !isEverySelectionInSpam && folderType != FolderTypes.FOLDER_TYPE_DRAFTS && availableActions.contains(MailListAction.REPLY);
        setVisibility(menu, isReplyPossible, R.id.reply);
        setVisibility(menu, isReplyPossible, R.id.reply_all);
    }

    private void setForwardVisibility(final Menu menu, final long folderType, final List<MailListAction> availableActions, final boolean hasMultipleMailsSelected) {
        // Forward does not check spam, unlike reply, so a single mail in spam can still be
        // forwarded if FORWARD is listed.
        final boolean isForwardPossible = !hasMultipleMailsSelected && folderType != FolderTypes.FOLDER_TYPE_DRAFTS && availableActions.contains(FORWARD);
        setVisibility(menu, isForwardPossible, R.id.forward);
    }

    private void setNonSpamVisibility(final Menu menu, final long folderType, final List<MailListAction> availableActions, final boolean isEverySelectionInSpamFolder) {
        // If every selected mail is in spam, the item shows even when SPAM is not listed.
        // Otherwise it needs an unknown folder type plus SPAM support. For example, in an inbox
        // with a mixed selection it is hidden.
        final boolean showNonSpamButton = isEverySelectionInSpamFolder || (folderType == FolderTypes.FOLDER_TYPE_UNKNOWN && availableActions.contains(SPAM));
        setVisibility(menu, showNonSpamButton, R.id.mark_as_not_spam);
    }

    private void setSpamVisibility(final long accountId, final Menu menu, final List<MailListAction> availableActions, final boolean isEverySelectionInSpamFolder) {
        // The item needs a selection that is not entirely in spam, a usable spam folder and SPAM
        // support. In an unknown-type folder it can show alongside the not-spam item.
        final boolean showSpamButton = !isEverySelectionInSpamFolder && isSpamFolderAvailable(accountId) && availableActions.contains(SPAM);
        menu.findItem(R.id.mark_as_spam).setVisible(showSpamButton);
    }

    /**
     * For the unified account id, this returns false as soon as any account's spam folder name
     * equals "-NONE-" ignoring case, and true otherwise, including when there are no accounts. For
     * example, two accounts, one named "-none-", give false. For a single account, an id with no
     * matching account counts as unavailable.
     */
    private boolean isSpamFolderAvailable(final long accountId) {
        if (AccountTypes.UNIFIED_ACCOUNT_ID == accountId) {
            final Account[] allAccounts = preferences.getAccounts();
            for (final Account account : allAccounts) {
                if ("-NONE-".equalsIgnoreCase(account.getSpamFolderName())) {
                    return false;
                }
            }
            return true;
        }
        final Account account = preferences.getAccount(accountId);
        return account != null && !"-NONE-".equalsIgnoreCase(account.getSpamFolderName());

    }

    /**
     * Shows or hides the item with the given id according to the boolean argument.
     */
    private void setVisibility(final Menu menu, final boolean hasMultipleMailsSelected, final int itemId) {
        menu.findItem(itemId).setVisible(hasMultipleMailsSelected);
    }

    /**
     * The click handlers pass the same expression, !isSelectionUnread(), to toggleUnread, so the
     * label chosen here matches the flag that is sent. A selection that is not unread gets the
     * mark-unread title and the unread icon; otherwise it gets the read pair.
     */
    private void prepareReadUnreadToggleMenuItem(final MailSelectorInterface mailSelector, final Menu menu) {
        final boolean willMarkRead = !mailSelector.isSelectionUnread();

        final MenuItem toggleReadMenuItem = menu.findItem(R.id.toggle_read);
        toggleReadMenuItem.setTitle(willMarkRead ? R.string.message_list_mark_unread_action : R.string.message_list_mark_read_action);
        toggleReadMenuItem.setIcon(willMarkRead ? R.drawable.ic_action_unread_vector : R.drawable.ic_action_read_vector);
    }

    /**
     * The same pairing as toggleStar's flag: a selection that is not starred gets the
     * mark-as-starred title.
     */
    private void prepareStarMenuItem(final MailSelectorInterface mailSelector, final Menu menu) {
        final boolean willStar = !mailSelector.isSelectionStarred();
        menu.findItem(R.id.toggle_star).setTitle(willStar ? R.string.mark_as_starred : R.string.mark_as_not_starred);
    }

    /**
     * Handles an action-mode tap in the mail list. It returns true for the ids listed here and
     * false for any other, so the caller can handle those itself. Tracking here omits the source,
     * except that reply, reply-all and forward pass an empty one.
     */
    @SuppressLint("CheckResult")
    public boolean onActionItemClicked(final MailListMenuActionHandler activity, final MailSelectorInterface mailSelector, final long accountId,
                                       final Folder currentFolder, final int folderType, final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if (itemId == R.id.select_all) {
            mailSelector.setAllSelected(true);
            activity.refreshActionMode();
            callTracker(MAILLIST_SELECT_ALL, accountId, folderType, mailSelector.getSelectedIds());
        } else if (itemId == R.id.deselect_all) {
            deselectAllAndCloseActionMode(activity, mailSelector);
            callTracker(MAILLIST_DESELECT_ALL, accountId, folderType, mailSelector.getSelectedIds());
        } else if (itemId == R.id.delete) {
            mailSelector.deleteSelected();
            callTracker(MAILLIST_DELETE, accountId, folderType, mailSelector.getSelectedIds());
        } else if (itemId == R.id.reply) {
            // Reply, reply-all and forward act only when exactly one mail is selected, but the
            // selection is cleared and the action mode closed in every case.
            replyIfPossible(activity.getActivity(), mailSelector, accountId, folderType, "");
            deselectAllAndCloseActionMode(activity, mailSelector);
        } else if (itemId == R.id.reply_all) {
            replyAllIfPossible(activity.getActivity(), mailSelector, accountId, folderType, "");
            deselectAllAndCloseActionMode(activity, mailSelector);
        } else if (itemId == R.id.forward) {
            forwardIfPossible(activity.getActivity(), mailSelector, accountId, folderType, "");
            deselectAllAndCloseActionMode(activity, mailSelector);
        } else if (itemId == R.id.move) {
            // currentFolder must be non-null here, because its id tells the folder dialog which
            // folder the mails come from.
            ChooseFolderDialogFragment.newInstance(accountId, currentFolder.getFolderId()).show(
                    activity.getChildFragmentManager(), "ChooseFolderDialogFragment");
            callTracker(MOVE_MAILS_CLICK_ACTION_LIST, accountId, folderType, mailSelector.getSelectedIds());
        } else if (itemId == R.id.toggle_read) {
            persistentCommandEnqueuer.toggleUnread(mailSelector.getSelectedIds(), !mailSelector.isSelectionUnread());
            callTracker(MAILLIST_TOGGLE_READ, accountId, folderType, mailSelector.getSelectedIds());
        } else if (itemId == R.id.mark_as_spam) {
            persistentCommandEnqueuer.setSpam(mailSelector.getSelectedIds(), true);
            // The count is read after the spam command is queued and before the selection is
            // cleared, and it picks the plural form of the toast. For example, 3 selected uses the
            // "other" quantity.
            final int numberOfSelection = mailSelector.getSelectedCount();
            Toast.makeText(context, activity.getResources().getQuantityString(R.plurals.messages_moved_toast, numberOfSelection), Toast.LENGTH_LONG).show();
            callTracker(MAILLIST_MARK_AS_SPAM, accountId, folderType, mailSelector.getSelectedIds());
            // Only marking as spam clears the selection afterwards; marking as not spam shows the
            // same toast but keeps the selection.
            mailSelector.setAllSelected(false);
        } else if (itemId == R.id.mark_as_not_spam) {
            persistentCommandEnqueuer.setSpam(mailSelector.getSelectedIds(), false);
            final int numberOfSelection = mailSelector.getSelectedCount();
            Toast.makeText(context, activity.getResources().getQuantityString(R.plurals.messages_moved_toast, numberOfSelection), Toast.LENGTH_LONG).show();
            callTracker(MAILLIST_MARK_AS_NOT_SPAM, accountId, folderType, mailSelector.getSelectedIds());
        } else if (itemId == R.id.toggle_star) {
            persistentCommandEnqueuer.toggleStar(mailSelector.getSelectedIds(), !mailSelector.isSelectionStarred());
            callTracker(MAILLIST_TOGGLE_STAR, accountId, folderType, mailSelector.getSelectedIds());
        } else {
            return false;
        }
        return true;
    }

    private void deselectAllAndCloseActionMode(final MailListMenuActionHandler activity, final MailSelectorInterface mailSelector) {
        mailSelector.setAllSelected(false);
        activity.closeActionModeIfOpen(true);
    }

    private void callTracker(final TrackerSection trackerSection, final long accountId, final int folderType, final Set<Long> mailIds) {
        trackerHelper.trackMailAction(trackerSection, folderType, mailIds, accountId);
    }

    private void callTracker(final TrackerSection trackerSection, final long accountId, final int folderType, final Set<Long> mailIds, final String source) {
        trackerHelper.trackMailAction(trackerSection, folderType, mailIds, accountId, source);
    }

    /**
     * The isOrdneroList flag takes precedence over full-text search. For example, flag false with
     * full-text search enabled gives "source=FTS", and both off gives "source=search".
     */
    private String getSourceLabel(final long accountId, final boolean isOrdneroList) {
        if (isOrdneroList) {
            return "source=tnt";
        } else if (searchRepo.isFullTextSearchFeatureEnabled(accountId)) {
            return "source=FTS";
        } else {
            return "source=search";
        }
    }

    /**
     * Search-results counterpart of onActionItemClicked. It closes the action mode through
     * MailListActionMode, adds the source label to every tracked action, and returns false for ids
     * it does not handle. Its spam items show no toast and keep the selection. Move passes -1L
     * instead of a folder id.
     */
    @SuppressLint("CheckResult")
    public boolean onSearchActionItemClicked(final FragmentActivity activity, final MailSelectorInterface mailSelector, final MailListActionMode mailListActionMode, final long accountId,
                                             final MenuItem menuItem, final int folderType, final boolean isOrdneroList) {
        // The selected ids are read once before dispatch and reused by every branch for both
        // commands and tracking.
        final Set<Long> selectedIds = mailSelector.getSelectedIds();
        final int itemId = menuItem.getItemId();
        final String source = getSourceLabel(accountId, isOrdneroList);
        if (itemId == R.id.select_all) {
            mailSelector.setAllSelected(true);
            mailListActionMode.refreshActionMode();
            callTracker(MAILLIST_SELECT_ALL, accountId, folderType, selectedIds, source);
        } else if (itemId == R.id.deselect_all) {
            mailSelector.setAllSelected(false);
            mailListActionMode.closeActionModeIfOpen(true);
            callTracker(MAILLIST_DESELECT_ALL, accountId, folderType, selectedIds, source);
        } else if (itemId == R.id.delete) {
            mailSelector.deleteSelected();
            callTracker(MAILLIST_DELETE, accountId, folderType, selectedIds, source);
        } else if (itemId == R.id.reply) {
            replyIfPossible(activity, mailSelector, accountId, folderType, source);
            mailSelector.setAllSelected(false);
            mailListActionMode.closeActionModeIfOpen(true);
        } else if (itemId == R.id.reply_all) {
            replyAllIfPossible(activity, mailSelector, accountId, folderType, source);
            mailSelector.setAllSelected(false);
            mailListActionMode.closeActionModeIfOpen(true);
        } else if (itemId == R.id.forward) {
            forwardIfPossible(activity, mailSelector, accountId, folderType, source);
            mailSelector.setAllSelected(false);
            mailListActionMode.closeActionModeIfOpen(true);
        } else if (itemId == R.id.toggle_read) {
            persistentCommandEnqueuer.toggleUnread(selectedIds, !mailSelector.isSelectionUnread());
            callTracker(MAILLIST_TOGGLE_READ, accountId, folderType, selectedIds, source);
        } else if (itemId == R.id.mark_as_spam) {
            persistentCommandEnqueuer.setSpam(selectedIds, true);
            callTracker(MAILLIST_MARK_AS_SPAM, accountId, folderType, selectedIds, source);
        } else if (itemId == R.id.mark_as_not_spam) {
            persistentCommandEnqueuer.setSpam(selectedIds, false);
            callTracker(MAILLIST_MARK_AS_NOT_SPAM, accountId, folderType, selectedIds, source);
        } else if (itemId == R.id.toggle_star) {
            persistentCommandEnqueuer.toggleStar(selectedIds, !mailSelector.isSelectionStarred());
            callTracker(MAILLIST_TOGGLE_STAR, accountId, folderType, selectedIds, source);
        } else if (itemId == R.id.move) {
            ChooseFolderDialogFragment.newInstance(accountId, -1L).show(
                    activity.getSupportFragmentManager(), "ChooseFolderDialogFragment");
            callTracker(MOVE_MAILS_CLICK_ACTION_LIST, accountId, folderType, selectedIds, source);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Tracks the action, then opens forward compose for the single selected mail; with any other
     * count it does nothing. The count check protects iterator().next(), which throws on an empty
     * set, as long as the count matches the set's size.
     */
    private void forwardIfPossible(final FragmentActivity activity, final MailSelectorInterface mailSelector, final long accountId,
                                   final int folderType, final String source) {
        final int selectedCount = mailSelector.getSelectedCount();
        if (selectedCount == 1) {
            trackerHelper.trackMailAction(MAILLIST_FORWARD, folderType, mailSelector.getSelectedIds(), accountId, source);
            final Set<Long> selectedIds = mailSelector.getSelectedIds();
            final Long mailId = selectedIds.iterator().next();
            mailComposeStarter.startForwardMessage(activity, mailId);
        }
    }

    /**
     * Same single-selection pattern as forward, but it starts reply-all compose and tracks
     * MAILLIST_REPLY_ALL.
     */
    private void replyAllIfPossible(final FragmentActivity activity, final MailSelectorInterface mailSelector, final long accountId,
                                    final int folderType, final String source) {
        final int selectedCount = mailSelector.getSelectedCount();
        if (selectedCount == 1) {
            trackerHelper.trackMailAction(MAILLIST_REPLY_ALL, folderType, mailSelector.getSelectedIds(), accountId, source);
            final Set<Long> selectedIds = mailSelector.getSelectedIds();
            final Long mailId = selectedIds.iterator().next();
            mailComposeStarter.startReplyAllMessage(activity, mailId);
        }
    }

    /**
     * Same pattern for a plain reply; here too tracking runs before compose is started.
     */
    private void replyIfPossible(final FragmentActivity activity, final MailSelectorInterface mailSelector, final long accountId,
                                 final int folderType, final String source) {
        final int selectedCount = mailSelector.getSelectedCount();
        if (selectedCount == 1) {
            trackerHelper.trackMailAction(MAILLIST_REPLY, folderType, mailSelector.getSelectedIds(), accountId, source);
            final Set<Long> selectedIds = mailSelector.getSelectedIds();
            final Long mailId = selectedIds.iterator().next();
            mailComposeStarter.startReplyMessage(activity, mailId);
        }
    }
}
