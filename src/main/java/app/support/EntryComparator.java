/*
 * Comparator for InstrumentData that delegates to compareTo while guarded by the crash shield
 * registered for AnrReportUploader.
 */
package app.support;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class EntryComparator implements Comparator {
   public static final EntryComparator INSTANCE = new EntryComparator();

   @Override
   public final int compare(Object first, Object second) {
      InstrumentData left = (InstrumentData)first;
      InstrumentData right = (InstrumentData)second;
      AnrReportUploader uploader = AnrReportUploader.INSTANCE;
      boolean blocked = CrashShieldHandler.isObjectCrashing(AnrReportUploader.class);
      // The result stays 0 when the crash shield reports AnrReportUploader as crashing or when the
      // comparison throws. Such pairs then compare as equal, and the throwable goes to the handler
      // instead of breaking the sort.
      int result = 0;
      if (!blocked) {
         try {
            Intrinsics.checkNotNullExpressionValue(right, "o2");
            result = left.compareTo(right);
         } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, AnrReportUploader.class);
         }
      }

      return result;
   }
}
