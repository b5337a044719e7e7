/*
 * Builds the Intent that opens FilePickerActivity, packing the picker mode and a Parcelable
 * payload into one StartData object under the "x-start-data" extra key.
 */
package in.co.caltazo.caltazo.core.media;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

public final class FilePickerIntents {

    public static Intent getStartIntent(
            Context context,
            FilePickerActivity.PickerMode pickerMode,
            Parcelable data
            ) {
        Intent intent = new Intent(context, FilePickerActivity.class);

        FilePickerActivity.StartData startData = new FilePickerActivity.StartData(pickerMode, data);
        intent.putExtra("x-start-data", startData);
        return intent;
    }
}
