/*
 * Defines four player levels, each with a three-letter code taken from the start of its name and a
 * lower-case display string.
 */
package in.co.caltazo.caltazo.myvalue.models;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public enum PlayerLevel {

    INTERNATIONAL,

    NATIONAL,

    STATE,

    OTHERS;


    @Nullable
    public static PlayerLevel fromCode(@Nullable String code) {

        // Null or longer codes return null. Matching is case-sensitive, so 'INT' finds
        // INTERNATIONAL but 'int' does not.
        if (code == null || code.length() > 3) return null;

        for (PlayerLevel playerLevel: values())
            if (playerLevel.getCode().equals(code)) return playerLevel;

        return null;
    }

    public String getCode() {
        return this.name().substring(0, 3);
    }


    public String getDisplayStr() {
        return this.name().toLowerCase();
    }
}
