/*
 * Assigns folder sort positions: known special folders of the account get fixed positions and
 * every other folder gets the next value of a shared static counter, with isWEBDE() choosing
 * between two fixed orders.
 */
package com.meltarix.portal.account;

/**
 * Helper class to calculate the order value.
 *
 */
public class AccountUtils {
    /**
     * Shared by all calls; its start of 10 keeps counter values above the fixed positions 0 to 6.
     */
    private static int orderCounter = 10;

    private AccountUtils() {
    }

    /**
     * Calculate the order value for folders.
     *
     * @param account account the folder belong to
     * @param folderName name of the folder
     * @return the calculated order value
     */
    public static int getPositionInDefaultOrder(Account account, String folderName) {
        if (account.isWEBDE()) {
            return getWebdeOrder(account, folderName);
        }
        return getDefaultOrder(account, folderName);
    }

    private static int getDefaultOrder(Account account, String folderName) {
        // The counter advances before matching, so matched folders use up a value too: from 10, an
        // inbox call returns 0 and the next unmatched folder gets 11.
        int localOrder = getNextDefaultOrder();
        // Prefix match, first hit wins: a name beginning with the inbox name, such as a subfolder
        // path, also gets 0.
        if (folderName.startsWith(account.getInboxFolderName())) {
            localOrder = 0;
        } else if (folderName.startsWith(account.getTrashFolderName())) {
            localOrder = 1;
        } else if (folderName.startsWith(account.getSpamFolderName())) {
            localOrder = 2;
        } else if (folderName.startsWith(account.getSentFolderName())) {
            localOrder = 3;
        } else if (folderName.startsWith(account.getDraftsFolderName())) {
            localOrder = 4;
        } else if (folderName.startsWith(account.getOutboxFolderName())) {
            localOrder = 5;
        } else if (folderName.startsWith(account.getArchiveFolderName())) {
            localOrder = 6;
        }
        return localOrder;
    }

    private static int getWebdeOrder(Account account, String folderName) {
        int localOrder = getNextDefaultOrder();
        if (folderName.startsWith(account.getInboxFolderName())) {
            localOrder = 0;
        } else if (folderName.startsWith("Unbekannt")) {
            localOrder = 1;
        } else if (folderName.startsWith(account.getTrashFolderName())) {
            localOrder = 2;
        } else if (folderName.startsWith(account.getSpamFolderName())) {
            localOrder = 3;
        } else if (folderName.startsWith(account.getSentFolderName())) {
            localOrder = 4;
        } else if (folderName.startsWith(account.getDraftsFolderName())) {
            localOrder = 5;
        } else if (folderName.startsWith(account.getOutboxFolderName())) {
            localOrder = 6;
        }
        return localOrder;
    }

    private static int getNextDefaultOrder() {
        return orderCounter++;
    }

    /**
     * Replaces the shared counter; the next call receives this value.
     */
    protected static void setOrderCounter(int orderCounter) {
        AccountUtils.orderCounter = orderCounter;
    }
}
