/*
 * Builds a request that sends the GET_TEMPLATE form action with one template id and returns the
 * answer's first result as a FormFieldTemplateModel.
 */
package com.syvavia.form.request;

import com.syvavia.Stream.requests.FormRequestAction;
import com.syvavia.common.json.EkoGsonProvider;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.form.model.FormFieldTemplateModel;
import com.syvavia.network.request.AbstractEkoSpiceRequest;
import com.octo.android.robospice.request.SpiceRequest;

public class FormGetTemplateRequest {
    public static SpiceRequest<FormFieldTemplateModel> create(String templateId) {
        return new AbstractEkoSpiceRequest<FormFieldTemplateModel>(FormRequestAction.GET_TEMPLATE, FormFieldTemplateModel.class) {
            @Override
            public FormFieldTemplateModel onResult(RxRpcCallback.Result result) {
                // The first result is unwrapped with get(), turned back into JSON text by
                // toString, and parsed by the shared Gson instance, so its keys must match the
                // model's fields.
                return EkoGsonProvider.get().fromJson(result.getResult1().get().toString(), FormFieldTemplateModel.class);
            }
        }.params(templateId);
    }
}
