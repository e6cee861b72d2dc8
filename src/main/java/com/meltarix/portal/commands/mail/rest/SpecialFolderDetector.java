/*
 * Turns the server's folder list into a map from canonical special-folder names to the folders'
 * actual names. Each folder's type attribute is matched, ignoring case, against a fixed set of
 * types. A match is stored under the upper-case type, with the folder's own name as the value.
 * Per-folder errors are logged and skipped, so one bad entry does not stop the rest.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.network.responses.RestFolderResponse;

import dagger.Reusable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@Reusable
public class SpecialFolderDetector {

    @Inject
    SpecialFolderDetector() {}

    public Map<String, String> detectSpecialFolders(final List<RestFolderResponse> remoteFolders) {
        Map<String, String> map = new HashMap<>();

        Timber.v("autoDetectSpecialFolders");

        // A null list yields an empty map rather than an error.
        if (remoteFolders != null) {
            for (RestFolderResponse folder : remoteFolders) {
                try {
                    FolderName folderName = getFolderName(folder.getAttribute().getFolderType(), folder.getAttribute().getFolderName());
                    if (folderName != null) {
                        // When two folders share a type, the later one in the list overwrites the
                        // earlier entry. Example: type sent with name Sent Items stores SENT
                        // mapped to Sent Items.
                        map.put(folderName.getCanonicialFolderName(), folderName.getActualFolderName());
                    }
                } catch (Exception e) {
                    Timber.e(e, "cannot check folder for being a special folder");
                }
            }
        }
        return map;
    }

    private FolderName getFolderName(final String folderType, final String actualFolderName) {
        // A null or unmatched type returns null, which the caller treats as not special.
        if (folderType != null) {
            if (folderType.equalsIgnoreCase("INBOX")) {
                return new FolderName("INBOX", actualFolderName);
            } else if (folderType.equalsIgnoreCase("DRAFTS")) {
                return new FolderName("DRAFTS", actualFolderName);
            } else if (folderType.equalsIgnoreCase("SENT")) {
                return new FolderName("SENT", actualFolderName);
            } else if (folderType.equalsIgnoreCase("TRASH")){
                return new FolderName("TRASH", actualFolderName);
            } else if (folderType.equalsIgnoreCase("SPAM")) {
                return new FolderName("SPAM", actualFolderName);
            } else if (folderType.equalsIgnoreCase("OUTBOX")) {
                return new FolderName("OUTBOX", actualFolderName);
            } else if (folderType.equalsIgnoreCase("ARCHIV")) {
                return new FolderName("ARCHIV", actualFolderName);
            }

        }
        return null;
    }

    private static class FolderName {
        private String canonicialFolderName;
        private String actualFolderName;

        FolderName(final String theCanonicialFolderName, final String theActualFolderName) {
            this.canonicialFolderName = theCanonicialFolderName;
            this.actualFolderName = theActualFolderName;
        }

        public String getCanonicialFolderName() {
            return canonicialFolderName;
        }

        public String getActualFolderName() {
            return actualFolderName;
        }
    }

}
