/*
 * Classifies resource ids by comparing them with the account's alias folder ids, fetched from
 * SmartDriveCommunicator on each call, and classifies resource types against ResourceType.
 * isBrowsable combines both to decide whether a resource can be opened as a folder.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo;

/**
 * Helpers for classifying containers and alias folders.
 */
public class ContainerHelper {

    public static boolean isRoot(String id) {
        // A null id is never the root, and a fresh alias lookup means the result follows the
        // current aliases.
        return id != null && id.equals(getAliases().getRoot());
    }

    public static boolean isTrash(String id) {
        return id != null && id.equals(getAliases().getTrash());
    }

    public static boolean isMount(String id) {
        return id != null && id.equals(getAliases().getMount());
    }

    private static Userinfo.Aliases getAliases() {
        return SmartDriveCommunicator.getAliases();
    }

    public static boolean isContainer(ResourceType type) {
        return ResourceType.CONTAINER == type;
    }

    public static boolean isAliasContainer(ResourceType type) {
        return ResourceType.ALIASCONTAINER == type;
    }

    public static boolean isAliasContainer(String id) {
        // Only root and trash count here; the mount alias does not.
        return isRoot(id) || isTrash(id);
    }

    public static boolean isBrowsable(ResourceType type, String id) {
        // A CONTAINER with id "abc-temp-1" is not browsable, while "abc-1" is. An alias container
        // is browsable only when its system folder says so.
        return (isContainer(type) && !id.contains("temp"))
                || ((isAliasContainer(type) && Contract.SystemFolder.valueOfResourceId(id).isBrowsable()));
    }
}
