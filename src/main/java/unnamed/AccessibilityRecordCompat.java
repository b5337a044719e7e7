/*
 * Static wrapper that forwards to AccessibilityRecord.setSource, making a virtual descendant of
 * the given root view the record's source.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

import androidx.annotation.DoNotInline;

public abstract class AccessibilityRecordCompat {
  @DoNotInline
  public static void setSource(AccessibilityRecord record, View root, int virtualDescendantId) {
    record.setSource(root, virtualDescendantId);
  }
}
