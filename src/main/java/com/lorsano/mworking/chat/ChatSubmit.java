package com.lorsano.mworking.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import mvp.model.bean.chat.User;

/**
 * The chat with one colleague or in one group: the conversation kept by the chat SDK, and a text
 * field to send a message. The intent carries "chatType" (1 single, 2 group) and "userId" or
 * "groupId" (MainTabs builds the same extras for a chat opened from a notification).
 */
public class ChatSubmit extends BaseBackActionBar {

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;

    @Bind(R.id.chat_list)
    ListView listView;
    @Bind(R.id.chat_edit)
    EditText editText;

    private int chatType;
    private String toChatUsername;
    private EMConversation conversation;
    private MessageAdapter adapter;

    /**
     * The chat with the user userId.
     */
    public static Intent getSingleIntent(Context context, String userId) {
        Intent intent = new Intent(context, ChatSubmit.class);
        intent.putExtra("chatType", CHATTYPE_SINGLE);
        intent.putExtra("userId", userId);
        return intent;
    }

    /**
     * The chat in the group groupId.
     */
    public static Intent getGroupIntent(Context context, String groupId) {
        Intent intent = new Intent(context, ChatSubmit.class);
        intent.putExtra("chatType", CHATTYPE_GROUP);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_submit);
        ButterKnife.bind(this);
        chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
        if (chatType == CHATTYPE_SINGLE) {
            toChatUsername = getIntent().getStringExtra("userId");
            EMChatEntity.init(mContext);
            User user = EMChatEntity.getInstance().getContactList().get(toChatUsername);
            setActionbarTitle(user != null ? user.getNick() : toChatUsername);
        } else {
            toChatUsername = getIntent().getStringExtra("groupId");
            EMGroup group = EMGroupManager.getInstance().getGroup(toChatUsername);
            setActionbarTitle(group != null ? group.getGroupName() : toChatUsername);
        }
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        adapter = new MessageAdapter(this, conversation);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages that came while the screen was away are shown too.
        adapter.refresh();
        listView.setSelection(adapter.getCount() - 1);
    }

    @OnClick(R.id.chat_send)
    void send() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        message.addBody(new TextMessageBody(text));
        message.setReceipt(toChatUsername);
        // The adapter sends it when its row is shown.
        conversation.addMessage(message);
        adapter.refresh();
        listView.setSelection(adapter.getCount() - 1);
        editText.setText("");
    }
}
