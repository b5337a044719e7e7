package in.co.caltazo.caltazo.ui.userprofile;

import android.content.Intent;

public abstract class StartDataReader {
	public static Object readStartData(Intent intent) {
		return intent.getParcelableExtra("x-start-data",
			UserProfileActivity.StartData.class);
	}
}
