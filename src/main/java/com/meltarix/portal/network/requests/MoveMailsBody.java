package com.meltarix.portal.network.requests;

public class MoveMailsBody {
    private final String folderURI;
    private final String[] mailURIs;

    /**
     * Form object body for moving mails
     * @param folderURI destination folder for mails
     * @param mailURIs uris of mails to be moved
     */
    public MoveMailsBody(final String folderURI, final String[] mailURIs) {
        this.folderURI = folderURI;
        // The array is copied so later changes to the caller's array do not alter this body. A
        // null array throws NullPointerException here.
        this.mailURIs = mailURIs.clone();
    }

    public String getFolderURI() {
        return folderURI;
    }

    public String[] getMailURIs() {
        // Returns a copy so callers cannot change the stored array.
        return mailURIs != null ? mailURIs.clone() : null;
    }

}
