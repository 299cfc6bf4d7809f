/*
 * Lets a FormFieldTemplateModel go into a Parcel by writing it as one Gson JSON string and reading
 * that string back into a model.
 */
package com.syvavia.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvavia.common.json.EkoGsonProvider;

import org.parceler.ParcelWrapper;

/** Parceler's wrapper of FormFieldTemplateModel (OpenFormPreviewIntent.setData): the model travels as its JSON. */
public class FormFieldTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<FormFieldTemplateModel> {
    private final FormFieldTemplateModel model;

    public FormFieldTemplateModel$$Parcelable(FormFieldTemplateModel model) {
        this.model = model;
    }

    @Override
    public FormFieldTemplateModel getParcel() {
        return model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole model, fields and tiers included, is written as a single string, so only what
        // Gson serializes survives the trip.
        parcel.writeString(EkoGsonProvider.get().toJson(model));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FormFieldTemplateModel$$Parcelable> CREATOR = new Creator<FormFieldTemplateModel$$Parcelable>() {
        @Override
        public FormFieldTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            // Reads back the one string written by writeToParcel; the result is a new model
            // object, not the instance that was written.
            return new FormFieldTemplateModel$$Parcelable(EkoGsonProvider.get().fromJson(parcel.readString(), FormFieldTemplateModel.class));
        }

        @Override
        public FormFieldTemplateModel$$Parcelable[] newArray(int size) {
            return new FormFieldTemplateModel$$Parcelable[size];
        }
    };
}
