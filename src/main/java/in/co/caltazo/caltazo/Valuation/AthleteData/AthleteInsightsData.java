/*
 * Groups plain holders for an athlete's audience statistics, one nested class per platform. INSTA
 * and TWITTER carry an id and integer counts, and FB adds fan breakdowns by gender, city and age.
 * Every field is public and also has a getter and setter, so values can be read or written either
 * way. Nothing is validated or derived: counts are 0 and references null until set.
 */
package in.co.caltazo.caltazo.Valuation.AthleteData;

import java.util.List;

public class AthleteInsightsData {
    /**
     * Holds follower, following, media, like and comment counts alongside a string id.
     */
    public static class INSTA {
        public String id;
        /**
         * Counts are int, so they top out at 2,147,483,647; the setters store whatever they
         * receive, negative values included.
         */
        public int followers_count;
        public int following_count;
        public int media_count;
        public int likes_count;
        public int comments_count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getFollowers_count() {
            return followers_count;
        }

        public void setFollowers_count(int followers_count) {
            this.followers_count = followers_count;
        }

        public int getFollowing_count() {
            return following_count;
        }

        public void setFollowing_count(int following_count) {
            this.following_count = following_count;
        }

        public int getMedia_count() {
            return media_count;
        }

        public void setMedia_count(int media_count) {
            this.media_count = media_count;
        }

        public int getLikes_count() {
            return likes_count;
        }

        public void setLikes_count(int likes_count) {
            this.likes_count = likes_count;
        }

        public int getComments_count() {
            return comments_count;
        }

        public void setComments_count(int comments_count) {
            this.comments_count = comments_count;
        }
    }

    /**
     * Shares the followers and likes counts with INSTA and holds activity and retweets counts in
     * place of following, media and comments.
     */
    public static class TWITTER {
        public String id;
        public int followers_count;
        public int likes_count;
        /**
         * Same int range and unchecked setters as the INSTA counts.
         */
        public int activity_count;
        public int retweets_count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getFollowers_count() {
            return followers_count;
        }

        public void setFollowers_count(int followers_count) {
            this.followers_count = followers_count;
        }

        public int getLikes_count() {
            return likes_count;
        }

        public void setLikes_count(int likes_count) {
            this.likes_count = likes_count;
        }

        public int getActivity_count() {
            return activity_count;
        }

        public void setActivity_count(int activity_count) {
            this.activity_count = activity_count;
        }

        public int getRetweets_count() {
            return retweets_count;
        }

        public void setRetweets_count(int retweets_count) {
            this.retweets_count = retweets_count;
        }
    }
    /**
     * Page-level counts plus three breakdowns; the breakdown objects are null until set.
     */
    public static class FB {

        /**
         * The id field here is fb_id rather than id, so code reading ids across the three classes
         * must use getFb_id for this one.
         */
        public String fb_id;
        public int page_fans;
        public int engagement_count;
        public int like_count;

        public FansByGender fansByGender;
        /**
         * Both lists hold FanByCityOrAge rows and are null until set; the setters keep the
         * caller's list reference, so later changes to that list show through here.
         */
        public List<FanByCityOrAge> fanByCityList;
        public List<FanByCityOrAge> fanByAgeList;


        /**
         * One breakdown row: name is its label and number its count, shared by the city and age
         * lists.
         */
        public static class FanByCityOrAge {
            public String id;
            public String name;
            public int number;

            /**
             * Leaves id and name null and number 0, so the setters fill the row afterwards.
             */
            public FanByCityOrAge() {
            }

            /**
             * Sets label and count only; id stays null until setId is called.
             */
            public FanByCityOrAge(String name, int number) {
                this.name = name;
                this.number = number;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }

        /**
         * Holds only the two counts, each 0 until set; no total is stored, so shares must be
         * worked out from male and female.
         */
        public static class FansByGender {

            public int male;
            public int female;

            public int getMale() {
                return male;
            }

            public void setMale(int male) {
                this.male = male;
            }

            public int getFemale() {
                return female;
            }

            public void setFemale(int female) {
                this.female = female;
            }
        }

        public String getFb_id() {
            return fb_id;
        }

        public void setFb_id(String fb_id) {
            this.fb_id = fb_id;
        }

        public int getPage_fans() {
            return page_fans;
        }

        public void setPage_fans(int page_fans) {
            this.page_fans = page_fans;
        }

        public int getEngagement_count() {
            return engagement_count;
        }

        public void setEngagement_count(int engagement_count) {
            this.engagement_count = engagement_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        /**
         * Returns the stored reference, or null if setFansByGender was never called.
         */
        public FansByGender getFansByGender() {
            return fansByGender;
        }

        public void setFansByGender(FansByGender fansByGender) {
            this.fansByGender = fansByGender;
        }

        public List<FanByCityOrAge> getFanByCityList() {
            return fanByCityList;
        }

        /**
         * Stores the given reference, not a copy.
         */
        public void setFanByCityList(List<FanByCityOrAge> fanByCityList) {
            this.fanByCityList = fanByCityList;
        }

        public List<FanByCityOrAge> getFanByAgeList() {
            return fanByAgeList;
        }

        /**
         * Same reference semantics as setFanByCityList.
         */
        public void setFanByAgeList(List<FanByCityOrAge> fanByAgeList) {
            this.fanByAgeList = fanByAgeList;
        }
    }
}
