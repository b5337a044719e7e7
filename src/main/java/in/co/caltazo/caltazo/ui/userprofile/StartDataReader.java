/*
 * Reads the profile start data from an intent's "x-start-data" extra, using the typed lookup on
 * API 33 and later.
 */
package in.co.caltazo.caltazo.ui.userprofile;

import android.content.Intent;
import android.os.Build;

public abstract class StartDataReader {
	public static Object readStartData(Intent intent) {
		if (Build.VERSION.SDK_INT < 33) {
			return intent.getParcelableExtra("x-start-data");
		}
		return intent.getParcelableExtra("x-start-data",
			UserProfileActivity.StartData.class);
	}
}
