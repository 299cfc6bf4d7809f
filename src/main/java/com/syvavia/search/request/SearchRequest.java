package com.syvavia.search.request;

import com.syvavia.Stream.requests.RPCAction;
import com.syvavia.common.json.EkoGsonProvider;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.network.request.AbstractEkoSpiceRequest;

import java.util.HashMap;
import java.util.Map;

/** A paged search RPC; its answer ({search, totalMatching, data}) is read into R. */
public class SearchRequest<R> extends AbstractEkoSpiceRequest<R> {

    private static final int PAGE_SIZE = 20;

    private final Class<R> resultClass;

    public SearchRequest(RPCAction action, Class<R> resultClass) {
        super(action, resultClass);
        this.resultClass = resultClass;
    }

    /** The page option of a search: where it starts and how many it holds. */
    protected static Map<String, Object> page(int skip) {
        Map<String, Object> page = new HashMap<>();
        page.put("skip", skip);
        page.put("limit", PAGE_SIZE);
        return page;
    }

    @Override
    public R onResult(RxRpcCallback.Result result) {
        return EkoGsonProvider.get().fromJson(String.valueOf(result.getResult1().orNull()), resultClass);
    }
}
