// Stand-in for the Umeng push SDK's click tracker (com.umeng.message.UTrack): records the message clicks
// it is told about in a list instead of reporting them to a server.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {
    private static UTrack sInstance;

    private final List<UMessage> clickedMessages = new ArrayList<>();

    /** Result callback of alias requests. */
    public interface ICallBack {
        void onMessage(boolean success, String message);
    }

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UTrack();
        }
        return sInstance;
    }

    public synchronized void trackMsgClick(UMessage message) {
        clickedMessages.add(message);
    }
}
