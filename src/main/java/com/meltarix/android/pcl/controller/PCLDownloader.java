/*
 * Fetches layer responses from the backend and reconciles them with the messages in PCLDatabase.
 * New valid responses are built into messages and saved. Stored ones are overwritten only while
 * unshown, or always when persistent. Invalid unshown ones are deleted. Stored remote messages
 * that the response no longer lists are marked inactive. Ids starting with "local_" never enter
 * that last step.
 */
package com.meltarix.android.pcl.controller;

import com.meltarix.android.pcl.backend.PCLBackend;
import com.meltarix.android.pcl.model.DisplayType;
import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.android.pcl.model.Response;
import com.meltarix.android.pcl.persistance.PCLDatabase;
import com.meltarix.android.pcl.validation.PCLValidator;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PCLDownloader {
    private final PCLDatabase database;
    private final PCLMessageBuilder messageBuilder;
    private final PCLValidator pclValidator;
    private final PCLBackend pclBackend;


    PCLDownloader(PCLDatabase database, PCLValidator pclValidator, PCLMessageBuilder messageBuilder, PCLBackend backend) {
        this.database = database;
        this.messageBuilder = messageBuilder;
        this.pclValidator = pclValidator;
        pclBackend = backend;
    }

    /**
     * Fetches layers from the backend and reconciles them with the stored messages; a failed
     * request leaves the stored messages as they are.
     */
    public void refreshProductCommunicationLayers() {
        List<Response> pclResponse = pclBackend.requestLayers();
        if (pclResponse != null) {
            processLayers(pclResponse);
        }
    }

    private void processLayers(List<Response> pclResponse) {
        Timber.v("processLayers");

        // Collects ids of stored messages not created locally; every id the loop below does not
        // remove is one the backend stopped sending.
        List<String> remoteMessageIds = new ArrayList<>();
        for (PCLMessage message : database.getAllMessages()) {
            String id = message.getId();
            if (!id.startsWith("local_")) {
                remoteMessageIds.add(id);
            }
        }

        for (Response response : pclResponse) {
            Timber.v("Processing PCL: %s", response.toString());
            boolean isValid = pclValidator.isValid(response);

            PCLMessage existingMessage = database.getMessage(response.getId());

            // Branch order matters. Valid and unknown means save. A persistent one already stored
            // is re-saved even if invalid or already shown. Valid and stored is re-saved only
            // while shownAt <= 0, so a shown message keeps its shownAt. Invalid, stored and
            // unshown is deleted. Invalid but shown is left alone.
            if (isValid && existingMessage == null) {
                savePCL(response);
            } else if (remoteMessageIds.contains(response.getId()) && response.getDisplayType() == DisplayType.PERSISTENT) {
                savePCL(response);
            } else if (isValid) {
                if (existingMessage.getShownAt() <= 0) {
                    savePCL(response);
                }
            } else if (existingMessage != null && existingMessage.getShownAt() <= 0) {
                database.deleteMessage(existingMessage.getId());
            }
            // Removing the id keeps it from being deactivated below; a repeated id in the response
            // makes the second remove a no-op.
            remoteMessageIds.remove(response.getId());
        }


        // Messages dropped by the backend are deactivated, not deleted, so their stored state such
        // as shownAt survives.
        for (String messageId : remoteMessageIds) {
            database.updateActiveState(messageId, false);
        }
    }

    private void savePCL(Response response) {
        PCLMessage message = messageBuilder.buildPCLFromResponse(response);
        // The builder returns null for responses it cannot convert, which are then skipped without
        // touching the database.
        if (message != null) {
            database.saveMessage(message);
        }
    }
}
