package com.lorsano.mworking.chat;

import android.content.Context;

/**
 * What the app asks of its chat (IM) service: logging the chat account in, and finding out what
 * a chat id stands for.
 */
public interface IMAdaper {

    /**
     * Logs the chat account in. It may block, so call it off the main thread.
     */
    void login(Context context, String userName, String password);

    /**
     * Whether id is a chat group or a user, and the name a chat with it is opened under.
     */
    GroupAndName groupAndName(String id);

    /**
     * A chat id resolved: a group or a single user, and its chat name.
     */
    class GroupAndName {
        private final boolean group;
        private final String name;

        public GroupAndName(boolean group, String name) {
            this.group = group;
            this.name = name;
        }

        public boolean isGroup() {
            return group;
        }

        public String getName() {
            return name;
        }
    }
}
