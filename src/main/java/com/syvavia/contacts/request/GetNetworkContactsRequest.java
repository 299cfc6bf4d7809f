/*
 * Fetches one page of up to 50 network contacts from a given offset, as a spice request with a
 * caller-chosen retry count. On success it writes the returned array to the local store at that
 * offset, blocking until saved, and reports true.
 */
package com.syvavia.contacts.request;

import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.data.contact.datastore.local.ContactLocalDataStoreImpl;
import com.syvavia.network.request.AbstractEkoSpiceRequest;
import com.octo.android.robospice.retry.DefaultRetryPolicy;

import org.json.JSONArray;

/** A page of the network's contacts from offset; they are stored at their list positions. */
public class GetNetworkContactsRequest extends AbstractEkoSpiceRequest<Boolean> {

    private static final int PAGE_SIZE = 50;

    private final int offset;

    private GetNetworkContactsRequest(int offset, int retryCount) {
        super(UserRequestAction.GET_NETWORK_CONTACTS, Boolean.class);
        this.offset = offset;
        // Sends the offset and page size as the RPC parameters. For example, offset 100 asks for
        // contacts 100 to 149.
        params(offset, PAGE_SIZE);
        // retryCount sets the number of retries, with the library's default delay and backoff.
        setRetryPolicy(new DefaultRetryPolicy(retryCount, DefaultRetryPolicy.DEFAULT_DELAY_BEFORE_RETRY, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public static GetNetworkContactsRequest create(int offset, int retryCount) {
        return new GetNetworkContactsRequest(offset, retryCount);
    }

    @Override
    public Boolean onResult(RxRpcCallback.Result result) {
        // Passing the offset lets stored rows keep their list positions. A result that is not a
        // JSONArray throws.
        new ContactLocalDataStoreImpl().save((JSONArray) result.getResult1().get(), offset).blockingAwait();
        return true;
    }
}
