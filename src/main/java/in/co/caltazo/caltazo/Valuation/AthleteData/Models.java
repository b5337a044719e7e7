/*
 * Holds athlete profile models read from JSON by Gson. The outer Models keeps a list of WhyMe
 * entries, and nested classes describe performances, experiences, achievements, rankings, awards
 * and insight figures. @SerializedName ties each private field to a JSON key. @Keep stops code
 * shrinking from removing or renaming these classes, which reflection-based Gson relies on. Three
 * classes turn a stored level code into a display label with getLevelString, and several getters
 * use names that differ from their fields, such as getLink for docLink.
 */
package in.co.caltazo.caltazo.Valuation.AthleteData;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A simple data wrapper class for athlete data.
 */
@Keep
public class Models {

  /** Collection of 'Why me' items for this sportsman. */
  private List<WhyMe> whyMeList;

  public List<WhyMe> getWhyMeList() {
    return whyMeList;
  }

  public void setWhyMeList(List<WhyMe> whyMeList) {
    this.whyMeList = whyMeList;
  }

  @Keep
  public static class GamePerformance {
    /**
     * Level codes compared against type; these four are the only ones getLevelString turns into
     * labels.
     */
    public static String NATIONAL = "NAT";
    public static String STATE = "STA";
    public static String INTERNATIONAL = "INT";
    public static String OTHERS = "OTH";

    @SerializedName("description")
    private String description;
    @SerializedName("_id")
    private String _id;
    @SerializedName("team")
    private String team;
    @SerializedName("role")
    private String role;
    @SerializedName("type")
    private String type;
    @SerializedName("docLink")
    private String docLink;;

    /**
     * Compares case-sensitively, so "INT" gives "International" while "int" or any other code
     * gives "Invalid Code". type must be non-null, since a null type throws NullPointerException
     * at the first equals.
     */
    public String getLevelString() {
      if (type.equals(INTERNATIONAL))
        return "International";
      else if (type.equals(NATIONAL))
        return "National";
      else if (type.equals(STATE))
        return "State";
      else if (type.equals(OTHERS))
        return "Others";
      return "Invalid Code";
    }

    public String getDescription() {
      return description;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public String get_id() {
      return _id;
    }

    public void set_id(String _id) {
      this._id = _id;
    }

    public String getTeam() {
      return team;
    }

    public void setTeam(String team) {
      this.team = team;
    }

    public String getRole() {
      return role;
    }

    public void setRole(String role) {
      this.role = role;
    }

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }

    public String getDocLink() {
      return docLink;
    }

    public void setDocLink(String docLink) {
      this.docLink = docLink;
    }
  }

  @Keep
  public static class Experience {
    /**
     * Same four codes as GamePerformance, held as a separate copy for this class.
     */
    public static String NATIONAL = "NAT";
    public static String STATE = "STA";
    public static String INTERNATIONAL = "INT";
    public static String OTHERS = "OTH";

    @SerializedName("team")
    private String team;
    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;
    @SerializedName("_id")
    private String _id;
    @SerializedName("role")
    private String role;
    @SerializedName("type")
    private String type;
    @SerializedName("docLink")
    private String docLink;

    /**
     * from and to stay raw strings; no date parsing or ordering check happens here.
     */
    public String getFrom() { return from; }
    public String getTo() { return to; }
    public void setFrom(String from) { this.from = from; }
    public void setTo(String to) { this.to = to; }

    /**
     * Same code-to-label mapping and non-null precondition as GamePerformance.getLevelString.
     */
    public String getLevelString() {
      if (type.equals(INTERNATIONAL))
        return "International";
      else if (type.equals(NATIONAL))
        return "National";
      else if (type.equals(STATE))
        return "State";
      else if (type.equals(OTHERS))
        return "Others";
      return "Invalid Code";
    }

    public String getTeam() {
      return team;
    }

    public void setTeam(String team) {
      this.team = team;
    }

    public String get_id() {
      return _id;
    }

    public void set_id(String _id) {
      this._id = _id;
    }

    public String getRole() {
      return role;
    }

    public void setRole(String role) {
      this.role = role;
    }

    /**
     * getLevel and setLevel read and write the type field, which is still serialized under "type".
     */
    public String getLevel() { return type; }

    public void setLevel(String type) {
      this.type = type;
    }

    /**
     * The link accessors wrap docLink, still keyed "docLink" in JSON.
     */
    public String getLink() {
      return docLink;
    }

    public void setLink(String docLink) {
      this.docLink = docLink;
    }
  }

  @Keep
  public static class Achievement {
    /**
     * Same four level codes again, used only by this class's getLevelString.
     */
    public static String NATIONAL = "NAT";
    public static String STATE = "STA";
    public static String INTERNATIONAL = "INT";
    public static String OTHERS = "OTH";

    @SerializedName("type")
    private String type;
    @SerializedName("_id")
    private String _id;
    @SerializedName("role")
    private String role;
    @SerializedName("description")
    private String description;
    @SerializedName("docLink")
    private String docLink;
    @SerializedName("team")
    private String team;

    /**
     * Same mapping as the other two getLevelString methods; a null type throws
     * NullPointerException.
     */
    public String getLevelString() {
      if (type.equals(INTERNATIONAL))
        return "International";
      else if (type.equals(NATIONAL))
        return "National";
      else if (type.equals(STATE))
        return "State";
      else if (type.equals(OTHERS))
        return "Others";
      return "Invalid Code";
    }

    /**
     * getText and setText wrap the description field, serialized as "description".
     */
    public String getText() {
      return description;
    }

    public void setText(String description) {
      this.description = description;
    }

    public String getTeam() {
      return team;
    }

    public void setTeam(String team) {
      this.team = team;
    }

    public String get_id() {
      return _id;
    }

    public void set_id(String _id) {
      this._id = _id;
    }

    public String getRole() {
      return role;
    }

    public void setRole(String role) {
      this.role = role;
    }

    /**
     * Level accessors map onto type, as in Experience.
     */
    public String getLevel() { return type; }

    public void setLevel(String type) {
      this.type = type;
    }

    public String getLink() {
      return docLink;
    }

    public void setLink(String docLink) {
      this.docLink = docLink;
    }
  }

  @Keep
  public static class Ranking {
    /**
     * Rank is a string, so any numeric sort or comparison needs parsing first; "10" sorts before
     * "9" as text.
     */
    @SerializedName("rank")
    private String rank;
    @SerializedName("_id")
    private String _id;
    @SerializedName("team")
    private String team;
    @SerializedName("docLink")
    private String docLink;

    public String getRank() {
      return rank;
    }

    public void setRank(String rank) {
      this.rank = rank;
    }

    public String get_id() {
      return _id;
    }

    public void set_id(String _id) {
      this._id = _id;
    }

    public String getTeam() {
      return team;
    }

    public void setTeam(String team) {
      this.team = team;
    }

    public String getLink() {
      return docLink;
    }

    public void setLink(String docLink) {
      this.docLink = docLink;
    }
  }

  @Keep
  public static class Award {
    @SerializedName("_id")
    private String _id;
    @SerializedName("awardName")
    private String awardName;
    @SerializedName("docLink")
    private String docLink;

    /**
     * Name accessors wrap awardName, keyed "awardName" in JSON.
     */
    public String getName() {
      return awardName;
    }

    public void setName(String awardName) {
      this.awardName = awardName;
    }

    public String get_id() {
      return _id;
    }

    public void set_id(String _id) {
      this._id = _id;
    }

    public String getLink() {
      return docLink;
    }

    public void setLink(String docLink) {
      this.docLink = docLink;
    }
  }

  @Keep
  public static class WhyMe {
    @SerializedName("text")
    private String text;
    @SerializedName("_id")
    private String _id;

    /**
     * getId and setId wrap _id, the "_id" key, unlike the get_id names used by the other classes.
     */
    public String getId() {
      return _id;
    }

    public void setId(String _id) {
      this._id = _id;
    }

    public String getText() {
      return text;
    }

    public void setText(String text) {
      this.text = text;
    }
  }

  /**
   * Groups per-platform figures as floats. These nested FB, INSTA and TWITTER classes are separate
   * from the int-based classes of the same names in AthleteInsightsData.
   */
  @Keep
  public static class Insights {
    private FB fbInsights;

    private INSTA instaInsights;

    private TWITTER twitterInsights;

    @Keep
    public static class FB {
      /**
       * Public fields with no accessors; float keeps fractional values, so 1.5 stays 1.5 instead
       * of being cut to 1 as an int would be.
       */
      public float fans_count;
      public float like_count;
      public float engagement_count;
    }

    public FB getFbInsights() {
      return fbInsights;
    }

    public void setFbInsights(FB fbInsights) {
      this.fbInsights = fbInsights;
    }

    /**
     * Inside Insights, INSTA resolves to the nested Insights.INSTA, because a member type shadows
     * the same-named class from AthleteInsightsData.
     */
    public INSTA getInstaInsights() {
      return instaInsights;
    }

    public void setInstaInsights(INSTA instaInsights) {
      this.instaInsights = instaInsights;
    }

    public TWITTER getTwitterInsights() {
      return twitterInsights;
    }

    public void setTwitterInsights(TWITTER twitterInsights) {
      this.twitterInsights = twitterInsights;
    }

    @Keep
    public static class INSTA {
      /**
       * Float counts read straight from the fields; each is 0 when its key is missing from the
       * JSON.
       */
      public float followers_count;
      public float likes_count;
      public float comments_count;
      public float media_count;
    }

    @Keep
    public static class TWITTER {
      /**
       * Same float layout as INSTA, with retweets and activity in place of comments and media.
       */
      public float followers_count;
      public float likes_count;
      public float retweets_count;
      public float activity_count;
    }
  }
}
