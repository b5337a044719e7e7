/*
 * Gson adapter that writes an Android Uri as its string form and turns a JSON string back into a
 * Uri with Uri.parse, mapping JSON null to a null Uri in both directions.
 */
package `in`.co.caltazo.caltazo.core.retrofit.serialize

import android.net.Uri
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class UriTypeAdapter : TypeAdapter<Uri>() {

    override fun read(input: JsonReader): Uri? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }
        return Uri.parse(input.nextString())
    }

    override fun write(output: JsonWriter, value: Uri?) {
        if (value == null) {
            output.nullValue()
        } else {
            output.value(value.toString())
        }
    }
}
