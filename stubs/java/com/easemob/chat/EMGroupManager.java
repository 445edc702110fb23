/*
 * Stand-in for the EaseMob chat SDK 2.x: the chat groups of the user, kept in memory on this
 * machine (none until some are added).
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    private static final EMGroupManager INSTANCE = new EMGroupManager();
    private final List<EMGroup> groups = new ArrayList<>();

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    public List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups);
    }

    /**
     * The group with groupId, or null.
     */
    public EMGroup getGroup(String groupId) {
        for (EMGroup group : groups) {
            if (group.getGroupId().equals(groupId)) {
                return group;
            }
        }
        return null;
    }
}
