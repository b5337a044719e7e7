package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.util.interfaces.RequiresBindUI;

/**
 * Contract shared by the professional profile fragments of each user category.
 */
public interface UserProfessionalProfileInterface<T> extends RequiresBindUI<T> {
    /**
     * Thrown when required arguments are missing. The caller then aborts setup.
     */
    void parseIncomingFragmentArguments() throws InsufficientDataException;

    @NonNull
    String getUserId();

    @NonNull
    Boolean isSelfUser();

    @NonNull
    Integer getUserCategory();

    void onEditProfessionalProfileClick();

    /**
     * The Class token gives T at runtime, because generics are erased.
     */
    void fetchProfessionalProfileData(OnCompleteListener<T> listener, Class<T> dataType);

    /**
     * The end of a professional profile load or save: whether it succeeded, and what came back.
     */
    interface OnCompleteListener<T> {
        void onComplete(boolean isSuccess, T result);
    }
}
