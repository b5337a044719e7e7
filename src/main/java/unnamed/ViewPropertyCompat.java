/*
 * Gets and sets one per-view property, chosen by the kind of the ViewPropertyCompatImpl that every
 * instance must be, since both methods cast to it. From minSdk on, the value goes through per-kind
 * accessors. Below minSdk it lives in a view tag under tagKey, and a real change also makes sure
 * the view has an accessibility delegate, then passes eventType and the view to ViewCompat.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

public abstract class ViewPropertyCompat {
   public final Class valueType;

   /**
    * View tag id that stores the value on devices below minSdk.
    */
   public final int tagKey;

   public final int eventType;

   public final int minSdk;

   public ViewPropertyCompat(int tagKey, Class valueType, int eventType, int minSdk) {
      this.tagKey = tagKey;
      this.valueType = valueType;
      this.eventType = eventType;
      this.minSdk = minSdk;
   }

   // Kinds 1 and 2 hold CharSequence values, every other kind a Boolean value.
   public final Object getValue(View view) {
      if (Build.VERSION.SDK_INT >= this.minSdk) {
         switch (((ViewPropertyCompatImpl) this).kind) {
            case 0:
               return androidx.core.view.e.d(view);
            case 1:
               return androidx.core.view.e.b(view);
            case 2:
               return ViewTextCompat.getText(view);
            default:
               return androidx.core.view.e.c(view);
         }
      } else {
         // A missing tag, or one of a type other than valueType, reads as null.
         Object tagValue = view.getTag(this.tagKey);
         return this.valueType.isInstance(tagValue) ? tagValue : null;
      }
   }

   public final void setValue(View view, Object value) {
      if (Build.VERSION.SDK_INT >= this.minSdk) {
         switch (((ViewPropertyCompatImpl) this).kind) {
            case 0:
               androidx.core.view.e.j(view, (Boolean) value);
               break;
            case 1:
               androidx.core.view.e.h(view, (CharSequence) value);
               break;
            case 2:
               ViewTextCompat.setText(view, (CharSequence) value);
               break;
            default:
               androidx.core.view.e.g(view, (Boolean) value);
               break;
         }
      } else {
         // The stored value is compared first, so a write that changes nothing skips the delegate,
         // the tag and the event.
         Object currentValue = this.getValue(view);
         int kind = ((ViewPropertyCompatImpl) this).kind;
         boolean changed;
         if (kind == 1 || kind == 2) {
            // TextUtils.equals treats two nulls as equal and compares text by content.
            changed = !TextUtils.equals((CharSequence) currentValue, (CharSequence) value);
         } else {
            Boolean currentBoolean = (Boolean) currentValue;
            Boolean newBoolean = (Boolean) value;
            // Null counts as false, so going from null to false is no change, while null to true
            // is.
            boolean currentBooleanValue = currentBoolean != null && currentBoolean;
            boolean newBooleanValue = newBoolean != null && newBoolean;
            changed = currentBooleanValue != newBooleanValue;
         }
         if (changed) {
            // Keeps any existing delegate and installs an empty AccessibilityDelegateCompat only
            // when the view has none.
            AccessibilityDelegateCompat superDelegate = ViewCompat.getAccessibilityDelegate(view);
            ViewCompat.setAccessibilityDelegate(
               view,
               superDelegate == null ? new AccessibilityDelegateCompat() : superDelegate
            );
            view.setTag(this.tagKey, value);
            // Runs only after the tag already holds the new value.
            ViewCompat.d(this.eventType, view);
         }
      }
   }
}
