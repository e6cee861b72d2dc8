/*
 * Stand-in for the mailbox behind the mail REST service: not part of the app. Holds one account's folders and mails in
 * memory (flags, bodies, attachments, revisions); the REST stand-in (MailRestServer) and the compose stand-ins read and
 * change it. Folder ids and mail ids are short opaque tokens; a folder's full name joins its parents' names with "/".
 */
package standin.mailrest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Mailbox {

    /** Folder types the service names (the app maps them to its own types). */
    public static final String INBOX = "INBOX", DRAFTS = "DRAFTS", SENT = "SENT", SPAM = "SPAM", TRASH = "TRASH",
            OUTBOX = "OUTBOX", USER_DEFINED = "USER_DEFINED";

    /** The smart inbox's virtual folders: a mail's category (Mail.category) names the first five; "favorites" holds the
     * flagged mails, "unread" the unread ones (spam and trash never count). */
    public static final List<String> VIRTUAL_FOLDERS =
            List.of("newsletter", "social", "shopping", "general", "contracts", "favorites", "unread");

    public static final class MailFolder {
        public final String id;
        public String name;
        public String parentId;
        public final String type;
        public int expireDays;
        /** Mailbox revision of the last change of the folder's mail list (its ETag). */
        long revision = 1;

        MailFolder(String id, String name, String parentId, String type) {
            this.id = id;
            this.name = name;
            this.parentId = parentId;
            this.type = type;
        }

        public boolean isSystemFolder() {
            return !USER_DEFINED.equals(type);
        }
    }

    public static final class Attachment {
        public final String id;
        public final String filename;
        public final String contentType;
        public final byte[] data;
        public final boolean inline;
        /** The Content-ID an inline part is named by in the body ("cid:..."); null for others. */
        public final String contentId;

        Attachment(String id, String filename, String contentType, byte[] data, boolean inline, String contentId) {
            this.id = id;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
            this.inline = inline;
            this.contentId = contentId;
        }
    }

    public static final class Mail {
        public final String id;
        public String folderId;
        public String from;
        public List<String> to = new ArrayList<>();
        public List<String> cc = new ArrayList<>();
        public List<String> bcc = new ArrayList<>();
        public String subject;
        public long date;
        public String textBody = "";
        public String htmlBody;
        public boolean read, flagged, replied, forwarded, isNew = true;
        /** The smart inbox category the service sorted the mail into (e.g. "shopping"); null for none. */
        public String category;
        /** PGP: how the body is encrypted ("pgp/inline", "pgp/mime"), null for a plain mail. */
        public String pgpType;
        /** A newsletter's List-Unsubscribe URI and whether it takes a one-click POST (RFC 8058); null for none. */
        public String newsletterUnsubscribeUri;
        public boolean oneClickUnsubscribe;
        /** The sender asked for a read receipt (Disposition-Notification-To) and none was sent or denied yet. */
        public boolean readReceiptRequested;
        /** The read receipt: "sent" or "denied" once the user answered, null before. */
        public String readReceipt;
        public final List<Attachment> attachments = new ArrayList<>();
        /** Mailbox revision of the mail's last change. */
        long revision;

        Mail(String id) {
            this.id = id;
        }

        public Attachment addAttachment(String filename, String contentType, byte[] data) {
            return addAttachment(filename, contentType, data, null);
        }

        /** Adds an attachment; with a content id, an inline part the HTML body names as "cid:<contentId>". */
        public Attachment addAttachment(String filename, String contentType, byte[] data, String contentId) {
            Attachment attachment = new Attachment(String.valueOf(attachments.size() + 1), filename, contentType, data,
                    contentId != null, contentId);
            attachments.add(attachment);
            return attachment;
        }

        public String html() {
            return htmlBody != null ? htmlBody
                    : "<html><body><p>" + textBody.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
        }
    }

    private final Map<String, MailFolder> folders = new LinkedHashMap<>();
    private final Map<String, Mail> mails = new LinkedHashMap<>();
    private long revision = 1;
    private long foldersRevision = 1;
    private int nextId = 1;
    /** How many user folders the mailbox allows; more are refused as over quota. */
    public int maxUserFolders = 50;
    /** The senders (addresses) the mail service names as trusted: their mails carry the trusted seal. */
    public final Set<String> trustedSenders = ConcurrentHashMap.newKeySet();

    /** A mailbox with the standard folders (Inbox, Drafts, Sent, Spam, Trash, Outbox). */
    public Mailbox() {
        addSystemFolder("Inbox", INBOX);
        addSystemFolder("Drafts", DRAFTS);
        addSystemFolder("Sent", SENT);
        addSystemFolder("Spam", SPAM);
        addSystemFolder("Trash", TRASH);
        addSystemFolder("Outbox", OUTBOX);
    }

    private synchronized void addSystemFolder(String name, String type) {
        String id = "f" + nextId++;
        folders.put(id, new MailFolder(id, name, null, type));
    }

    /** Whether {@code from} (an address, or a name with the address in angle brackets) is a trusted sender. */
    public boolean isTrustedSender(String from) {
        String address = from == null ? "" : from.replaceAll(".*<([^>]*)>.*", "$1").trim();
        return trustedSenders.stream().anyMatch(address::equalsIgnoreCase);
    }

    // ---- folders

    public synchronized List<MailFolder> folders() {
        return new ArrayList<>(folders.values());
    }

    public synchronized List<MailFolder> children(String parentId) {
        List<MailFolder> result = new ArrayList<>();
        for (MailFolder folder : folders.values()) {
            if (parentId == null ? folder.parentId == null : parentId.equals(folder.parentId)) {
                result.add(folder);
            }
        }
        return result;
    }

    public synchronized MailFolder folder(String id) {
        return folders.get(id);
    }

    public synchronized MailFolder folderOfType(String type) {
        for (MailFolder folder : folders.values()) {
            if (folder.type.equalsIgnoreCase(type)) {
                return folder;
            }
        }
        return null;
    }

    public synchronized MailFolder folderByName(String fullName) {
        for (MailFolder folder : folders.values()) {
            if (fullName(folder).equals(fullName)) {
                return folder;
            }
        }
        return null;
    }

    public synchronized String fullName(MailFolder folder) {
        MailFolder parent = folder.parentId != null ? folders.get(folder.parentId) : null;
        return parent == null ? folder.name : fullName(parent) + "/" + folder.name;
    }

    /** The ETag of the folder list: changes with every folder change and every mail count change. */
    public synchronized String foldersEtag() {
        return "\"folders-" + foldersRevision + "-" + revision + "\"";
    }

    /** The ETag of a folder's mail list: the mailbox revision of its last change (the app sends it back as mail.revision.min). */
    public synchronized String folderEtag(MailFolder folder) {
        return String.valueOf(folder.revision);
    }

    /** Creates a user folder; null when the name is taken under that parent or the folder quota is used up. */
    public synchronized MailFolder createFolder(String name, String parentId) {
        if (name == null || name.trim().isEmpty() || (parentId != null && !folders.containsKey(parentId))) {
            throw new IllegalArgumentException("bad folder");
        }
        for (MailFolder sibling : children(parentId)) {
            if (sibling.name.equalsIgnoreCase(name)) {
                return null;
            }
        }
        int userFolders = 0;
        for (MailFolder folder : folders.values()) {
            if (!folder.isSystemFolder()) {
                userFolders++;
            }
        }
        if (userFolders >= maxUserFolders) {
            return null;
        }
        String id = "f" + nextId++;
        MailFolder folder = new MailFolder(id, name, parentId, USER_DEFINED);
        folders.put(id, folder);
        foldersRevision++;
        return folder;
    }

    public synchronized boolean userFolderQuotaExceeded() {
        int userFolders = 0;
        for (MailFolder folder : folders.values()) {
            if (!folder.isSystemFolder()) {
                userFolders++;
            }
        }
        return userFolders >= maxUserFolders;
    }

    public synchronized void renameFolder(MailFolder folder, String name) {
        folder.name = name;
        foldersRevision++;
    }

    public synchronized void moveFolder(MailFolder folder, String parentId) {
        folder.parentId = parentId;
        foldersRevision++;
    }

    public synchronized void setExpireDays(MailFolder folder, int days) {
        folder.expireDays = days;
        foldersRevision++;
    }

    /** Deletes a user folder, its subfolders and their mails. */
    public synchronized void deleteFolder(MailFolder folder) {
        for (MailFolder child : children(folder.id)) {
            deleteFolder(child);
        }
        mails.values().removeIf(mail -> mail.folderId.equals(folder.id));
        folders.remove(folder.id);
        foldersRevision++;
        revision++;
    }

    public synchronized void deleteAllMails(MailFolder folder) {
        mails.values().removeIf(mail -> mail.folderId.equals(folder.id));
        touch(folder);
    }

    // ---- mails

    /** Delivers a mail into a folder; the caller sets the rest of its fields before the next request. */
    public synchronized Mail deliver(String folderId, String from, String to, String subject, String textBody, long date) {
        Mail mail = new Mail("m" + nextId++);
        mail.folderId = folderId;
        mail.from = from;
        mail.to.add(to);
        mail.subject = subject;
        mail.textBody = textBody;
        mail.date = date;
        mails.put(mail.id, mail);
        touch(folders.get(folderId));
        mail.revision = revision;
        return mail;
    }

    public synchronized Mail mail(String id) {
        return mails.get(id);
    }

    /** The mails of a folder, newest first. */
    public synchronized List<Mail> mailsIn(String folderId) {
        List<Mail> result = new ArrayList<>();
        for (Mail mail : mails.values()) {
            if (mail.folderId.equals(folderId)) {
                result.add(mail);
            }
        }
        result.sort((a, b) -> Long.compare(b.date, a.date));
        return result;
    }

    public synchronized List<Mail> allMails() {
        List<Mail> result = new ArrayList<>(mails.values());
        result.sort((a, b) -> Long.compare(b.date, a.date));
        return result;
    }

    /** The mails of a virtual folder (one of VIRTUAL_FOLDERS), newest first. */
    public synchronized List<Mail> mailsInVirtual(String virtualFolder) {
        List<Mail> result = new ArrayList<>();
        for (Mail mail : allMails()) {
            if (virtualFoldersOf(mail).contains(virtualFolder)) {
                result.add(mail);
            }
        }
        return result;
    }

    /** The virtual folders (of VIRTUAL_FOLDERS) a mail is in: none in spam and trash. */
    public synchronized List<String> virtualFoldersOf(Mail mail) {
        List<String> result = new ArrayList<>();
        String type = folders.get(mail.folderId).type;
        if (type.equals(SPAM) || type.equals(TRASH)) {
            return result;
        }
        for (String virtualFolder : VIRTUAL_FOLDERS) {
            if (virtualFolder.equals("favorites") ? mail.flagged
                    : virtualFolder.equals("unread") ? !mail.read : virtualFolder.equals(mail.category)) {
                result.add(virtualFolder);
            }
        }
        return result;
    }

    /** Clears the "new" mark of a virtual folder's mails. */
    public synchronized void clearNewVirtual(String virtualFolder) {
        for (Mail mail : mailsInVirtual(virtualFolder)) {
            mail.isNew = false;
            changed(mail);
        }
    }

    public synchronized int unread(MailFolder folder) {
        int count = 0;
        for (Mail mail : mailsIn(folder.id)) {
            if (!mail.read) {
                count++;
            }
        }
        return count;
    }

    public synchronized int newMails(MailFolder folder) {
        int count = 0;
        for (Mail mail : mailsIn(folder.id)) {
            if (mail.isNew) {
                count++;
            }
        }
        return count;
    }

    public synchronized void clearNew(MailFolder folder) {
        for (Mail mail : mailsIn(folder.id)) {
            mail.isNew = false;
        }
        touch(folder);
    }

    public synchronized void changed(Mail mail) {
        touch(folders.get(mail.folderId));
        mail.revision = revision;
    }

    public synchronized void move(Mail mail, MailFolder target) {
        MailFolder source = folders.get(mail.folderId);
        mail.folderId = target.id;
        touch(source);
        changed(mail);
    }

    public synchronized void delete(Mail mail) {
        mails.remove(mail.id);
        touch(folders.get(mail.folderId));
    }

    public synchronized long revision() {
        return revision;
    }

    public synchronized long revisionOf(Mail mail) {
        return mail.revision;
    }

    private void touch(MailFolder folder) {
        revision++;
        if (folder != null) {
            folder.revision = revision;
        }
    }
}
