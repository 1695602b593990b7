/*
 * An AlertDialog builder that themes its context from a dialog theme attribute, then reads insets,
 * background colour and the platform corner radius in the constructor and applies them in
 * create(). The constructor builds a ShapedBackgroundDrawable once and keeps it with the insets.
 * create() then sets the drawable's elevation from the new window's decor view, wraps it in an
 * InsetDrawable as the window background, and installs a touch listener given the same insets.
 * Most other methods only forward to the superclass and narrow the return type for chaining.
 */
package app.dialog;

import res.Attrs;
import res.Styleables;
import res.Styles;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.Z_2;

import color.ThemeColors;

import resources.AttributeResolver;

import shape.ShapedBackgroundDrawable;

import theme.ThemeOverlayUtils;

public class MaterialDialogBuilder extends AlertDialog.Builder {
   /**
    * Style attribute, style resource and theme-overlay attribute shared by the lookups below;
    * fixed once in the static block.
    */
   private static final int defaultStyleAttr;
   private static final int defaultStyleRes;
   private static final int themeOverlayAttr;
   private Drawable background;
   /**
    * Physical left/top/right/bottom insets, already swapped for right-to-left layouts by
    * DialogInsets; shared by the background drawable and the touch listener in create().
    */
   private final Rect insets;

   static {
      defaultStyleAttr = Attrs.dialogStyle;
      defaultStyleRes = Styles.dialog;
      themeOverlayAttr = Attrs.dialogTheme;
   }

   /**
    * Theme id 0 means use the theme named by the dialog theme attribute, see resolveThemeId.
    */
   public MaterialDialogBuilder(Context context) {
      this(context, 0);
   }

   public MaterialDialogBuilder(Context context, int themeId) {
      // Both arguments are computed from the caller's context before super runs, since no instance
      // state exists yet; the context gets the style overlay plus the default dialog theme, while
      // a non-zero themeId from the caller is passed on as the builder theme.
      super(createThemedContext(context), resolveThemeId(context, themeId));
      // From here on the builder's themed context is used, so attribute lookups see the overlays
      // rather than the caller's theme.
      context = this.getContext();
      Resources.Theme theme = context.getTheme();
      int styleAttr = defaultStyleAttr;
      int styleRes = defaultStyleRes;
      this.insets = DialogInsets.resolveInsets(context, styleAttr, styleRes);
      // Colour used when the dialog style sets no background colour.
      int fallbackColor = ThemeColors.getColor(context, Attrs.backgroundColor, this.getClass().getCanonicalName());
      TypedArray attributes = context.obtainStyledAttributes(null, Styleables.Dialog, styleAttr, styleRes);
      int backgroundColor = attributes.getColor(Styleables.Dialog_backgroundColor, fallbackColor);
      attributes.recycle();
      // The drawable reads the same style attribute and resource as the insets, then its fill
      // colour is overridden with the resolved colour.
      ShapedBackgroundDrawable drawable = new ShapedBackgroundDrawable(context, null, styleAttr, styleRes);
      drawable.attachContext(context);
      drawable.setFillColor(ColorStateList.valueOf(backgroundColor));
      // The platform dialog corner radius attribute exists only from API 28, so on older versions
      // the drawable keeps the corners from its style.
      if (Build.VERSION.SDK_INT >= 28) {
         TypedValue cornerValue = new TypedValue();
         theme.resolveAttribute(android.R.attr.dialogCornerRadius, cornerValue, true);
         float cornerRadius = cornerValue.getDimension(this.getContext().getResources().getDisplayMetrics());
         // only apply the platform corner radius when it is a non-negative dimension
         if (cornerValue.type == 5 && cornerRadius >= 0.0F) {
            drawable.setCornerRadius(cornerRadius);
         }
      }

      this.background = drawable;
   }

   /**
    * Layers the dialog style overlay on the context first, then, when the theme attribute names a
    * theme, wraps that in a ContextThemeWrapper so the dialog theme applies on top.
    */
   private static Context createThemedContext(Context context) {
      int themeId = getDefaultThemeId(context);
      Context overlayContext = ThemeOverlayUtils.createThemedContext(context, null, defaultStyleAttr, defaultStyleRes);
      Context themedContext;
      if (themeId == 0) {
         themedContext = overlayContext;
      } else {
         themedContext = new ContextThemeWrapper(overlayContext, themeId);
      }

      return themedContext;
   }

   /**
    * Returns the resource id held in the resolved attribute's data, or 0 when the theme does not
    * set the attribute; callers treat 0 as no theme.
    */
   private static int getDefaultThemeId(Context context) {
      TypedValue value = AttributeResolver.resolve(context, themeOverlayAttr);
      int themeId;
      if (value == null) {
         themeId = 0;
      } else {
         themeId = value.data;
      }

      return themeId;
   }

   private static int resolveThemeId(Context context, int themeId) {
      if (themeId == 0) {
         themeId = getDefaultThemeId(context);
      }

      return themeId;
   }

   /**
    * This and the similar overrides that follow call the superclass method and cast its result so
    * chained calls keep this type; the cast succeeds only when the superclass returns this same
    * builder.
    */
   @Override
   public MaterialDialogBuilder f(CharSequence text) {
      return (MaterialDialogBuilder)super.f(text);
   }

   @Override
   public MaterialDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
      return (MaterialDialogBuilder)super.setMultiChoiceItems(items, checkedItems, listener);
   }

   @Override
   public MaterialDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
      return (MaterialDialogBuilder)super.setNegativeButton(textId, listener);
   }

   @Override
   public MaterialDialogBuilder h(CharSequence text, DialogInterface.OnClickListener listener) {
      return (MaterialDialogBuilder)super.h(text, listener);
   }

   @Override
   public MaterialDialogBuilder i(int textId, DialogInterface.OnClickListener listener) {
      return (MaterialDialogBuilder)super.i(textId, listener);
   }

   public MaterialDialogBuilder addNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
      return (MaterialDialogBuilder)super.j(text, listener);
   }

   public MaterialDialogBuilder setCancelListener(DialogInterface.OnCancelListener listener) {
      return (MaterialDialogBuilder)super.setOnCancelListener(listener);
   }

   @Override
   public MaterialDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
      return (MaterialDialogBuilder)super.setOnDismissListener(listener);
   }

   @Override
   public MaterialDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
      return (MaterialDialogBuilder)super.setOnKeyListener(listener);
   }

   @Override
   public MaterialDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
      return (MaterialDialogBuilder)super.setPositiveButton(textId, listener);
   }

   @Override
   public MaterialDialogBuilder n(CharSequence text, DialogInterface.OnClickListener listener) {
      return (MaterialDialogBuilder)super.n(text, listener);
   }

   @Override
   public MaterialDialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
      return (MaterialDialogBuilder)super.setSingleChoiceItems(adapter, checkedItem, listener);
   }

   @Override
   public MaterialDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
      return (MaterialDialogBuilder)super.setSingleChoiceItems(items, checkedItem, listener);
   }

   @Override
   public MaterialDialogBuilder q(int resId) {
      return (MaterialDialogBuilder)super.q(resId);
   }

   @Override
   public MaterialDialogBuilder setTitle(CharSequence title) {
      return (MaterialDialogBuilder)super.setTitle(title);
   }

   @Override
   public MaterialDialogBuilder setView(View view) {
      return (MaterialDialogBuilder)super.setView(view);
   }

   @Override
   public AlertDialog create() {
      // Each call builds a new dialog, but every dialog shares the one background drawable and
      // insets made in the constructor, so the elevation set here is that of the last dialog
      // created.
      AlertDialog dialog = super.create();
      Window window = dialog.getWindow();
      View decorView = window.getDecorView();
      Drawable background = this.background;
      if (background instanceof ShapedBackgroundDrawable) {
         ((ShapedBackgroundDrawable)background).setElevation(Z_2.w(decorView));
      }

      // The InsetDrawable leaves the inset margins transparent around the panel, e.g. insets left
      // 24 and top 80 draw the background starting 24 px in and 80 px down.
      window.setBackgroundDrawable(DialogInsets.insetDrawable(this.background, this.insets));
      decorView.setOnTouchListener(new InsetsTouchListener(dialog, this.insets));
      return dialog;
   }

   @Override
   public MaterialDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
      return (MaterialDialogBuilder)super.setAdapter(adapter, listener);
   }

   @Override
   public MaterialDialogBuilder b(View view) {
      return (MaterialDialogBuilder)super.b(view);
   }

   public MaterialDialogBuilder setIconId(int resId) {
      return (MaterialDialogBuilder)super.c(resId);
   }

   @Override
   public MaterialDialogBuilder setIcon(Drawable icon) {
      return (MaterialDialogBuilder)super.setIcon(icon);
   }

   @Override
   public MaterialDialogBuilder e(int resId) {
      return (MaterialDialogBuilder)super.e(resId);
   }
}
