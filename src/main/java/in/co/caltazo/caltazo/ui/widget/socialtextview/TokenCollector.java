/*
 * Gathers the distinct hashtags and usernames in a text, using the same patterns the view links.
 */
package in.co.caltazo.caltazo.ui.widget.socialtextview;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.util.PatternUtils;

import java.util.HashSet;
import java.util.regex.Matcher;

public class TokenCollector {

    public static HashSet<String> collectAllHashTags(@NonNull final String txt) {
        HashSet<String> tags = new HashSet<>();
        final Matcher matcher = PatternUtils.HASHTAG.matcher(txt);
        while(matcher.find()){
            int start = matcher.start();
            int end = matcher.end();
            // Hashtags are lowercased, so matches that differ only in letter case collapse into
            // one entry. Usernames below are not lowercased, and they come from capture group 1
            // rather than the whole match.
            final String spanTxt = txt.substring(start, end).toLowerCase();
            tags.add(spanTxt);
        }
        return tags;
    }

    public static HashSet<String> collectAllUserTags(@NonNull final String txt) {
        HashSet<String> tags = new HashSet<>();
        final Matcher matcher = PatternUtils.USERNAME.matcher(txt);
        while(matcher.find()){
            final String username = matcher.group(1);
            tags.add(username);
        }
        return tags;
    }
}
