package com.fenterex.cards.web.picker;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request handed to a page opened as a picker: who asks (a page's url, or a name of the app's
 * own screens such as "conversations") and the data it sends along.
 */
public class PickerRequest implements Parcelable {
    private final String requester;
    private final JSONObject data;

    public PickerRequest(String requester, JSONObject data) {
        this.requester = requester;
        this.data = data;
    }

    public String getRequester() {
        return requester;
    }

    public JSONObject getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requester);
        dest.writeString(data == null ? null : data.toString());
    }

    public static final Creator<PickerRequest> CREATOR = new Creator<PickerRequest>() {
        @Override
        public PickerRequest createFromParcel(Parcel source) {
            String requester = source.readString();
            String json = source.readString();
            JSONObject data = null;
            if (json != null) {
                try {
                    data = new JSONObject(json);
                } catch (JSONException ignored) {
                    // written from a JSONObject, so it parses
                }
            }
            return new PickerRequest(requester, data);
        }

        @Override
        public PickerRequest[] newArray(int size) {
            return new PickerRequest[size];
        }
    };
}
