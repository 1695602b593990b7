/*
 * Builds both lambda wrappers once, at class initialization, through Z.c_2.c. Each uses the same
 * key its lambda passes to R.p_2.S, and the getters return them.
 */
package app.permissions;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
   public static final ComposableSingletons INSTANCE = new ComposableSingletons();
   public static Function3 buttonContent = Z.c_2.c(885009834, false, ButtonContent.INSTANCE);
   public static Function2 titleContent = Z.c_2.c(261783916, false, TitleContent.INSTANCE);

   public final Function3 getButtonContent() {
      return buttonContent;
   }

   public final Function2 getTitleContent() {
      return titleContent;
   }
}
