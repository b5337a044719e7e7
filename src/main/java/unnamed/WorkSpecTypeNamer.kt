/*
 * Names a work spec "Periodic" when periodic, otherwise "OneTime".
 */
package unnamed

import androidx.work.impl.model.WorkSpec

object WorkSpecTypeNamer : (WorkSpec) -> String {
   override fun invoke(spec: WorkSpec): String {
      return if (spec.isPeriodic) "Periodic" else "OneTime";
   }
}
