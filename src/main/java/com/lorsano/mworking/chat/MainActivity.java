package com.lorsano.mworking.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;

import library.util.ToastUtil;

import mvp.model.database.ResourseManagerChat;
import mvp.usecase.domain.main.ContactsU;

/**
 * The chat side of the main screen (not a screen itself): loads the company address book from
 * the server into the local store, and reacts to changes of the user's chat groups.
 */
public class MainActivity {

    /**
     * Told when a contacts update starts and when it has ended, whether it succeeded or not.
     */
    public interface OnUpdatingListener {
        void onStart();

        void onComplete();
    }

    /**
     * Loads the contacts, departments and roles of the company and stores them with
     * ResourseManagerChat in place of the old ones; a failure keeps the old ones.
     */
    public static void initContactsFromServer(Context context, final OnUpdatingListener listener) {
        listener.onStart();
        new ContactsU().execute(new BaseSubscriber<ContactsU.Contacts>(context) {
            private boolean completed;

            @Override
            public void onResponseSuccess(ContactsU.Contacts data) {
                ResourseManagerChat.insertDepartments(data.getDepartments());
                ResourseManagerChat.insertRoles(data.getRoles());
                ResourseManagerChat.insertContacts(data.getUsers());
                if (EMChatEntity.getInstance() != null) {
                    EMChatEntity.getInstance().getContactList();
                }
            }

            @Override
            public void onCompleted() {
                // Reached after the data on success, and from every failure path (which may be
                // followed by the stream's own completion): the listener hears of it once.
                if (!completed) {
                    completed = true;
                    listener.onComplete();
                }
            }
        });
    }

    /**
     * Reacts to changes of the user's chat groups that the chat SDK reports, possibly on a
     * worker thread: each one is told to the user on the main thread.
     */
    public static class MyGroupChangeListener {
        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public MyGroupChangeListener(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * The user was removed from a group.
         */
        public void onUserRemoved(String groupId, String groupName) {
            handler.post(this::_lambda$onUserRemoved$1);
        }

        /**
         * A group of the user was dissolved.
         */
        public void onGroupDestroy(String groupId, String groupName) {
            handler.post(this::_lambda$onGroupDestroy$2);
        }

        /**
         * The user's request to join a group was accepted.
         */
        public void onApplicationAccept(String groupId, String groupName, String accepter) {
            handler.post(this::_lambda$onApplicationAccept$3);
        }

        void _lambda$onUserRemoved$1() {
            ToastUtil.s(context, R.string.chat_group_removed, Toast.LENGTH_SHORT);
        }

        void _lambda$onGroupDestroy$2() {
            ToastUtil.s(context, R.string.chat_group_destroyed, Toast.LENGTH_SHORT);
        }

        void _lambda$onApplicationAccept$3() {
            ToastUtil.s(context, R.string.chat_group_accepted, Toast.LENGTH_SHORT);
        }
    }
}
