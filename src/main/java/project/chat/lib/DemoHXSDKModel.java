/*
 * Chat SDK model that turns off the SDK roster, turns on debug mode and uses the package name as
 * the process name. Contacts are kept in the local ResourseManagerChat store.
 */
package project.chat.lib;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.model.bean.chat.User;
import mvp.model.database.ResourseManagerChat;

public class DemoHXSDKModel extends DefaultHXSDKModel {

    public DemoHXSDKModel(Context ctx) {
        super(ctx);
    }

    @Override
    public boolean getUseHXRoster() {
        return false;
    }

    @Override
    public boolean isDebugMode() {
        return true;
    }

    /**
     * save contact list
     * 
     * @param contactList
     */
    public boolean saveContactList(List<User> contactList) {
        ResourseManagerChat.insertContacts(contactList);
        // Returns true whatever the insert does.
        return true;
    }

    public Map<String, User> getContactList() {
        List<User> users = ResourseManagerChat.getContacts();
        Map<String, User> userMap = new HashMap<String, User>(users.size());
        for (User user : users) {
            // Contacts are keyed by username, so if two share a username, the later one in the
            // list replaces the earlier.
            userMap.put(user.getUsername(), user);
        }
        return userMap;
    }

    @Override
    public String getAppProcessName() {
        return context.getPackageName();
    }

}
