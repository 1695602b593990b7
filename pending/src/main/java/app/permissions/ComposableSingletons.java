package app.permissions;

import app.functions.p_2;
import app.functions.q_2;

public final class ComposableSingletons {
   public static final ComposableSingletons INSTANCE = new ComposableSingletons();
   /**
    * Each content lambda is built once per process under a fixed key; the content classes pass the
    * same keys to their trace calls.
    */
   public static q_2 buttonContent = Z.c_2.c(885009834, false, ButtonContent.INSTANCE);
   public static p_2 titleContent = Z.c_2.c(261783916, false, TitleContent.INSTANCE);

   public final q_2 getButtonContent() {
      return buttonContent;
   }

   public final p_2 getTitleContent() {
      return titleContent;
   }
}
