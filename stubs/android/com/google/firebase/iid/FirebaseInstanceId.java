// A plain stand-in for Firebase's FirebaseInstanceId, written for this project (the served
// AndroidX-based library can't be built beside support 28.0.0). There is no token server: the token
// is the one FirebaseMessagingService last received (kept in memory, see setToken). getInstanceId()
// answers with it; asked before any token has come, the task completes when the first one arrives.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;
    private final List<TaskCompletionSource<InstanceIdResult>> waiting = new ArrayList<>();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        if (token != null) {
            source.setResult(result(token));
        } else {
            waiting.add(source);
        }
        return source.getTask();
    }

    /** Called by FirebaseMessagingService when it receives a new token; a null token is not kept. */
    public synchronized void setToken(String token) {
        if (token == null) {
            return;
        }
        this.token = token;
        for (TaskCompletionSource<InstanceIdResult> source : waiting) {
            source.setResult(result(token));
        }
        waiting.clear();
    }

    private static InstanceIdResult result(final String token) {
        return new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        };
    }
}
