/*
 * Converts a backend Response into a PCLMessage using the Content that PCLResponseHelper picks for
 * the builder's language. Texts and image and icon URLs come from that content. Ids, actions,
 * flags, validity times and the display settings come from the response itself. The result is null
 * instead of a message when no content matches, when the type string is unknown, or when any step
 * throws, so callers must check for null.
 */
package com.meltarix.android.pcl.controller;

import com.meltarix.android.pcl.model.ActiveState;
import com.meltarix.android.pcl.model.Content;
import com.meltarix.android.pcl.model.DisplayType;
import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.android.pcl.model.PCLResponseHelper;
import com.meltarix.android.pcl.model.Response;

import timber.log.Timber;

public class PCLMessageBuilder {

    private final String language;
    private final PCLResponseHelper helper;

    PCLMessageBuilder(String language, PCLResponseHelper helper) {
        this.language = language;
        this.helper = helper;
    }

    public PCLMessage buildPCLFromResponse(Response response) {
        PCLMessage result;
        try {
            // Without content for this language no message object is created at all.
            Content content = helper.findContentForLanguage(response, language);
            if (content == null) {
                return null;
            }
            result = new PCLMessage();

            result.setId(response.getId());
            result.setCampaign(response.getCampaign());
            result.setVariant(response.getVariant());
            result.setValidFrom(helper.getValidFromAsTimeStamp(response));
            result.setValidUntil(helper.getValidUntilAsTimeStamp(response));

            result.setHeadline(content.getHeadline());
            result.setSubtitle(content.getSubtitle());
            result.setText(content.getText());
            result.setImageUrl(content.getImageUrl());
            result.setIconUrl(content.getIconUrl());

            result.setFirstAction(response.getFirstAction());
            result.setFirstActionText(content.getFirstActionText());
            result.setSecondAction(response.getSecondAction());
            result.setSecondActionText(content.getSecondActionText());

            // shownAt, userAction, displayCounter and trackerSectionPrefix are never set here, so
            // a fresh message keeps their defaults of zero or null.
            result.setFirstActionHighlight(response.getFirstActionHighlighted());
            result.setSecondActionHighlight(response.getSecondActionHighlighted());
            result.setImportant(response.getImportant());

            // Anything other than PERSISTENT, including a null display type, maps to
            // DISPLAY_TYPE_NORMAL.
            result.setDisplayType(getDisplayTypeForInt(response.getDisplayType()));
            result.setDisplayFilter(response.getDisplayFilterValue());
            result.setShowNewBadge(response.getShowNewBadge());
            result.setTag(response.getTag());

            // Only ACTIVE yields true; every other state, and null, leaves the message inactive.
            result.setActive(response.getActiveState() == ActiveState.ACTIVE);

            // The type is resolved last, so an unknown type discards an otherwise complete
            // message: "ListItem" maps to TYPE_LIST_ITEM (3) because matching ignores case, while
            // "banner" gives -1 and a null result.
            int type = getTypeForString(response.getType());
            if (type == -1) {
                return null;
            } else {
                result.setType(type);
            }
        } catch (Exception e) {
            Timber.e(e, "Could not build PCL Message from response");
            return null;
        }
        return result;
    }

    /**
     * Calling equalsIgnoreCase on the literal means a null type string yields -1 instead of a
     * NullPointerException.
     */
    private int getTypeForString(String type) {
        if ("fullscreen".equalsIgnoreCase(type)) {
            return PCLMessage.TYPE_FULLSCREEN;
        } else if ("listitem".equalsIgnoreCase(type)) {
            return PCLMessage.TYPE_LIST_ITEM;
        }
        return -1;
    }

    private int getDisplayTypeForInt(DisplayType displayType) {
        return displayType == DisplayType.PERSISTENT ? PCLMessage.DISPLAY_TYPE_PERSISTENT : PCLMessage.DISPLAY_TYPE_NORMAL;
    }
}
