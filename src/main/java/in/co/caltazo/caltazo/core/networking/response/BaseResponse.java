/*
 * Gson fills the three fields by reflection, using the keys in @SerializedName. getError turns the
 * error field into a VolleyError for Volley's error path.
 */
package in.co.caltazo.caltazo.core.networking.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The Volley envelope {success, data, error}. error is read only when success is false, and may be
 * a message or an object.
 */
@Keep
public class BaseResponse<ResponseDataClassType> {
    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private ResponseDataClassType data;

    @Nullable
    @SerializedName("error")
    private JsonElement error;

    public boolean getSuccess() {
        return success;
    }

    public ResponseDataClassType getData() {
        return data;
    }

    public void setData(ResponseDataClassType data) {
        this.data = data;
    }

    public VolleyError getError() {
        // A missing or JSON null error gives a fixed message. A string such as expired becomes the
        // message itself, and an object becomes its JSON text.
        if (error == null || error.isJsonNull()) return new VolleyError("request was not successful");
        return new VolleyError(error.isJsonPrimitive() ? error.getAsString() : error.toString());
    }
}
