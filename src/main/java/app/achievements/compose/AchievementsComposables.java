/*
 * Creates the single composable wrapper for the achievements screen in the static initializer and
 * exposes it through content and getContent. Its key, -76003511, matches the trace key of
 * AchievementsContentLambda.
 */
package app.achievements.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* Composable lambdas shared by AchievementsActivity. */
public final class AchievementsComposables {
  public static final AchievementsComposables instance = new AchievementsComposables();

  public static Function2 content;

  public final Function2 getContent() {
    return content;
  }

  static {
    content = ComposableLambdaKt.composableLambdaInstance(-76003511, false, AchievementsContentLambda.instance);
  }
}
