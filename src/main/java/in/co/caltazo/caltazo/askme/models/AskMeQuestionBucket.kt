/*
 * Fixed set of question buckets, each pairing a label for display with a code string for data.
 */
package `in`.co.caltazo.caltazo.askme.models

enum class AskMeQuestionBucket(val displayString: String, val bucketCode: String) {
    SPONSORSHIP("Sponsorship", "sponsorship"),
    COACH("Coach", "coach"),
    ACADEMY("Academy", "academy"),
    ASSOCIATION("Association", "association"),
    NUTRITIONIST("Nutritionist", "nutritionist"),
    PHYSIOTHERAPIST("Physiotherapist", "physiotherapist"),
    /**
     * The code is "other", but the name lowercased gives "others", so match codes through
     * bucketCode.
     */
    OTHERS("Others", "other")
}
