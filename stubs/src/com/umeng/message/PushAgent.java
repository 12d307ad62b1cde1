// Stand-in for the Umeng push SDK (com.umeng.message), which can't be had here: the push agent keeps the
// alias, the push service class and a registration id made once on the device; nothing goes over the network.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS = "umeng_push_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static PushAgent sInstance;

    private final Context context;
    private String alias;
    private String aliasType;
    private Class<? extends UmengMessageService> pushIntentServiceClass;

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One agent per application. */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.context != app) {
            sInstance = new PushAgent(app);
        }
        return sInstance;
    }

    /** Remembers the alias and reports success to the callback. */
    public void setAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        this.alias = alias;
        this.aliasType = aliasType;
        // Always succeeds at once here, unlike the SDK, which waits for its server.
        if (callBack != null) {
            callBack.onMessage(true, alias);
        }
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> clazz) {
        this.pushIntentServiceClass = clazz;
    }

    /** A random id made on first use and kept in this app's preferences. */
    public String getRegistrationId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }
}
