/*
 * Callback that reports the position of a removed item together with an enum tag naming the kind
 * of list it came from.
 */
package in.co.caltazo.caltazo.listeners;

public interface OnItemRemovedListener {
    void onItemRemoved(int position, WHICH itemName);

    enum WHICH {
        SPORT, FACILITY, CATEGORY, COACHING, ACHIEVEMENT, EXPERIENCE, DATA_WHYME, DATA_GAMEPERFORMANCE, DATA_EXPERIENCE, DATA_ACHIEVEMENTS, DATA_AWARDS, DATA_RANKINGS, OTHER;

    }
}
