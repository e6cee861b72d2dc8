/*
 * Holds one page of message headers from a REST listing, along with a total count, a URI, an ETag
 * and a modified flag.
 */
package com.meltarix.portal.android.mail.mailsync.response;

import java.util.ArrayList;
import java.util.List;

public class RestMessagesHeadersListResponse {

    List<RestMessageHeaderResponse> mail;
    Integer totalCount;
    String mailsURI;
    /**
     * Starts as an empty string, so getEtag returns null only if null was set.
     */
    private String eTag = "";
    private Integer unreadCount;

    boolean modified = true;

    public RestMessagesHeadersListResponse() {
        this.mail = new ArrayList<>();

    }

    /**
     * Requires setTotalCount first: the field starts null, and unboxing null throws
     * NullPointerException.
     */
    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setMail(List<RestMessageHeaderResponse> messageList) {
        this.mail = messageList;
    }

    public List<RestMessageHeaderResponse> getMails(){
        return this.mail;
    }


    public String getMailsURI() {
        return this.mailsURI;
    }

    public void setMailsURI(String mailsURI) {
        this.mailsURI = mailsURI;
    }


    public void setEtag(String eTag){
        this.eTag = eTag;
    }

    public String getEtag(){
        return eTag;
    }


    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean notModified) {
        this.modified = notModified;
    }

    /**
     * False for a freshly built response, because the constructor starts mail as an empty list.
     */
    public boolean hasMails() {
        return !this.mail.isEmpty();
    }

    public Integer getUnreadCount() {
        return this.unreadCount;
    }
}
