/*
 * Turns the value at the reader's current position into a V, using a scale factor supplied by the
 * caller.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public interface JsonValueParser<V> {
  V parse(JsonReader reader, float scale);
}
