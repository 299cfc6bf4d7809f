/*
 * Builds the task RPC requests from an action and its positional parameters. plain hands back the
 * raw answer, while the storing kinds write a task, task list or label answer into Realm inside
 * the request before emitting. storing is storingList with a limit of zero.
 */
package com.syvavia.task.request.v2;

import com.syvavia.App.RealmLogger;
import com.syvavia.Stream.requests.TaskRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.network.request.AbstractEkoSpiceRequest;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.model.v2.TaskTag;
import com.google.gson.Gson;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;

/** Task RPCs whose answer (a task or a list of tasks) is stored before the request ends. */
public final class TaskRequests {

    private TaskRequests() {
    }

    /**
     * Gson writes the model to text and org.json reads it back, so the parameter travels as a JSON
     * object; a model that does not serialize to an object, such as null, fails as
     * IllegalArgumentException.
     */
    public static Object json(Object model) {
        try {
            return new JSONObject(new Gson().toJson(model));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static <T> AbstractEkoSpiceRequest<T> plain(TaskRequestAction action, Class<T> clazz, Object... params) {
        return new AbstractEkoSpiceRequest<T>(action, clazz) {
            @Override
            public T onResult(RxRpcCallback.Result result) {
                // Result.class returns the whole RPC result; any other class gets the first value
                // or null, and cast throws if that value is of another type.
                return clazz.cast(clazz == RxRpcCallback.Result.class ? result : result.getResult1().orNull());
            }
        }.params(params);
    }

    /** Stores the answer; emits true, or for a list whether it came back shorter than {@code limit}. */
    public static AbstractEkoSpiceRequest<Boolean> storingList(TaskRequestAction action, long limit, Object... params) {
        return new AbstractEkoSpiceRequest<Boolean>(action, Boolean.class) {
            @Override
            public Boolean onResult(RxRpcCallback.Result result) {
                Object answer = result.getResult1().orNull();
                store(answer);
                // With limit 0, as storing passes it, no list can be shorter, so a list answer
                // yields false and a single task or no answer yields true.
                return answer instanceof JSONArray ? ((JSONArray) answer).length() < limit : Boolean.TRUE;
            }
        }.params(params);
    }

    /** Stores the task, or the list of tasks, that the server answered. */
    public static void store(Object answer) {
        try (Realm realm = RealmLogger.getInstance()) {
            // Task and list answers share one transaction; any other answer, null included,
            // commits an empty one.
            realm.executeTransaction(r -> {
                if (answer instanceof JSONArray) Task.craeteOrUpdate(r, (JSONArray) answer);
                else if (answer instanceof JSONObject) Task.craeteOrUpdate(r, (JSONObject) answer);
            });
        }
    }

    public static AbstractEkoSpiceRequest<Boolean> storingTags(TaskRequestAction action, Object... params) {
        return new AbstractEkoSpiceRequest<Boolean>(action, Boolean.class) {
            @Override
            public Boolean onResult(RxRpcCallback.Result result) {
                Object answer = result.getResult1().orNull();
                try (Realm realm = RealmLogger.getInstance()) {
                    realm.executeTransaction(r -> {
                        if (answer instanceof JSONArray) TaskTag.createOrUpdate(r, (JSONArray) answer);
                        else if (answer instanceof JSONObject) TaskTag.createOrUpdate(r, (JSONObject) answer);
                    });
                }
                return Boolean.TRUE;
            }
        }.params(params);
    }

    public static AbstractEkoSpiceRequest<Boolean> storing(TaskRequestAction action, Object... params) {
        return storingList(action, 0, params);
    }
}
