/*
 * Shows a titled web page inside an in-app WebView. Callers build an intent with getStartIntent,
 * which packs a WebpageInfoModel parcel under "x-data". onCreate may instead take the title and
 * address from a link's query string, from a string map or from plain string extras. It then sets
 * the toolbar title and loads the address with JavaScript enabled and a SportsWebViewClient
 * attached. Back presses step through the page history before leaving, and each resume logs a
 * screen view.
 */
package in.co.caltazo.caltazo.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.AppConfiguration;
import in.co.caltazo.caltazo.BaseActivity;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.HashMap;

import unnamed.SportsWebViewClient;

public class WebViewActivity extends BaseActivity implements ScreenAnalytics {

    public WebView webView;
    public WebpageInfoModel webpageInfo;

    public static Intent getStartIntent(@NonNull WebpageInfoModel infoModel) {
        Intent intent = new Intent("in.co.caltazo.caltazo.filter.WEBVIEW");
        // When the intent has no data URI, onCreate reads this extra back as a WebpageInfoModel
        // parcel.
        intent.putExtra("x-data", infoModel);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's own history first, so the activity closes only once no earlier
        // page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setShowBackNavigation();

        // A data URI means a link opened this screen: its title parameter is used as is, and its
        // uri parameter is URL-safe Base64 that decodes to the address.
        Uri uri = getIntent().getData();

        if (uri != null) {
            this.webpageInfo = new WebpageInfoModel(
                    uri.getQueryParameter("title"),
                    new String(Base64.decode(uri.getQueryParameter("uri"), Base64.URL_SAFE))
            );
            // A link names any address, so only the app's own web pages (the FAQ's scheme and host) load.
            Uri address = Uri.parse(this.webpageInfo.uri), ownPages = Uri.parse(AppConfiguration.DEFAULT_FAQ_URL);
            if (!ownPages.getScheme().equals(address.getScheme()) || !ownPages.getHost().equals(address.getHost())) {
                finish();
                return;
            }
        } else if (getIntent().getAction().equals("in.co.caltazo.caltazo.filter.WEBVIEW")
                && !(getIntent().<Parcelable>getParcelableExtra("x-data") instanceof WebpageInfoModel)) {
            // Reached when the action matches but x-data is not a model parcel; x-data may then be
            // a string map, and with no map, title and uri come from their own extras.
            HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("x-data");

            String title;
            String uriStr;

            if (data == null) {
                title = getIntent().getStringExtra("title");
                uriStr = getIntent().getStringExtra("uri");
            } else {
                title = data.get("title");
                uriStr = data.get("uri");
            }

            // A missing or empty title or address closes the screen before anything loads.
            if (title == null || title.isEmpty() || uriStr == null || uriStr.isEmpty()) {
                finish();
                return;
            } else
                this.webpageInfo = new WebpageInfoModel(title, uriStr);
        } else
            this.webpageInfo = getIntent().getParcelableExtra("x-data");

        // Every path that gets here has set webpageInfo; the others finished and returned.
        setToolbarTitle(this.webpageInfo.title);

        this.webView = findViewById(R.id.webview);

        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new SportsWebViewClient(this));

        webView.loadUrl(this.webpageInfo.uri);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logging on resume records a view each time the screen returns to the front, not only on
        // creation.
        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenClass() {
        // Fixed identifiers that this screen reports through ScreenAnalytics.
        return "WebViewActivity";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "webview_screen";
    }

    public static class WebpageInfoModel implements Parcelable {

        public static final Parcelable.Creator<WebpageInfoModel> CREATOR = new WebpageInfoModelCreator();

        /**
         * Gson keys used when this model is read from or written to JSON.
         */
        @SerializedName("title")
        private final String title;
        @SerializedName("uri")
        private final String uri;

        public WebpageInfoModel(String title, String uri) {
            this.title = title;
            this.uri = uri;
        }

        /**
         * Fields must be read in the same order writeToParcel writes them, title then uri, or the
         * values swap.
         */
        public WebpageInfoModel(Parcel in) {
            title = in.readString();
            uri = in.readString();
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(uri);
        }
    }
}
