/*
 * Acts as WebpageInfoModel's CREATOR: it rebuilds models from a parcel and allocates typed arrays
 * of them.
 */
package in.co.caltazo.caltazo.ui.webview;

import android.os.Parcel;
import android.os.Parcelable;

public final class WebpageInfoModelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return new WebViewActivity.WebpageInfoModel(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new WebViewActivity.WebpageInfoModel[size];
	}
}
