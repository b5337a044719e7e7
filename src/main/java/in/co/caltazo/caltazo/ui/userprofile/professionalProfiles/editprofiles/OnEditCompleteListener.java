/*
 * Callback that receives the edited value of type T, which may be null.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles;

import androidx.annotation.Nullable;

public interface OnEditCompleteListener<T> {
    void onEditComplete(@Nullable T page);
}
