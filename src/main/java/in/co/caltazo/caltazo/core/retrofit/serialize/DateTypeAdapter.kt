/*
 * Gson adapter that reads a JSON number of epoch milliseconds into a java.util.Date and writes it
 * back the same way. JSON null maps to a null Date in both directions.
 */
package `in`.co.caltazo.caltazo.core.retrofit.serialize

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Date

class DateTypeAdapter : TypeAdapter<Date>() {

    override fun read(input: JsonReader): Date? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }
        // A token that cannot be read as a long makes nextLong throw.
        val date = input.nextLong()
        return Date(date)
    }

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.time)
        }
    }
}
