package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The server's data, in memory: the company, its departments, roles and users from
 * seed/company.json, and each area's own seed file (seed/AREA.json) for the areas to read.
 */
public class Store {

    /** A user of the company. profile holds the user's other fields under the app's JSON names. */
    public static class User {
        public String uid;
        public String account;
        public String password;
        public JsonObject profile = new JsonObject();

        /** Whether md5Hex, a password as the app sends it (MD5 hex), is this user's password. */
        public boolean passwordIs(String md5Hex) {
            return (passwordMd5 != null ? passwordMd5 : MainApi.md5(password)).equalsIgnoreCase(md5Hex);
        }

        /** A new password, as the app sends it (MD5 hex); password no longer counts then. */
        public void setPasswordMd5(String md5Hex) {
            passwordMd5 = md5Hex;
        }

        private String passwordMd5;

        public String name() {
            return profile.has("name") ? profile.get("name").getAsString() : account;
        }
    }

    private final String seedDir;
    public final JsonObject company;
    public final JsonArray departments;
    public final JsonArray roles;
    public final List<User> users = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);

    Store(String seedDir) throws IOException {
        this.seedDir = seedDir;
        JsonObject seed = seed("company");
        company = seed.getAsJsonObject("company");
        departments = seed.getAsJsonArray("departments");
        roles = seed.getAsJsonArray("roles");
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject o = element.getAsJsonObject().deepCopy();
            User user = new User();
            user.uid = o.remove("uid").getAsString();
            user.account = o.remove("account").getAsString();
            user.password = o.remove("password").getAsString();
            user.profile = o;
            users.add(user);
        }
    }

    /** The seed file seed/AREA.json, read anew. */
    public JsonObject seed(String area) throws IOException {
        File file = new File(seedDir, area + ".json");
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A new id, unique on this server. */
    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public synchronized User userByUid(String uid) {
        for (User user : users) {
            if (user.uid.equals(uid)) {
                return user;
            }
        }
        return null;
    }

    /** The user with this account, phone or e-mail, or null. */
    public synchronized User userByAccount(String account) {
        for (User user : users) {
            if (user.account.equals(account) || account.equals(text(user.profile, "phone")) || account.equals(text(user.profile, "email"))) {
                return user;
            }
        }
        return null;
    }

    public synchronized User addUser(String account, String password, String name) {
        User user = new User();
        user.uid = "u" + newId();
        user.account = account;
        user.password = password;
        user.profile.addProperty("name", name);
        users.add(user);
        return user;
    }

    static String text(JsonObject o, String name) {
        JsonElement value = o.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
