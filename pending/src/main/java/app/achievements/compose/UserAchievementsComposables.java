/*
 * Wraps the item and title lambdas of the user achievements screen as composable lambda instances
 * once, in the static initializer, and exposes them through static fields and getters.
 */
package app.achievements.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Composable lambdas shared by UserAchievementsActivity. */
public final class UserAchievementsComposables {
  public static final UserAchievementsComposables instance = new UserAchievementsComposables();

  public static Function3 itemContent;

  public static Function2 titleContent;

  public final Function3 getItemContent() {
    return itemContent;
  }

  public final Function2 getTitleContent() {
    return titleContent;
  }

  static {
    // The keys -43565712 and 418740009 match the traceEventStart keys of the wrapped lambdas and
    // must stay equal to them.
    itemContent = ComposableLambdaKt.composableLambdaInstance(-43565712, false, UserAchievementsItemLambda.instance);
    titleContent = ComposableLambdaKt.composableLambdaInstance(418740009, false, UserAchievementsTitleLambda.instance);
  }
}
