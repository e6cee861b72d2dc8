/*
 * Records locally whether one folder should be synchronized, by wrapping its id in a
 * Folder.ImapFolder and passing that with the sync flag to the folder repository. The repository
 * is supplied by the caller rather than injected, and doCommand returns without checking any
 * result.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.model.Folder;

public class UpdateFolderStateRestCommand implements CompletableCommand {

    private final FolderRepository folderRepository;
    private final long folderId;
    private final boolean sync;

    public UpdateFolderStateRestCommand(final FolderRepository theFolderRepository, final long theFolderId, final boolean sync) {
        this.folderRepository = theFolderRepository;
        this.folderId = theFolderId;
        this.sync = sync;
    }

    @Override
    public void doCommand() {
        folderRepository.updateFolderSyncState(new Folder.ImapFolder(folderId), sync);
    }

}
