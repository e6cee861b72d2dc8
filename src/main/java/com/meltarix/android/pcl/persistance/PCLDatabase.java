/*
 * Declares the storage operations for messages: saving and deleting them by id, updating a
 * message's user action, active flag, shown time and display count, and querying them by id, by
 * tag or by display time.
 */
package com.meltarix.android.pcl.persistance;

import com.meltarix.android.pcl.model.PCLMessage;

import java.util.List;

public interface PCLDatabase {
    void saveMessage(PCLMessage msg);

    void deleteMessage(String msgId);

    void updateUserAction(PCLMessage msg, String action);

    void updateActiveState(String msgId, boolean isActive);

    void updateShownAt(PCLMessage msg, long timestamp);

    List<PCLMessage> getMessagesToDisplay(long now);

    List<PCLMessage> getPersistentMessagesToDisplay(long now);

    List<PCLMessage> getAllMessages();

    void incrementDisplayCount(PCLMessage msg);

    boolean existsInDb(String id);

    PCLMessage getMessage(String id);

    List<PCLMessage> getMessagesByTag(String tag);
}
