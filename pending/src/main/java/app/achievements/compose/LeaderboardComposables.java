/*
 * Builds the three composable wrappers for the leaderboard screen once, in the static initializer,
 * and exposes them through static fields and matching getters on one shared instance.
 */
package app.achievements.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Composable lambdas shared by LeaderboardActivity. */
public final class LeaderboardComposables {
  public static final LeaderboardComposables instance = new LeaderboardComposables();

  public static Function2 content;

  public static Function3 buttonContent;

  public static Function3 outlinedButtonContent;

  public final Function2 getContent() {
    return content;
  }

  public final Function3 getButtonContent() {
    return buttonContent;
  }

  public final Function3 getOutlinedButtonContent() {
    return outlinedButtonContent;
  }

  static {
    // Each key must equal the key its lambda passes to traceEventStart, for example 618657146 for
    // LeaderboardContentLambda.
    content = ComposableLambdaKt.composableLambdaInstance(618657146, false, LeaderboardContentLambda.instance);
    buttonContent = ComposableLambdaKt.composableLambdaInstance(-1952165639, false, LeaderboardButtonLambda.instance);
    outlinedButtonContent = ComposableLambdaKt.composableLambdaInstance(-1368426615, false, LeaderboardOutlinedButtonLambda.instance);
  }
}
