/*
 * Callback type through which an activity result's request code, result code and optional intent
 * can be passed along.
 */
package in.co.caltazo.caltazo.Valuation.SponsorSide;

import android.content.Intent;

import androidx.annotation.Nullable;

public interface ExploreOnActivityResultListener
{
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent);
}
