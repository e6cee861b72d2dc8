/*
 * Mutable holder for one message with three forms that must stay in step: a Parcel form,
 * ContentValues for database writes, and a Cursor reader for database reads. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them. fromCursor reads
 * exactly the column keys toContentValues writes. A new field therefore has to be added to the
 * field list, both constructors, writeToParcel, toContentValues and fromCursor.
 */
package com.meltarix.android.pcl.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PCLMessage implements Parcelable {

    /**
     * Required by Parcelable; createFromParcel delegates to the parcel constructor and newArray
     * returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<PCLMessage> CREATOR = new Parcelable.Creator<PCLMessage>() {
        public PCLMessage createFromParcel(Parcel source) {
            return new PCLMessage(source);
        }

        public PCLMessage[] newArray(int size) {
            return new PCLMessage[size];
        }
    };
    /**
     * Values stored in displayType; PCLMessageBuilder writes 2 only for a persistent response and
     * 1 for everything else.
     */
    public static final int DISPLAY_TYPE_NORMAL = 1;
    public static final int DISPLAY_TYPE_PERSISTENT = 2;
    /**
     * Values stored in type; the builder produces only these two, and an unrecognised type string
     * never reaches this class.
     */
    public static final int TYPE_FULLSCREEN = 1;
    public static final int TYPE_LIST_ITEM = 3;
    /**
     * Stored under the "_id" column; PCLDownloader treats ids beginning with "local_" as local
     * messages and leaves them out of deactivation.
     */
    private String id;
    private int type;
    private String campaign;
    private String variant;
    private long validFrom;
    private long validUntil;
    private String firstAction;
    private String secondAction;
    private String firstActionText;
    private String secondActionText;
    private boolean firstActionHighlight;
    private boolean secondActionHighlight;
    private boolean important;
    private String headline;
    private String subtitle;
    private String text;
    private String imageUrl;
    private String iconUrl;
    /**
     * PCLDownloader treats a value <= 0 as not yet shown, and only then lets a newer response
     * overwrite a valid message or delete an invalid one; the builder leaves it at 0.
     */
    private long shownAt;
    private String userAction;
    private String displayFilter;
    /**
     * Not set by the builder, so it starts at 0 and is only carried through the parcel and the
     * database.
     */
    private int displayCounter;
    /**
     * Holds one of the DISPLAY_TYPE_* ints, not the DisplayType enum used by the response model.
     */
    private int displayType;
    private boolean showNewBadge;
    private String trackerSectionPrefix;
    private String tag;
    /**
     * Set from the response's ActiveState when built; PCLDownloader flips it to false in the
     * database for remote messages the backend no longer sends.
     */
    private boolean active;

    /**
     * Leaves every field at its Java default (null strings, zero numbers, false flags); the
     * builder fills it through the setters.
     */
    public PCLMessage() { }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    /**
     * PCLType is a source-retention annotation with no members or listed values, so it documents
     * intent but does not restrict which int is passed.
     */
    public void setType(@PCLType int type) {
        this.type = type;
    }

    public long getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(long validFrom) {
        this.validFrom = validFrom;
    }

    public long getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }

    public String getFirstAction() {
        return firstAction;
    }

    public void setFirstAction(String firstAction) {
        this.firstAction = firstAction;
    }

    public String getSecondAction() {
        return secondAction;
    }

    public void setSecondAction(String secondAction) {
        this.secondAction = secondAction;
    }

    public String getFirstActionText() {
        return firstActionText;
    }

    public void setFirstActionText(String firstActionText) {
        this.firstActionText = firstActionText;
    }

    public String getSecondActionText() {
        return secondActionText;
    }

    public void setSecondActionText(String secondActionText) {
        this.secondActionText = secondActionText;
    }

    public boolean isFirstActionHighlight() {
        return firstActionHighlight;
    }

    public void setFirstActionHighlight(boolean firstActionHighlight) {
        this.firstActionHighlight = firstActionHighlight;
    }

    public boolean isSecondActionHighlight() {
        return secondActionHighlight;
    }

    public void setSecondActionHighlight(boolean secondActionHighlight) {
        this.secondActionHighlight = secondActionHighlight;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String uri) {
        this.imageUrl = uri;
    }

    public long getShownAt() {
        return shownAt;
    }

    public void setShownAt(long shownAt) {
        this.shownAt = shownAt;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getUserAction() {
        return userAction;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDisplayFilter() {
        return displayFilter;
    }

    public void setDisplayFilter(String displayFilter) {
        this.displayFilter = displayFilter;
    }

    public int getDisplayCounter() {
        return displayCounter;
    }

    public void setDisplayCounter(int displayCounter) {
        this.displayCounter = displayCounter;
    }

    public int getDisplayType() {
        return displayType;
    }

    /**
     * Inside this class the name resolves to the nested annotation, not the response model's enum
     * of the same name, and like PCLType it does not restrict the value.
     */
    public void setDisplayType(@DisplayType int displayType) {
        this.displayType = displayType;
    }

    public boolean isShowNewBadge() {
        return showNewBadge;
    }

    public void setShowNewBadge(boolean showNewBadge) {
        this.showNewBadge = showNewBadge;
    }

    public String getTrackerSectionPrefix() {
        return trackerSectionPrefix;
    }

    public void setTrackerSectionPrefix(String trackerSectionPrefix) {
        this.trackerSectionPrefix = trackerSectionPrefix;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Reads fields strictly in writeToParcel order; moving or dropping a single read shifts every
     * later field and corrupts the object. Booleans come back from bytes, with any nonzero byte
     * read as true.
     */
    protected PCLMessage(Parcel in) {
        id = in.readString();
        type = in.readInt();
        campaign = in.readString();
        variant = in.readString();
        validFrom = in.readLong();
        validUntil = in.readLong();
        firstAction = in.readString();
        secondAction = in.readString();
        firstActionText = in.readString();
        secondActionText = in.readString();
        firstActionHighlight = in.readByte() != 0;
        secondActionHighlight = in.readByte() != 0;
        important = in.readByte() != 0;
        headline = in.readString();
        subtitle = in.readString();
        text = in.readString();
        imageUrl = in.readString();
        iconUrl = in.readString();
        shownAt = in.readLong();
        userAction = in.readString();
        displayFilter = in.readString();
        displayCounter = in.readInt();
        displayType = in.readInt();
        showNewBadge = in.readByte() != 0;
        trackerSectionPrefix = in.readString();
        tag = in.readString();
        active = in.readByte() != 0;
    }

    /**
     * Takes every field positionally in declaration order and is used only by fromCursor; with
     * many String parameters in a row, swapped arguments still compile.
     */
    private PCLMessage(String id, int type, String campaign, String variant, long validFrom, long validUntil, String firstAction, String secondAction, String firstActionText, String secondActionText, boolean firstActionHighlight, boolean secondActionHighlight, boolean important, String headline, String subtitle, String text, String imageUrl, String iconUrl, long shownAt, String userAction, String displayFilter, int displayCounter, int displayType, boolean showNewBadge, String trackerSectionPrefix, String tag, boolean active) {
        this.id = id;
        this.type = type;
        this.campaign = campaign;
        this.variant = variant;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstActionText = firstActionText;
        this.secondActionText = secondActionText;
        this.firstActionHighlight = firstActionHighlight;
        this.secondActionHighlight = secondActionHighlight;
        this.important = important;
        this.headline = headline;
        this.subtitle = subtitle;
        this.text = text;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.shownAt = shownAt;
        this.userAction = userAction;
        this.displayFilter = displayFilter;
        this.displayCounter = displayCounter;
        this.displayType = displayType;
        this.showNewBadge = showNewBadge;
        this.trackerSectionPrefix = trackerSectionPrefix;
        this.tag = tag;
        this.active = active;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(campaign);
        dest.writeString(variant);
        dest.writeLong(validFrom);
        dest.writeLong(validUntil);
        dest.writeString(firstAction);
        dest.writeString(secondAction);
        dest.writeString(firstActionText);
        dest.writeString(secondActionText);
        dest.writeByte((byte) (firstActionHighlight ? 1 : 0));
        dest.writeByte((byte) (secondActionHighlight ? 1 : 0));
        dest.writeByte((byte) (important ? 1 : 0));
        dest.writeString(headline);
        dest.writeString(subtitle);
        dest.writeString(text);
        dest.writeString(imageUrl);
        dest.writeString(iconUrl);
        dest.writeLong(shownAt);
        dest.writeString(userAction);
        dest.writeString(displayFilter);
        dest.writeInt(displayCounter);
        dest.writeInt(displayType);
        dest.writeByte((byte) (showNewBadge ? 1 : 0));
        dest.writeString(trackerSectionPrefix);
        dest.writeString(tag);
        dest.writeByte((byte) (active ? 1 : 0));
    }

    /**
     * Keys are the database column names; the keys "_id", "image", "icon" and "isActive" differ
     * from their field names, and fromCursor must use the same keys.
     */
    public ContentValues toContentValues() {
        ContentValues result = new ContentValues();
        result.put("_id", id);
        result.put("type", type);
        result.put("campaign", campaign);
        result.put("variant", variant);
        result.put("validFrom", validFrom);
        result.put("validUntil", validUntil);
        result.put("firstAction", firstAction);
        result.put("secondAction", secondAction);
        result.put("firstActionText", firstActionText);
        result.put("secondActionText", secondActionText);
        result.put("firstActionHighlight", firstActionHighlight);
        result.put("secondActionHighlight", secondActionHighlight);
        result.put("important", important);
        result.put("headline", headline);
        result.put("subtitle", subtitle);
        result.put("text", text);
        result.put("image", imageUrl);
        result.put("icon", iconUrl);
        result.put("shownAt", shownAt);
        result.put("userAction", userAction);
        result.put("displayFilter", displayFilter);
        result.put("displayCounter", displayCounter);
        result.put("displayType", displayType);
        result.put("showNewBadge", showNewBadge);
        result.put("trackerSectionPrefix", trackerSectionPrefix);
        result.put("tag", tag);
        result.put("isActive", active);
        return result;
    }

    /**
     * Reads the row the cursor is currently positioned on, so the caller must move it onto a row
     * first. getColumnIndexOrThrow throws IllegalArgumentException for any missing column, so the
     * query must project all 27 columns.
     */
    public static PCLMessage fromCursor(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
        int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
        String campaign = cursor.getString(cursor.getColumnIndexOrThrow("campaign"));
        String variant = cursor.getString(cursor.getColumnIndexOrThrow("variant"));
        long validFrom = cursor.getLong(cursor.getColumnIndexOrThrow("validFrom"));
        long validUntil = cursor.getLong(cursor.getColumnIndexOrThrow("validUntil"));
        String firstAction = cursor.getString(cursor.getColumnIndexOrThrow("firstAction"));
        String secondAction = cursor.getString(cursor.getColumnIndexOrThrow("secondAction"));
        String firstActionText = cursor.getString(cursor.getColumnIndexOrThrow("firstActionText"));
        String secondActionText = cursor.getString(cursor.getColumnIndexOrThrow("secondActionText"));
        // A boolean column counts as true only when it holds exactly 1, stricter than the parcel
        // form, where any nonzero byte counts.
        boolean firstActionHighlight = cursor.getInt(cursor.getColumnIndexOrThrow("firstActionHighlight")) == 1;
        boolean secondActionHighlight = cursor.getInt(cursor.getColumnIndexOrThrow("secondActionHighlight")) == 1;
        boolean important = cursor.getInt(cursor.getColumnIndexOrThrow("important")) == 1;
        String headline = cursor.getString(cursor.getColumnIndexOrThrow("headline"));
        String subtitle = cursor.getString(cursor.getColumnIndexOrThrow("subtitle"));
        String text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
        String imageUrl = cursor.getString(cursor.getColumnIndexOrThrow("image"));
        String iconUrl = cursor.getString(cursor.getColumnIndexOrThrow("icon"));
        long shownAt = cursor.getLong(cursor.getColumnIndexOrThrow("shownAt"));
        String userAction = cursor.getString(cursor.getColumnIndexOrThrow("userAction"));
        String displayFilter = cursor.getString(cursor.getColumnIndexOrThrow("displayFilter"));
        int displayCounter = cursor.getInt(cursor.getColumnIndexOrThrow("displayCounter"));
        int displayType = cursor.getInt(cursor.getColumnIndexOrThrow("displayType"));
        boolean showNewBadge = cursor.getInt(cursor.getColumnIndexOrThrow("showNewBadge")) == 1;
        String trackerSectionPrefix = cursor.getString(cursor.getColumnIndexOrThrow("trackerSectionPrefix"));
        String tag = cursor.getString(cursor.getColumnIndexOrThrow("tag"));
        boolean active = cursor.getInt(cursor.getColumnIndexOrThrow("isActive")) == 1;
        // Arguments follow the private constructor's field order; a column read into the wrong
        // slot compiles whenever the types match.
        return new PCLMessage(id, type, campaign, variant, validFrom, validUntil, firstAction, secondAction, firstActionText, secondActionText, firstActionHighlight, secondActionHighlight, important, headline, subtitle, text, imageUrl, iconUrl, shownAt, userAction, displayFilter, displayCounter, displayType, showNewBadge, trackerSectionPrefix, tag, active);
    }

    /**
     * Source retention means the annotation leaves no trace in compiled classes and has no effect
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PCLType { }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayType { }
}
