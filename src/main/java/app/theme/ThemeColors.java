/*
 * Holds the fixed palette from which the app theme builds its light and dark Material color
 * schemes. Each field converts a packed color long once, at class initialization, and each getter
 * returns that stored value unchanged. color2 to color31 feed the light scheme builder and color32
 * to color61 the dark one, with colorN and colorN+30 filling the same argument position in the two
 * calls. The class has only static members, so all callers share one set of values.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemeColors {

    /**
     * ColorKt.Color(Long) reads the low 32 bits as alpha, red, green and blue bytes and returns
     * Compose's packed color long, so these fields hold colors, not indices.
     */
    private static final long color1 = ColorKt.Color(4284649215L);
    /**
     * color2 is the light builder's first argument; the same literal reappears in color29 and
     * color57, yet each is its own field, so one slot can be recolored by editing one line.
     */
    private static final long color2 = ColorKt.Color(4280440774L);
    /**
     * Same literal as color7, color11 and color16; they stay separate because each fills a
     * different position in the light builder (second, seventh, eleventh and twenty-fourth).
     */
    private static final long color3 = ColorKt.Color(4294967295L);
    private static final long color4 = ColorKt.Color(4292534783L);
    private static final long color5 = ColorKt.Color(4278196297L);
    private static final long color6 = ColorKt.Color(4282542358L);
    private static final long color7 = ColorKt.Color(4294967295L);
    private static final long color8 = ColorKt.Color(4290900366L);
    private static final long color9 = ColorKt.Color(4279115776L);
    private static final long color10 = ColorKt.Color(4286796800L);
    private static final long color11 = ColorKt.Color(4294967295L);
    private static final long color12 = ColorKt.Color(4294958517L);
    private static final long color13 = ColorKt.Color(4280948736L);
    private static final long color14 = ColorKt.Color(4290386458L);
    private static final long color15 = ColorKt.Color(4294957782L);
    private static final long color16 = ColorKt.Color(4294967295L);
    private static final long color17 = ColorKt.Color(4282449922L);
    private static final long color18 = ColorKt.Color(4294900735L);
    private static final long color19 = ColorKt.Color(4279966495L);
    /**
     * color20 repeats color18's literal and color21 repeats color19's, as color50 and color51
     * repeat color48 and color49 in the dark half; equal values in separate fields keep those
     * positions independent.
     */
    private static final long color20 = ColorKt.Color(4294900735L);
    private static final long color21 = ColorKt.Color(4279966495L);
    private static final long color22 = ColorKt.Color(4292993772L);
    private static final long color23 = ColorKt.Color(4282730063L);
    private static final long color24 = ColorKt.Color(4285888128L);
    private static final long color25 = ColorKt.Color(4294111476L);
    private static final long color26 = ColorKt.Color(4281348148L);
    private static final long color27 = ColorKt.Color(4289971711L);
    private static final long color28 = ColorKt.Color(4278190080L);
    private static final long color29 = ColorKt.Color(4280440774L);
    private static final long color30 = ColorKt.Color(4291151568L);
    /**
     * color31 and color61 close the light and dark color arguments, and share their literal with
     * color28 and color58.
     */
    private static final long color31 = ColorKt.Color(4278190080L);
    /**
     * color32 opens the dark half: it is the dark builder's first argument, mirroring color2 in
     * the light call, and shares its literal with color27 and color59.
     */
    private static final long color32 = ColorKt.Color(4289971711L);
    private static final long color33 = ColorKt.Color(4278201205L);
    private static final long color34 = ColorKt.Color(4278206372L);
    private static final long color35 = ColorKt.Color(4292534783L);
    private static final long color36 = ColorKt.Color(4289123445L);
    private static final long color37 = ColorKt.Color(4280104704L);
    private static final long color38 = ColorKt.Color(4281094144L);
    private static final long color39 = ColorKt.Color(4290900366L);
    private static final long color40 = ColorKt.Color(4294949206L);
    private static final long color41 = ColorKt.Color(4282723072L);
    private static final long color42 = ColorKt.Color(4284694272L);
    private static final long color43 = ColorKt.Color(4294958517L);
    private static final long color44 = ColorKt.Color(4294948011L);
    private static final long color45 = ColorKt.Color(4287823882L);
    private static final long color46 = ColorKt.Color(4285071365L);
    private static final long color47 = ColorKt.Color(4294957782L);
    private static final long color48 = ColorKt.Color(4279966495L);
    private static final long color49 = ColorKt.Color(4293190374L);
    private static final long color50 = ColorKt.Color(4279966495L);
    private static final long color51 = ColorKt.Color(4293190374L);
    private static final long color52 = ColorKt.Color(4282730063L);
    private static final long color53 = ColorKt.Color(4291151568L);
    private static final long color54 = ColorKt.Color(4287598746L);
    private static final long color55 = ColorKt.Color(4279966495L);
    private static final long color56 = ColorKt.Color(4293190374L);
    /**
     * color57 is the dark builder's fifth argument, paired with color27 in the light call; its
     * literal matches color2 while color27 matches color32, so the first and fifth slots swap
     * values between the two schemes.
     */
    private static final long color57 = ColorKt.Color(4280440774L);
    private static final long color58 = ColorKt.Color(4278190080L);
    private static final long color59 = ColorKt.Color(4289971711L);
    private static final long color60 = ColorKt.Color(4282730063L);
    private static final long color61 = ColorKt.Color(4278190080L);

    /**
     * Getters return the stored long directly, since the Compose color value class is unboxed in
     * Java signatures; they are declared in no fixed order, and the argument order in the theme's
     * builder calls decides which slot each fills.
     */
    public static final long getColor2() {
        return color2;
    }

    public static final long getColor4() {
        return color4;
    }

    public static final long getColor5() {
        return color5;
    }

    /**
     * Declared before getColor6, yet the light builder gets getColor18 and getColor19 fourteenth
     * and fifteenth.
     */
    public static final long getColor18() {
        return color18;
    }

    public static final long getColor19() {
        return color19;
    }

    public static final long getColor6() {
        return color6;
    }

    public static final long getColor7() {
        return color7;
    }

    public static final long getColor8() {
        return color8;
    }

    public static final long getColor9() {
        return color9;
    }

    public static final long getColor16() {
        return color16;
    }

    public static final long getColor17() {
        return color17;
    }

    public static final long getColor21() {
        return color21;
    }

    public static final long getColor22() {
        return color22;
    }

    public static final long getColor24() {
        return color24;
    }

    public static final long getColor26() {
        return color26;
    }

    /**
     * getColor3 is the light builder's second argument even though it is declared after
     * getColor26.
     */
    public static final long getColor3() {
        return color3;
    }

    public static final long getColor10() {
        return color10;
    }

    public static final long getColor11() {
        return color11;
    }

    public static final long getColor12() {
        return color12;
    }

    public static final long getColor13() {
        return color13;
    }

    public static final long getColor14() {
        return color14;
    }

    public static final long getColor15() {
        return color15;
    }

    public static final long getColor20() {
        return color20;
    }

    public static final long getColor23() {
        return color23;
    }

    public static final long getColor25() {
        return color25;
    }

    /**
     * getColor27 is passed fifth to the light builder, between getColor5 and getColor6.
     */
    public static final long getColor27() {
        return color27;
    }

    public static final long getColor29() {
        return color29;
    }

    public static final long getColor30() {
        return color30;
    }

    public static final long getColor31() {
        return color31;
    }

    /**
     * From here the getters serve the dark builder, each at the same position as the light getter
     * thirty below it, for example getColor33 pairs with getColor3.
     */
    public static final long getColor32() {
        return color32;
    }

    public static final long getColor33() {
        return color33;
    }

    public static final long getColor34() {
        return color34;
    }

    public static final long getColor35() {
        return color35;
    }

    public static final long getColor36() {
        return color36;
    }

    public static final long getColor37() {
        return color37;
    }

    public static final long getColor38() {
        return color38;
    }

    public static final long getColor39() {
        return color39;
    }

    public static final long getColor40() {
        return color40;
    }

    public static final long getColor41() {
        return color41;
    }

    public static final long getColor42() {
        return color42;
    }

    public static final long getColor43() {
        return color43;
    }

    public static final long getColor44() {
        return color44;
    }

    public static final long getColor45() {
        return color45;
    }

    public static final long getColor46() {
        return color46;
    }

    public static final long getColor47() {
        return color47;
    }

    /**
     * getColor48 is passed fourteenth to the dark builder, the counterpart of getColor18.
     */
    public static final long getColor48() {
        return color48;
    }

    public static final long getColor49() {
        return color49;
    }

    public static final long getColor50() {
        return color50;
    }

    public static final long getColor51() {
        return color51;
    }

    public static final long getColor52() {
        return color52;
    }

    public static final long getColor53() {
        return color53;
    }

    public static final long getColor54() {
        return color54;
    }

    public static final long getColor55() {
        return color55;
    }

    public static final long getColor56() {
        return color56;
    }

    public static final long getColor57() {
        return color57;
    }

    /**
     * getColor59 is the dark counterpart of getColor29; both are passed twentieth.
     */
    public static final long getColor59() {
        return color59;
    }

    public static final long getColor60() {
        return color60;
    }

    /**
     * getColor61 is the last color argument of the dark builder, just before the seven zero
     * arguments.
     */
    public static final long getColor61() {
        return color61;
    }
}
