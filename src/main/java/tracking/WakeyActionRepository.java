/*
 * Logs wake actions through WakeyActionDao and reads them back by time range. Each method is a
 * suspend-style call: it takes a Continuation and returns either the DAO's result or the
 * coroutine-suspended marker.
 */
package tracking;

import app.achievements.model.WakeAction;
import app.alarms.data.WakeyActionDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WakeyActionRepository {
   private final WakeyActionDao dao;

   public final Object logSnooze(long timestamp, Continuation $completion) {
      Object result = this.dao.insert(new WakeAction(0, WakeAction.ActionType.Snooze, timestamp, 1, (DefaultConstructorMarker)null), $completion);
      // If the insert suspends, the marker is returned so the caller suspends too; otherwise the
      // DAO's result is discarded and Unit is returned.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   public final Object logWakeup(long timestamp, Continuation $completion) {
      Object result = this.dao.insert(new WakeAction(0, WakeAction.ActionType.Wakeup, timestamp, 1, (DefaultConstructorMarker)null), $completion);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   public final Object deleteActionsBetween(long startTimestamp, long endTimestamp, Continuation<? super List<WakeAction>> $completion) {
      // Returns, or suspends for, the list that dao.getBetweenTimestamps yields for the two
      // bounds, passed on unchanged.
      return this.dao.getBetweenTimestamps(startTimestamp, endTimestamp, $completion);
   }

   public WakeyActionRepository(WakeyActionDao wakeyActionDao) {
      Intrinsics.checkNotNullParameter(wakeyActionDao, "wakeyActionDao");
      this.dao = wakeyActionDao;
   }
}
