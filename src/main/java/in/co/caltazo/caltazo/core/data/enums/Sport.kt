/*
 * Defines the fixed set of sports the app knows, each carrying a lowercase code, a display-name
 * string resource, an icon drawable and a list of role or event labels. The code is the sport's
 * identity everywhere: Gson reads and writes it through SerializedName, toString returns it, and
 * fromCode turns it back into a constant. The companion builds two lists once, when the enum class
 * is initialised and after the constants exist: the codes in declaration order and the constants
 * sorted by SportComparator. Lookups by code go through fromCode, which scans the constants and
 * caches hits in a map; fromCodes and filerSportCodeFromTags are loops over it that drop unknown
 * codes.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.R
import java.util.Collections

/**
 * sportCode is the key shared by the Gson names, toString and fromCode. sportNameResource and
 * sportIconResource are Android resource ids, and the StringRes and DrawableRes annotations let
 * lint check that matching resource types are passed. sportRoles lists the labels offered for the
 * sport in the order written, and several sports carry only the single entry "Player".
 */
enum class Sport(val sportCode: String, @StringRes val sportNameResource: Int, @DrawableRes val sportIconResource: Int, val sportRoles: Array<String>) {

    /**
     * Each SerializedName value is the same string as the constant's sportCode, so Gson writes
     * CRICKET as "cricket" and reads "cricket" back as CRICKET, the same text toString returns and
     * fromCode accepts. A new sport needs both strings kept equal, or JSON and code lookups will
     * disagree about its name.
     */
    @SerializedName("fitness") FITNESS("fitness", R.string.sport_fitness, R.drawable.icon_sports_fitness, arrayOf("Player")),
    @SerializedName("sailing") SAILING("sailing", R.string.sport_sailing, R.drawable.icon_sports_sailing, arrayOf("Player")),
    @SerializedName("rowing") ROWING("rowing", R.string.sport_rowing, R.drawable.icon_sports_rowing, arrayOf("Player")),
    @SerializedName("motorsport") MOTORSPORT("motorsport", R.string.sport_motorsport, R.drawable.icon_sports_motorsports, arrayOf("Player")),
    @SerializedName("fencing") FENCING("fencing", R.string.sport_fencing, R.drawable.icon_sports_fencing, arrayOf("Player")),
    /**
     * A role array may run over several source lines; it is still one array, and its labels keep
     * the order written.
     */
    @SerializedName("shooting") SHOOTING("shooting", R.string.sport_shooting, R.drawable.icon_sports_shooting, arrayOf("50 M Rifle 3 positions Men’s", "50 M Rifle Prone Men’s", "10 M Air Rifle Men’s", "50 M Pistol Men’s", "25 M Rapid fire Pistol Men’s",
            "10 M Air Pistol Men’s", "Trap Shotgun Men’s", "Double Trap Men’s", "Skeet Trap Men’s", "50 M Rifle 3 positions Women’s", "10 M Air Rifle Women’s", "25 M Pistol Women’s", "10 M Air Pistol Women’s", "Trap Shotgun Women’s", "Skeet Trap Women’s")),
    @SerializedName("hiking") HIKING("hiking", R.string.sport_hiking, R.drawable.icon_sports_hiking, arrayOf("Cross-Country Skiing", "Fell Running", "Geocaching", "Orienteering", "Peak bagging", "River trekking", "Rogaining", "Snow shoeing", "Trail Blazing", "Trail Running")),
    @SerializedName("surfing") SURFING("surfing", R.string.sport_surfing, R.drawable.icon_sports_surfing, arrayOf("Hanging ten/five", "Cutback", "Floater", "Top turn", "Airs/Aerials", "Wind Surf", "Kite Surf")),
    @SerializedName("trampolining_and_tumbling_gymnast") TRAMPOLINING_AND_TUMBLING_GYMNAST("trampolining_and_tumbling_gymnast", R.string.sport_tumbling_gymnast, R.drawable.icon_sports_tumbling_gymnast, arrayOf("Trampolining", "Individual Trampoline", "Synchronized Trampoline", "Double-Mini Trampoline", "Tumbling")),
    @SerializedName("water_polo") WATER_POLO("water_polo", R.string.sport_water_polo, R.drawable.icon_sports_waterpolo, arrayOf("Player")),
    @SerializedName("boxing") BOXING("boxing", R.string.sport_boxing, R.drawable.icon_sports_boxing, arrayOf("Pinweight 46 Kg Junior", "Light Flyweight 49 Kg Men's", "Light Flyweight 48 Kg Women's", "Flyweight 52 Kg Men's", "Flyweight 51 Kg Women's", "Light Bantamweight 52 Kg Junior", "Bantamweight 56 Kg Men's", "Bantamweight 54 Kg Women's", "Bantamweight 54 Kg Junior", "Featherweight 57 Kg Women's", "Featherweight 57 Kg Junior", "Lightweight 60 Kg Men's", "Lightweight 60 Kg Women's", "Lightweight 60 Kg Junior", "Light Welterweight 64 Kg Men's", "Light Welterweight 63 Kg Junior", "Welterweight 69 Kg Men's", "Welterweight 64 Kg Women's", "Welterweight 66 Kg Junior", "Light Middleweight 69 Kg Women's", "Light Middleweight 70 Kg Junior", "Middleweight 75 Kg Men's", "Middleweight 75 Kg Women's", "Middleweight 74 Kg Junior", "Light Heavyweight 81 Kg Men's", "Light Heavyweight 81 Kg Women's", "Light Heavyweight 80 Kg Junior", "Heavyweight 91 Kg Men's", "Heavyweight Women's", "Heavyweight Junior", "Super Heavyweight Men's")),
    @SerializedName("karate") KARATE("karate", R.string.sport_karate, R.drawable.icon_sports_taekwondo, arrayOf("< 49.1 Kg Atomweight Women's", "< 50.5 Kg Super Atomweight Women's", "< 51.8 Kg Flyweight Women's", "< 53.2 Kg Super Flyweight Women's", "< 54.5 Kg Bantamweight Women's", "< 56.4 Kg Super Bantamweight Women's", "< 58.2 Kg Featherweight Women's", "< 60 Kg Lightweight Women's", "< 62.3 Kg Super Lightweight Women's", "< 64.5 Kg Light Welterweight Women's", "Welterweight Women's", "< 50.5 Kg Super Atomweight Men's",
            "< 51.8 Kg Flyweight Men's", "< 53.2 Kg Super Flyweight Men's", "< 54.5 Kg Bantamweight Men's", "< 56.4 Kg Super Bantamweight Men's", "< 58.2 Kg Featherweight Men's", "< 60 Kg Lightweight Men's", "< 62.3 Kg Super Lightweight Men's", "< 64.5 Kg Light Welterweight Men's", "< 66.8 Kg Welterweight Men's", "< 69.5 Kg Super Welterweight Men's",
            "< 72.3 Kg Light Middleweight Men's", "< 75 Kg Middleweight Men's", "< 78.1 Kg Super Middleweight Men's", "< 81.4 Kg Light Heavyweight Men's", "< 84.6 Kg Light Cruiserweight Men's", "< 88.2 Kg Cruiserweight Men's", "< 91.8 Kg Super Cruiserweight Men's", "< 96.4 Kg Heavyweight Men's", "Super Heavyweight Men's")),
    @SerializedName("ball_badminton") BALL_BADMINTON("ball_badminton", R.string.sport_ball_badminton, R.drawable.icon_sports_ball_badminton, arrayOf("Player")),
    @SerializedName("weight_lifting") WEIGHT_LIFTING("weight_lifting", R.string.sport_weight_lifting, R.drawable.icon_sports_weightlifting, arrayOf("56kg Men’s", "62kg Men’s", "69kg Men’s", "77kg Men’s", "85kg Men’s", "94kg Men’s", "105kg Men’s", "over 105kg Men’s", "48kg Women’s", "53kg Women’s", "58kg Women’s", "63kg Women’s", "69kg Women’s", "75kg Women’s", "90kg Women’s", "over (90kg Women’s")),
    @SerializedName("baseball") BASEBALL("baseball", R.string.sport_baseball, R.drawable.icon_sports_baseball, arrayOf("Pitcher", "Baseman", "Catcher", "All Rounder")),
    @SerializedName("parkour_gymnast") PARKOUR_GYMNAST("parkour_gymnast", R.string.sport_parkour_gymnast, R.drawable.icon_sports_parkour_gymnast, arrayOf("Speedrun", "Freestyle")),
    @SerializedName("rhythmic_gymnast") RHYTHMIC_GYMNAST("rhythmic_gymnast", R.string.sport_rhythmic_gymnast, R.drawable.icon_sports_rhythmic_gymnast, arrayOf("Ball", "Hoop", "Ribbon", "Clubs")),
    @SerializedName("handball") HANDBALL("handball", R.string.sport_handball, R.drawable.icon_sports_handball, arrayOf("Goal Keeper", "Left & Right Backs", "Left & Right Wingers", "Center Runners")),
    @SerializedName("football") FOOTBALL("football", R.string.sport_football, R.drawable.icon_sports_football, arrayOf("Midfielder", "Fullbacks", "Goalkeeper", "Forward", "Stopper", "Sweeper", "Back", "Striker")),
    @SerializedName("kabaddi") KABADDI("kabaddi", R.string.sport_kabaddi, R.drawable.icon_sports_kabaddi, arrayOf("Raider", "Defender", "All Rounder")),
    @SerializedName("squash") SQUASH("squash", R.string.sport_squash, R.drawable.icon_sports_squash, arrayOf("Player")),
    @SerializedName("athletics") ATHLETICS("athletics", R.string.sport_athletics, R.drawable.icon_sports_athletics, arrayOf("60 M Sprint", "100 M Sprint", "200 M Sprint", "400 M Sprint", "800 M Middle-distance", "1500 M Middle –distance", "3000 M Middle-distance", "5000 M Long distance", "10,000 M Long distance",
            "60 M Hurdles", "100 M Hurdles", "110 M Hurdles", "400 M Hurdles", "3000 M Steeplechase", "4*100 M Relay", "4*400 M Relay",
            "Long Jump", "High Jump", "Triple Jump", "Pole Vault",
            "Short Put", "Discus throw", "Hammer Throw", "Javelin Throw")),
    @SerializedName("badminton") BADMINTON("badminton", R.string.sport_badminton, R.drawable.icon_sports_badminton, arrayOf("Men’s Singles", "Men’s Doubles", "Women’s Singles", "Women’s Doubles", "Mix Doubles")),
    @SerializedName("billiards") BILLIARDS("billiards", R.string.sport_billiards, R.drawable.icon_sports_pool, arrayOf("8 ball pool", "Straight", "Carom Billiards", "English Billiards", "Snooker")),
    @SerializedName("rugby") RUGBY("rugby", R.string.sport_rugby, R.drawable.icon_sports_rugby, arrayOf("Prop", "Hooker" ,"Lock/Second Row" ,"Flanker/Wing Forward", "Number Eight", "Scrum Half", "Fly High", "Wing", "Center", "Full Back")),
    @SerializedName("skating") SKATING("skating", R.string.sport_skating, R.drawable.icon_sports_skating, arrayOf("Player")),
    @SerializedName("aerobic_gymnast") AEROBIC_GYMNAST("aerobic_gymnast", R.string.sport_aerobic_gymnast, R.drawable.icon_sports_aerobic_gymnast, arrayOf("Individual women", "Individual Men", "Mixed Pairs", "Trio", "Groups", "Dance", "Step")),
    @SerializedName("cricket") CRICKET("cricket", R.string.sport_cricket, R.drawable.icon_sports_cricket, arrayOf("Batsman", "Bowler", "Wicketkeeper", "Wicketkeeper Batsman", "All rounder")),
    @SerializedName("cycling") CYCLING("cycling", R.string.sport_cycling, R.drawable.icon_sports_cycling, arrayOf("Road Bicycle", "Track Cycling", "Cyclo-Cross", "Mountain Bike", "BMX", "Cycle Speedway", "Motor paced racing", "Average Speeds", "Mountain bike trials", "Freestyle BMX")),
    @SerializedName("volleyball") VOLLEYBALL("volleyball", R.string.sport_volleyball, R.drawable.icon_sports_volleyball, arrayOf("Outside hitters","Right side hitters","Opposite hitters","Middle blockers","Libero","Defensive Specialist","Setter")),
    @SerializedName("body_building") BODY_BUILDING("body_building", R.string.sport_body_building, R.drawable.icon_sports_body_building, arrayOf("Player")),
    @SerializedName("swimming") SWIMMING("swimming", R.string.sport_swimming, R.drawable.icon_sports_swimming, arrayOf("50 M Freestyle", "100 M Freestyle", "200 M Freestyle", "400 m Freestyle", "800 M Freestyle", "1500 M Freestyle",
            "50 M Backstroke", "100 M Backstroke", "200 M Backstroke",
            "50 M Breaststroke", "100 m Breaststroke", "200 M Breaststroke",
            "50 M Butterfly", "100 M Butterfly", "200 M Butterfly",
            "100 M Individual Medley", "200 M Individual medley", "400 M individual medley",
            "4*50 Freestyle relay", "4*100 Freestyle relay", "4*200 Freestyle relay",
            "4*50 M Medley relay", "4*100 M Medley relay",
            "4*50 M Mixed Freestyle relay", "4*100 M Mixed Freestyle relay",
            "4*50 M Mixed Medley relay", "4*100 m Mixed Medley relay")),
    @SerializedName("taekwondo") TAEKWONDO("taekwondo", R.string.sport_taekwondo, R.drawable.icon_sports_taekwondo, arrayOf("58 Kg Men’s", "68 Kg Men’s", "80 Kg Men’s", "49 Kg Men’s", "57 Kg Men’s", "67 Kg Men’s")),
    @SerializedName("acrobatic_gymnast") ACROBATIC_GYMNAST("acrobatic_gymnast", R.string.sport_acrobatic_gymnast, R.drawable.icon_sports_acrobatic_gymnast, arrayOf("Women’s Pair", "Mixed Pair", "Men’s Pair", "Women’s Group of 3", "Men’s group of 4")),
    @SerializedName("archery") ARCHERY("archery", R.string.sport_archery, R.drawable.icon_sports_archery, arrayOf("Men’s Individual", "Women’s Individual", "Men’s Team", "Women’s Team", "Mixed Team")),
    @SerializedName("golf") GOLF("golf", R.string.sport_golf, R.drawable.icon_sports_golf, arrayOf("Bingo bango bongo", "Extreme Battle Piff Paff Poof", "Wolf", "Dingo", "Acey Deucey", "Nassau", "Round Robin", "Criers & Whiners", "Best in Show")),
    @SerializedName("basketball") BASKETBALL("basketball", R.string.sport_basketball, R.drawable.icon_sports_basketball, arrayOf("Shooting guard", "Point Guard", "Small forward", "Power forward", "Center")),
    @SerializedName("wrestling") WRESTLING("wrestling", R.string.sport_wrestling, R.drawable.icon_sports_wrestling,
            arrayOf("34-38 Kg Freestyle", "41 Kg Freestyle", "44 Kg Freestyle", "48 Kg Freestyle", "52 Kg Freestyle", "57 Kg Freestyle", "60 Kg Freestyle", "61 Kg Freestyle", "62 Kg Freestyle", "65 Kg Freestyle", "68 Kg Freestyle", "70 Kg Freestyle", "74 Kg Freestyle",
                    "75 Kg Freestyle", "78 Kg Freestyle", "79 Kg Freestyle", "85 Kg Freestyle", "86 Kg Freestyle", "92 Kg Freestyle", "97 Kg Freestyle", "125 Kg Freestyle", "41-45 Kg Greco-Roman", "48 Kg Greco-Roman", "51 Kg Greco-Roman", "48 Kg Greco-Roman",
                    "55 Kg Greco-Roman", "57 Kg Greco-Roman", "60 Kg Greco-Roman", "61 Kg Greco-Roman", "63 Kg Greco-Roman", "65 Kg Greco-Roman", "67 Kg Greco-Roman", "71 Kg Greco-Roman", "77 Kg Greco-Roman",
                    "75 Kg Greco-Roman", "78 Kg Greco-Roman", "80 Kg Greco-Roman", "82 Kg Greco-Roman", "87 Kg Greco-Roman", "92 Kg Greco-Roman", "97 Kg Greco-Roman", "110 Kg Greco-Roman",
                    "130 Kg Greco-Roman", "29-33 Kg Women’s Wrestling", "36 Kg Women’s Wrestling", "36-40 Kg Women’s Wrestling", "39 Kg Women’s Wrestling",
                    "42 Kg Women’s Wrestling", "43 Kg Women’s Wrestling", "46 Kg Women’s Wrestling", "49 Kg Women’s Wrestling", "50 Kg Women’s Wrestling", "53 Kg Women’s Wrestling", "54 Kg Women’s Wrestling", "55 Kg Women’s Wrestling", "57 Kg Women’s Wrestling",
                    "58 Kg Women’s Wrestling", "59 Kg Women’s Wrestling", "61 Kg Women’s Wrestling", "62 Kg Women’s Wrestling", "65 Kg Women’s Wrestling", "66 Kg Women’s Wrestling", "68 Kg Women’s Wrestling", "69 Kg Women’s Wrestling", "72 Kg Women’s Wrestling", "73 Kg Women’s Wrestling", "76 Kg Women’s Wrestling")),
    @SerializedName("tennis") TENNIS("tennis", R.string.sport_tennis, R.drawable.icon_sports_tennis, arrayOf("Men’s Singles", "Men’s Doubles", "Women’s Singles", "Women’s Doubles", "Mix Doubles")),
    @SerializedName("artistic_gymnast") ARTISTIC_GYMNAST("artistic_gymnast", R.string.sport_artistic_gymnast, R.drawable.icon_sports_artistic_gymnast, arrayOf("Floor Men’s", "Pommel Horse Men’s", "Still rings Men’s", "Vault Men’s", "Parallel Bars Men’s", "Horizontal Bars Men’s", "Vault Women’s", "Uneven Bar’s Women’s", "Balance Beam Women’s", "Floor Exercise Women’s")),
    @SerializedName("chess") CHESS("chess", R.string.sport_chess, R.drawable.icon_sports_chess, arrayOf("Player")),
    @SerializedName("bowling") BOWLING("bowling", R.string.sport_bowling, R.drawable.icon_sports_bowling, arrayOf("Pin Bowling", "Target Bowling")),
    @SerializedName("equestrian") EQUESTRIAN("equestrian", R.string.sport_equestrian, R.drawable.icon_sports_equestrianism, arrayOf("Dressage", "Combined Driving", "Endurance", "Eventing", "Para-Equestrian", "Reining", "Show jumping", "Equestrian Vaulting")),
    @SerializedName("judo") JUDO("judo", R.string.sport_judo, R.drawable.icon_sports_judo, arrayOf("> 60 Kg Men’s", "> 66 kg Men’s", "> 73 Kg Men’s", "> 81 Kg Men’s", "> 90 Kg Men’s", "> 100 Kg Men’s", "< 100 Kg Men’s", "> 48 Kg Women’s", "> 52 Kg Women’s",
            "> 57 Kg Women’s", "> 63 Kg Women’s", "> 70 Kg Women’s", "> 78 Kg Women’s", "< 78 Kg Women’s")),
    @SerializedName("mixed_martial_arts") MIXED_MARTIAL_ARTS("mixed_martial_arts", R.string.sport_mixed_martial_arts, R.drawable.icon_sports_mix_martial_arts, arrayOf("Strawweight 52.2kg)", "Flyweight (56.7kg)", "Bantamweight 135lb (61.2kg)", "Featherweight 145lb (65.8kg)", "Lightweight 155lb (70.3kg)", "Super lightweight 165lb (74.8kg)",
            "Welterweight 170lb (77.1kg)", "Super welterweight 175lb (79.4kg)", "Middleweight 185lb (83.9kg)", "Super middleweight 195lb (88.5kg)", "Light heavyweight 205lb (93.0kg)", "Cruiserweight 225lb (102.1kg)", "Heavyweight 265lb (120.2kg)")),
    @SerializedName("ping_pong") PING_PONG("ping_pong", R.string.sport_ping_pong, R.drawable.icon_sports_ping_pong, arrayOf("Men’s Singles", "Men’s Doubles", "Women’s Singles", "Women’s Doubles", "Mix Doubles")),
    @SerializedName("hockey") HOCKEY("hockey", R.string.sport_hockey, R.drawable.icon_sports_hockey, arrayOf("Player")),
    @SerializedName("table_tennis") TABLE_TENNIS("table_tennis", R.string.sport_table_tennis, R.drawable.icon_sports_table_tennis, arrayOf("Men’s Singles", "Men’s Doubles", "Women’s Singles", "Women’s Doubles", "Mix Doubles")),
    /**
     * The semicolon ends the constant list so members can follow. WUSHU is declared last, so
     * "wushu" is the last entry of asCodesList, while its place in asList depends on
     * SportComparator.
     */
    @SerializedName("wushu") WUSHU("wushu", R.string.sport_wushu, R.drawable.icon_sports_yongmudo, arrayOf("Player"));

    /**
     * Returning the code rather than the constant name makes string templates and conversions
     * yield "table_tennis", not "TABLE_TENNIS", so fromCode(sport.toString()) gives back the same
     * sport.
     */
    override fun toString(): String = sportCode

    companion object {

        /**
         * Starts empty and is filled by the init block below in declaration order; asCodesList
         * hands out this same instance.
         */
        private val allSportCodes = arrayListOf<String>()

        /**
         * values() returns a new array and toList copies it into a new list, which the init block
         * sorts in place. With more than one element, toList yields a mutable ArrayList behind the
         * read-only List type, which is why Collections.sort can reorder it.
         */
        private val allSportsList = Sport.values().toList()

        /**
         * Companion initialisers run in textual order, so this block sees both lists above already
         * created. codeToSportCache is declared further down and is not yet set while this block
         * runs, so this block must not call fromCode.
         */
        init {
            values().forEach {
                allSportCodes.add(it.sportCode)
            }
            // Only allSportsList is sorted; allSportCodes keeps declaration order, so the two
            // lists' orders can differ and index i of one need not match index i of the other.
            Collections.sort(allSportsList, SportComparator)
        }

        /**
         * Turns hashtag strings into the set of known sport codes by stripping '#' and looking
         * each result up with fromCode. Example: ["#cricket", "#foo", "cricket", "#Chess"] gives
         * {"cricket"}, because "foo" is unknown, the second "cricket" is a duplicate and "Chess"
         * fails the case-sensitive match.
         */
        fun <T : Iterable<String>> filerSportCodeFromTags(listOfHashTags: T): HashSet<String> {
            val validSports = HashSet<String>()
            // replace removes every '#', not only a leading one, so "##chess" and "che#ss" both
            // become "chess" and match CHESS.
            listOfHashTags.forEach { code ->
                Sport.fromCode(code.replace("#", ""))?.let { sport ->
                    validSports.add(sport.sportCode)
                }
            }
            // The result holds codes, not Sport constants, in no set order; unknown tags are
            // dropped silently, and an empty input gives an empty set.
            return validSports
        }

        /**
         * Filled by fromCode with hits only. Unknown codes are never stored, so each lookup of an
         * unknown code scans all the constants again.
         */
        private val codeToSportCache: HashMap<String, Sport> = hashMapOf()

        /**
         * Matching is exact and case-sensitive, so "Cricket" or " cricket" returns null. Example:
         * the first fromCode("chess") scans the constants, finds CHESS, stores it under "chess"
         * and returns it; a second call returns it from the map without scanning.
         */
        fun fromCode(code: String): Sport? {
            // The map never holds null values, so a null from get means the code has not been
            // cached yet, and the scan below runs.
            if (codeToSportCache.get(code) != null) {
                return codeToSportCache.get(code)
            }
            // values() builds a fresh array on each call. The codes are all distinct, so at most
            // one constant can match, and the scan stops at the first one.
            values().forEach { sport ->
                if (sport.sportCode == code) {
                    codeToSportCache.put(code, sport)
                    // forEach takes an inline lambda, so this return leaves fromCode itself,
                    // ending the scan and skipping the null below.
                    return sport
                }
            }
            // Reached only when no constant has this code, including the empty string.
            return null
        }

        /**
         * Maps codes to constants, keeping the input order and any duplicates while dropping
         * unknown codes. Example: ["chess", "x", "chess"] gives [CHESS, CHESS], and an empty input
         * gives an empty list. Use filerSportCodeFromTags instead when duplicates should collapse
         * or '#' must be stripped.
         */
        fun <T : Iterable<String>> fromCodes(sportsCodesSet: T): ArrayList<Sport> {
            val sports = arrayListOf<Sport>()
            sportsCodesSet.forEach { sportCode ->
                fromCode(sportCode)?.let {
                    sports.add(it)
                }
            }
            return sports
        }

        /**
         * Returns the same ArrayList on every call, in declaration order, so a change made by one
         * caller is seen by all later callers.
         */
        fun asCodesList() = allSportCodes

        /**
         * Returns the list sorted once by SportComparator in the init block; it is the same
         * instance on every call and is not sorted again.
         */
        fun asList() = allSportsList
    }

}
