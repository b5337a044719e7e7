/*
 * Names the four kinds of training object; @Keep stops code shrinking from removing or renaming
 * the constants.
 */
package `in`.co.caltazo.caltazo.caltazo_training.models

import androidx.annotation.Keep

@Keep
enum class TrainingObjectType {
    COURSE, SEASON, MODULE, VIDEO
}
