package com.lorsano.mworking.chat;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsano.mworking.R;

import java.util.Map;

import library.util.UriUtil;

import mvp.model.bean.chat.User;

import project.chat.lib.DemoHXSDKModel;

/**
 * The chat side's view of the company contacts: the contacts kept by ResourseManagerChat, by user
 * name, as the chat model (DemoHXSDKModel) reads them, and their avatars. One instance for the
 * app, made by {@link #init(Context)}.
 */
public class EMChatEntity {

    private static EMChatEntity instance;

    private final DemoHXSDKModel hxModel;
    /** The contacts as last read by getContactList. */
    private Map<String, User> contactList;

    private EMChatEntity(Context context) {
        hxModel = new DemoHXSDKModel(context);
    }

    /**
     * Makes the instance, unless there is one.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new EMChatEntity(context.getApplicationContext());
        }
    }

    /**
     * The instance, or null before init.
     */
    public static EMChatEntity getInstance() {
        return instance;
    }

    /**
     * Reads the stored contacts again and keeps them for the avatar look-ups.
     *
     * @return the contacts by user name
     */
    public Map<String, User> getContactList() {
        contactList = hxModel.getContactList();
        return contactList;
    }

    /**
     * Shows the avatar of the contact userName in imageView, or the default head when the contact
     * is unknown or has none.
     */
    public static void setUserAvatar(String userName, SimpleDraweeView imageView) {
        init(imageView.getContext());
        if (instance.contactList == null) {
            instance.getContactList();
        }
        User user = instance.contactList.get(userName);
        if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
            imageView.setImageURI(UriUtil.getHttpUri(user.getAvatar()));
        } else {
            imageView.setImageURI(UriUtil.getResourceUri(R.drawable.icon_user_default));
        }
    }
}
