/*
 * Supplies two shared Gson instances. One skips fields marked GsonExclude and parses User through
 * its own deserializer; the other is plain and has neither rule.
 */
package in.co.caltazo.caltazo.core.serialize;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.co.caltazo.caltazo.core.annotations.GsonExclude;
import in.co.caltazo.caltazo.core.data.models.User;

public class GsonSingleton {

    public static Gson getInstance() {
        return instance;
    }

    public static final Gson instance = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Any field carrying GsonExclude is left out of both serializing and
                    // deserializing.
                    GsonExclude ge = f.getAnnotation(GsonExclude.class);
                    return (ge != null);
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    // No class is skipped as a whole, so exclusion works per field only.
                    return false;
                }
            })
            .registerTypeAdapter(User.class, new User.UserDeserializer())
            .create();

    /**
     * Uses default settings, so GsonExclude fields are included and User is handled field by
     * field.
     */
    public static final Gson deserializersGson = new GsonBuilder()
            .create();

    public static Gson getDeserializersGson() {
        return deserializersGson;
    }
}
