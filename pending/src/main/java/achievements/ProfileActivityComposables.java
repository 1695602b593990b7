/*
 * Builds eleven reusable pieces of Compose UI content, each kept in a static Function2 or
 * Function3 field that Z.c_2.c makes once from a fixed int key, false and a stateless lambda
 * singleton. Each lambda's entry method casts its arguments and hands the composer and an int
 * change mask to content. Content either calls z() on the composer, when the mask and r() allow
 * skipping, or draws with material icons and values that f_2.a returns for fixed ids, bracketed by
 * S and R when R.p_2.G() is true. The static fields are the only shared state and are set in
 * declaration order when the class loads.
 */
package achievements;

import A.J_2;
import A.M_2;
import B0.f_2;
import J0.B_2;
import K.g_2;
import K.i_2;
import kotlin.Unit;
import P.N0_2;
import P.N_2;
import P.U_2;
import Q0.y_2;
import R.m_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.l_2;
import app.theme.XoAlarmTheme;

/**
 * Holds one shared lambda object per piece of profile content, each created once when the class
 * loads.
 */
public final class ProfileActivityComposables {
  /**
   * Static initialisers run in text order, so this instance exists before any Function field below
   * is assigned; since the fields are static, reading them through instance getters or directly
   * gives the same object.
   */
  public static final ProfileActivityComposables instance = new ProfileActivityComposables();
  /**
   * Each number given to Z.c_2.c is repeated as the first argument of R.p_2.S in the matching
   * content method, so change both together. Function3 fields take three-argument lambdas and Function2 fields
   * take two-argument ones.
   */
  public static Function3 firstTextButton = Z.c_2.c(-776319615, false, FirstTextButtonContent.instance);
  /**
   * Every call passes false as the second argument and its own lambda class's singleton, and the
   * eleven keys passed here are all distinct.
   */
  public static Function3 secondTextButton = Z.c_2.c(1925516972, false, SecondTextButtonContent.instance);
  public static Function3 thirdTextButton = Z.c_2.c(-269711894, false, ThirdTextButtonContent.instance);
  public static Function2 fourthIconContent = Z.c_2.c(-1119266842, false, FourthIconContent.instance);
  public static Function2 fifthTextContent = Z.c_2.c(-69397627, false, FifthTextContent.instance);
  public static Function2 sixthTextContent = Z.c_2.c(-540986732, false, SixthTextContent.instance);
  public static Function3 seventhTextButton = Z.c_2.c(-1279588470, false, SeventhTextButtonContent.instance);
  public static Function3 eighthIconButton = Z.c_2.c(-1010054886, false, EighthIconButtonContent.instance);
  public static Function3 ninthIconButton = Z.c_2.c(-43351504, false, NinthIconButtonContent.instance);
  public static Function3 tenthIconButton = Z.c_2.c(-139739623, false, TenthIconButtonContent.instance);
  public static Function2 eleventhText = Z.c_2.c(-935622552, false, EleventhTextContent.instance);

  /**
   * The getters read the public static fields, so assigning a new value to a field changes what
   * every caller of its getter receives.
   */
  public final Function3 getFirstTextButton() {
    // Returns whatever the field holds at call time, with no copy or lazy creation.
    return firstTextButton;
  }

  public final Function3 getTenthIconButton() {
    return tenthIconButton;
  }

  public final Function2 getEleventhText() {
    return eleventhText;
  }

  public final Function3 getSecondTextButton() {
    return secondTextButton;
  }

  public final Function3 getThirdTextButton() {
    return thirdTextButton;
  }

  public final Function2 getFourthIconContent() {
    return fourthIconContent;
  }

  public final Function2 getFifthTextContent() {
    return fifthTextContent;
  }

  public final Function2 getSixthTextContent() {
    return sixthTextContent;
  }

  public final Function3 getSeventhTextButton() {
    return seventhTextButton;
  }

  public final Function3 getEighthIconButton() {
    return eighthIconButton;
  }

  public final Function3 getNinthIconButton() {
    return ninthIconButton;
  }

  /**
   * Stateless singleton. super(3) matches the three arguments that e accepts.
   */
  static final class FirstTextButtonContent extends kotlin.jvm.internal.Lambda implements Function3{
    public static final FirstTextButtonContent instance = new FirstTextButtonContent();
    /**
     * Package-private, so within the shown code the only construction is the static instance field
     * above.
     */
    FirstTextButtonContent() {
      super(3);
    }

    /**
     * The third argument must be a Number: any other type throws ClassCastException, and null
     * throws NullPointerException. The method always returns Unit.INSTANCE.
     */
    @Override
    public Object e(Object ButtonScope, Object composer, Object it) {
      // The first two arguments are cast too, so a receiver that is not a J_2 or a composer that
      // is not an m_2 also throws ClassCastException before content runs.
      content((J_2)ButtonScope, (m_2)composer, ((Number)it).intValue());
      return Unit.INSTANCE;
    }

    /**
     * $changed decides only whether to skip; it is also passed unchanged as the second argument of
     * R.p_2.S.
     */
    public final void content(J_2 $this$TextButton, m_2 $composer, int $changed) {
      // Nothing is drawn only when both conditions hold: $changed & 81 equals 16 (16 & 81 = 16,
      // but 17 & 81 = 17), and $composer.r() returns true. In that case z() is called instead.
      if( ($changed & 81) == 16 && $composer.r() ) {
        $composer.z();
      } else  {
        // S runs before the drawing call and R after it, both behind the same R.p_2.G() check. An
        // early return added between them would leave S without its R.
        if(  R.p_2.G() ) R.p_2.S(-776319615, $changed, -1, "com.example.moonworshipper.features.profile.ComposableSingletons$ProfileActivityKt.lambda-1.<anonymous> (ProfileActivity.kt:223)");
        // Size 14 and the J() colour are the same as in seventhTextButton. Only the f_2.a id
        // differs between the two.
        i_2.a(
          f_2.a(2132017534, $composer, 6),
          null,
          U_2.a.a($composer, U_2.b).J(),
          y_2.f(14),
          null,
          B_2.b.g(),
          XoAlarmTheme.getShapes(),
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          $composer,
          1772544,
          0,
          130962
        );
        // R runs only if G() is true again at this point, which keeps the S and R calls paired
        // when G() returns the same value both times.
        if(  R.p_2.G() ) R.p_2.R();
      }
    }
  }
  /**
   * Draws g_2.b, then an M_2.a gap built from 8, then i_2.a. The same f_2.a id feeds both g_2.b
   * and i_2.a, so change the two together.
   */
  static final class TenthIconButtonContent extends kotlin.jvm.internal.Lambda implements Function3{
    public static final TenthIconButtonContent instance = new TenthIconButtonContent();
    TenthIconButtonContent() {
      super(3);
    }

    @Override
    public Object e(Object ButtonScope, Object composer, Object it) {
      // Same casting rules as the first button content: a non-Number third argument throws, and
      // the result is always Unit.INSTANCE.
      content((J_2)ButtonScope, (m_2)composer, ((Number)it).intValue());
      return Unit.INSTANCE;
    }

    public final void content(J_2 $this$TextButton, m_2 $composer, int $changed) {
      // Because && short-circuits, r() is called only when the mask matches; with $changed 0, 0 &
      // 81 = 0, so content draws without consulting r().
      if( ($changed & 81) == 16 && $composer.r() ) {
        $composer.z();
      } else  {
        // This key equals the one passed to Z.c_2.c for tenthIconButton, as the rule on the fields
        // requires.
        if(  R.p_2.G() ) R.p_2.S(-139739623, $changed, -1, "com.example.moonworshipper.features.profile.ComposableSingletons$ProfileActivityKt.lambda-10.<anonymous> (ProfileActivity.kt:556)");
        // The Logout icon and the text below share id 2132017949 and the z() colour, so the icon
        // and the label stay consistent when either is changed together.
        g_2.b(
          androidx.compose.material.icons.filled.LogoutKt.getLogout(L.a_2.a.a()),
          f_2.a(2132017949, $composer, 6),
          null,
          U_2.a.a($composer, U_2.b).z(),
          $composer,
          0,
          4
        );
        // The same 8-based gap built from d_2.a_5 and Q0.i_2.o(8) appears in the eighth and ninth
        // contents, so all three icon buttons space icon and text alike.
        M_2.a(
          l_2.s(androidx.compose.ui.d_2.a_5, Q0.i_2.o(8)),
          $composer,
          6
        );
        // Size 14 and B_2.b.g() match the ninth content, while the eighth uses 16 and B_2.b.a().
        i_2.a(
          f_2.a(2132017949, $composer, 6),
          null,
          U_2.a.a($composer, U_2.b).z(),
          y_2.f(14),
          null,
          B_2.b.g(),
          XoAlarmTheme.getShapes(),
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          $composer,
          1772544,
          0,
          130962
        );
        // Closes the S opened at the start of this branch; the skip branch calls neither.
        if(  R.p_2.G() ) R.p_2.R();
      }
    }
  }
  /**
   * super(2) because invoke takes two arguments, unlike the three taken by the button contents.
   */
  static final class EleventhTextContent extends kotlin.jvm.internal.Lambda implements Function2{
    public static final EleventhTextContent instance = new EleventhTextContent();
    EleventhTextContent() {
      super(2);
    }

    @Override
    public Object invoke(Object composer, Object it) {
      // No receiver here: the first argument is cast to m_2 and the second to Number, so a null or
      // non-Number second argument throws before content runs.
      content((m_2)composer, ((Number)it).intValue());
      return Unit.INSTANCE;
    }

    public final void content(m_2 $composer, int $changed) {
      // The two-argument variant tests mask 11 against 2. With $changed 2, 2 & 11 = 2, so drawing
      // is skipped when r() is true. With $changed 3, the result is 3, so it always draws.
      if( ($changed & 11) == 2 && $composer.r() ) {
        $composer.z();
      } else  {
        // The key -935622552 must stay equal to the one given to Z.c_2.c for eleventhText.
        if(  R.p_2.G() ) R.p_2.S(-935622552, $changed, -1, "com.example.moonworshipper.features.profile.ComposableSingletons$ProfileActivityKt.lambda-11.<anonymous> (ProfileActivity.kt:591)");
        // Size 20 and the D() colour are used only by this content.
        i_2.a(
          f_2.a(2132017818, $composer, 6),
          null,
          U_2.a.a($composer, U_2.b).D(),
          y_2.f(20),
          null,
          B_2.b.g(),
          XoAlarmTheme.getShapes(),
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          $composer,
          1772544,
          0,
          130962
        );
        // Paired with the S above under the same G() check.
        if(  R.p_2.G() ) R.p_2.R();
      }
    }
  }
  static final class SecondTextButtonContent extends kotlin.jvm.internal.Lambda implements Function3{
    /**
     * Same pattern as the first button content, but its body calls N0_2.b instead of i_2.a.
     */
    public static final SecondTextButtonContent instance = new SecondTextButtonContent();
    SecondTextButtonContent() {
      super(3);
    }

    @Override
    public Object e(Object ButtonScope, Object composer, Object it) {
      // A non-Number third argument throws ClassCastException and null throws
      // NullPointerException, as in every three-argument content here.
      content((J_2)ButtonScope, (m_2)composer, ((Number)it).intValue());
      return Unit.INSTANCE;
    }

    public final void content(J_2 $this$TextButton, m_2 $composer, int $changed) {
      // With $changed 16 and r() false, 16 & 81 = 16 but the && fails, so the text is still drawn.
      if( ($changed & 81) == 16 && $composer.r() ) {
        $composer.z();
      } else  {
        // Matches the key 1925516972 given to Z.c_2.c for secondTextButton.
        if(  R.p_2.G() ) R.p_2.S(1925516972, $changed, -1, "com.example.moonworshipper.features.profile.ComposableSingletons$ProfileActivityKt.lambda-2.<anonymous> (ProfileActivity.kt:269)");
        // Only the f_2.a id and $composer carry values here. The rest are zeros or nulls, and the
        // last int is 131070, not the 130962 passed with i_2.a.
        N0_2.b(
          f_2.a(2132017786, $composer, 6),
          null,
          0L,
          0L,
          null,
          null,
          null,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          $composer,
          0,
          0,
          131070
        );
        // Ends the bracket opened by S only when G() is true.
        if(  R.p_2.G() ) R.p_2.R();
      }
    }
  }
  static final class ThirdTextButtonContent extends kotlin.jvm.internal.Lambda implements Function3{
    /**
     * Identical in shape to the second button content; only the key and the f_2.a id differ.
     */
    public static final ThirdTextButtonContent instance = new ThirdTextButtonContent();
    ThirdTextButtonContent() {
      super(3);
    }

    @Override
    public Object e(Object ButtonScope, Object composer, Object it) {
      content((J_2)ButtonScope, (m_2)composer, ((Number)it).intValue());
      return Unit.INSTANCE;
    }

    public final void content(J_2 $this$TextButton, m_2 $composer, int $changed) {
      if( ($changed & 81) == 16 && $composer.r() ) {
        $composer.z();
      } else  {
        // Key -269711894 must match the thirdTextButton field.
        if(  R.p_2.G() ) R.p_2.S(-269711894, $changed, -1, "com.example.moonworshipper.features.profile.ComposableSingletons$ProfileActivityKt.lambda-3.<anonymous> (ProfileActivity.kt:278)");
        // Uses id 2132017288 with the same all-default N0_2.b arguments as the second content.
        N0_2.b(
          f_2.a(2132017288, $composer, 6),
          null,
          0L,
          0L,
          null,
          null,
          null,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          $composer,
          0,
          0,
          131070
        );
        // Paired with the S call above.
        if(  R.p_2.G() ) R.p_2.R();
      }
    }
  }
  /**
   * Uses the same EditKt.getEdit(L.a_2.a.a()) value that ninthIconButton passes to g_2.b.
   */
  static final class FourthIconContent extends kotlin.jvm.internal.Lambda implements Function2{
    public static final FourthIconContent instance = new FourthIconContent();
    FourthIconContent() {
      super(2);
    }

    @Override
    public Object invoke(Object composer, Object it) {
      // Casts the second argument to Number, so a null mask throws NullPointerException before any
      // skip check.
      content((m_2)composer, ((Number)it).intValue());
      return Unit.INSTANCE;
    }

    public final void content(m_2 $composer, int $changed) {
      // With $changed 10, 10 & 11 = 10, not 2, so the icon is drawn even if r() would be true.
      if( ($changed & 11) == 2 && $composer.r() ) {
        $composer.z();
      } else  {
        // Key -1119266842 matches the fourthIconContent field.
        if(  R.p_2.G() ) R.p_2.S(-1119266842, $changed, -1, "com.example.moonworshipper.features.profile.ComposableSingletons$ProfileActivityKt.lambda-4.<anonymous> (ProfileActivity.kt:257)");
        // Unlike g_2.b in the icon buttons, N_2.b gets no f_2.a value: the icon is followed by two
        // nulls, 0L, the composer and the ints 48 and 12.
        N_2.b(
          androidx.compose.material.icons.filled.EditKt.getEdit(L.a_2.a.a()),
          null,
          null,
          0L,
          $composer,
          48,
          12
        );
        // Closes the S bracket under the same G() test.
        if(  R.p_2.G() ) R.p_2.R();
      }
    }
  }
  static final class FifthTextContent extends kotlin.jvm.internal.Lambda implements Function2{
    /**
     * Stateless singleton with arity 2, reused wherever fifthTextContent is read.
     */
    public static final FifthTextContent instance = new FifthTextContent();
    FifthTextContent() {
      super(2);
    }

    @Override
    public Object invoke(Object composer, Object it) {
      content((m_2)composer, ((Number)it).intValue());
      return Unit.INSTANCE;
    }

    /**
     * Skips with z() only when $changed & 11 equals 2 and r() returns true.
     */
    public final void content(m_2 $composer, int $changed) {
      if( ($changed & 11) == 2 && $composer.r() ) {
        $composer.z();
      } else  {
        if(  R.p_2.G() ) R.p_2.S(-69397627, $changed, -1, "com.example.moonworshipper.features.profile.ComposableSingletons$ProfileActivityKt.lambda-5.<anonymous> (ProfileActivity.kt:254)");
        // Fifth and sixth contents differ only in the f_2.a id and the key; both pass N0_2.b the
        // same defaults ending in 131070.
        N0_2.b(
          f_2.a(2132017402, $composer, 6),
          null,
          0L,
          0L,
          null,
          null,
          null,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          $composer,
          0,
          0,
          131070
        );
        if(  R.p_2.G() ) R.p_2.R();
      }
    }
  }
  static final class SixthTextContent extends kotlin.jvm.internal.Lambda implements Function2{
    /**
     * Stateless singleton with arity 2.
     */
    public static final SixthTextContent instance = new SixthTextContent();
    SixthTextContent() {
      super(2);
    }

    @Override
    public Object invoke(Object composer, Object it) {
      content((m_2)composer, ((Number)it).intValue());
      return Unit.INSTANCE;
    }

    public final void content(m_2 $composer, int $changed) {
      if( ($changed & 11) == 2 && $composer.r() ) {
        $composer.z();
      } else  {
        // Key -540986732 must match the sixthTextContent field.
        if(  R.p_2.G() ) R.p_2.S(-540986732, $changed, -1, "com.example.moonworshipper.features.profile.ComposableSingletons$ProfileActivityKt.lambda-6.<anonymous> (ProfileActivity.kt:292)");
        // Uses id 2132017223; every other argument equals the fifth content's call.
        N0_2.b(
          f_2.a(2132017223, $composer, 6),
          null,
          0L,
          0L,
          null,
          null,
          null,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          $composer,
          0,
          0,
          131070
        );
        if(  R.p_2.G() ) R.p_2.R();
      }
    }
  }
  static final class SeventhTextButtonContent extends kotlin.jvm.internal.Lambda implements Function3{
    /**
     * Three-argument content whose body matches the first button content.
     */
    public static final SeventhTextButtonContent instance = new SeventhTextButtonContent();
    SeventhTextButtonContent() {
      super(3);
    }

    @Override
    public Object e(Object ButtonScope, Object composer, Object it) {
      content((J_2)ButtonScope, (m_2)composer, ((Number)it).intValue());
      return Unit.INSTANCE;
    }

    public final void content(J_2 $this$TextButton, m_2 $composer, int $changed) {
      if( ($changed & 81) == 16 && $composer.r() ) {
        $composer.z();
      } else  {
        // Key -1279588470 matches seventhTextButton.
        if(  R.p_2.G() ) R.p_2.S(-1279588470, $changed, -1, "com.example.moonworshipper.features.profile.ComposableSingletons$ProfileActivityKt.lambda-7.<anonymous> (ProfileActivity.kt:378)");
        // Same argument list as the first button content except id 2132017940, so a style change
        // to one usually applies to both.
        i_2.a(
          f_2.a(2132017940, $composer, 6),
          null,
          U_2.a.a($composer, U_2.b).J(),
          y_2.f(14),
          null,
          B_2.b.g(),
          XoAlarmTheme.getShapes(),
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          $composer,
          1772544,
          0,
          130962
        );
        // Closes the S bracket.
        if(  R.p_2.G() ) R.p_2.R();
      }
    }
  }
  static final class EighthIconButtonContent extends kotlin.jvm.internal.Lambda implements Function3{
    public static final EighthIconButtonContent instance = new EighthIconButtonContent();
    EighthIconButtonContent() {
      super(3);
    }

    @Override
    public Object e(Object ButtonScope, Object composer, Object it) {
      content((J_2)ButtonScope, (m_2)composer, ((Number)it).intValue());
      return Unit.INSTANCE;
    }

    /**
     * The receiver is named $this$Button here, while the other three-argument contents use
     * $this$TextButton.
     */
    public final void content(J_2 $this$Button, m_2 $composer, int $changed) {
      // With $changed 81, 81 & 81 = 81, so drawing happens regardless of r().
      if( ($changed & 81) == 16 && $composer.r() ) {
        $composer.z();
      } else  {
        // Key -1010054886 matches the eighthIconButton field.
        if(  R.p_2.G() ) R.p_2.S(-1010054886, $changed, -1, "com.example.moonworshipper.features.profile.ComposableSingletons$ProfileActivityKt.lambda-8.<anonymous> (ProfileActivity.kt:500)");
        // Uses LoginKt, where the ninth content uses EditKt and the tenth uses LogoutKt.
        g_2.b(
          androidx.compose.material.icons.filled.LoginKt.getLogin(L.a_2.a.a()),
          f_2.a(2132017943, $composer, 6),
          null,
          U_2.a.a($composer, U_2.b).z(),
          $composer,
          0,
          4
        );
        // Same gap as the ninth and tenth contents, placed between the icon and its text.
        M_2.a(
          l_2.s(androidx.compose.ui.d_2.a_5, Q0.i_2.o(8)),
          $composer,
          6
        );
        // Differs from the ninth and tenth contents: size 16 and B_2.b.a() instead of 14 and
        // B_2.b.g().
        i_2.a(
          f_2.a(2132017943, $composer, 6),
          null,
          U_2.a.a($composer, U_2.b).z(),
          y_2.f(16),
          null,
          B_2.b.a(),
          XoAlarmTheme.getShapes(),
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          $composer,
          1772544,
          0,
          130962
        );
        // Paired with the S call above.
        if(  R.p_2.G() ) R.p_2.R();
      }
    }
  }
  /**
   * Draws the Edit icon, the same 8-based gap and a text sharing one f_2.a id.
   */
  static final class NinthIconButtonContent extends kotlin.jvm.internal.Lambda implements Function3{
    public static final NinthIconButtonContent instance = new NinthIconButtonContent();
    NinthIconButtonContent() {
      super(3);
    }

    @Override
    public Object e(Object ButtonScope, Object composer, Object it) {
      content((J_2)ButtonScope, (m_2)composer, ((Number)it).intValue());
      return Unit.INSTANCE;
    }

    /**
     * Same skip rule as every three-argument content: mask 81 must equal 16 and r() must be true.
     */
    public final void content(J_2 $this$TextButton, m_2 $composer, int $changed) {
      if( ($changed & 81) == 16 && $composer.r() ) {
        $composer.z();
      } else  {
        // Key -43351504 must match the ninthIconButton field.
        if(  R.p_2.G() ) R.p_2.S(-43351504, $changed, -1, "com.example.moonworshipper.features.profile.ComposableSingletons$ProfileActivityKt.lambda-9.<anonymous> (ProfileActivity.kt:531)");
        // Id 2132017403 is used for both the icon call and the text call below, so change the two
        // together.
        g_2.b(
          androidx.compose.material.icons.filled.EditKt.getEdit(L.a_2.a.a()),
          f_2.a(2132017403, $composer, 6),
          null,
          U_2.a.a($composer, U_2.b).z(),
          $composer,
          0,
          4
        );
        M_2.a(
          l_2.s(androidx.compose.ui.d_2.a_5, Q0.i_2.o(8)),
          $composer,
          6
        );
        // Size 14, the z() colour and B_2.b.g(), as in the tenth content.
        i_2.a(
          f_2.a(2132017403, $composer, 6),
          null,
          U_2.a.a($composer, U_2.b).z(),
          y_2.f(14),
          null,
          B_2.b.g(),
          XoAlarmTheme.getShapes(),
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          $composer,
          1772544,
          0,
          130962
        );
        // Ends the S bracket opened at the start of this branch.
        if(  R.p_2.G() ) R.p_2.R();
      }
    }
  }
}
