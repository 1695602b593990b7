/*
 * Reads dialog inset dimensions from a style, falling back to dimension resources, and turns them
 * into a Rect in physical left/right order for the current layout direction. insetDrawable then
 * wraps a drawable so it is drawn inside those margins, which lets a window background leave space
 * around the visible panel.
 */
package app.dialog;

import res.Dimens;
import res.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import com.google.android.material.internal.r_2;

public abstract class DialogInsets {
   public static Rect resolveInsets(Context context, int defStyleAttr, int defStyleRes) {
      TypedArray attributes = r_2.i(context, null, Styleables.Dialog, defStyleAttr, defStyleRes);
      int start = attributes.getDimensionPixelSize(Styleables.Dialog_insetStart, context.getResources().getDimensionPixelSize(Dimens.dialogInsetStart));
      int top = attributes.getDimensionPixelSize(Styleables.Dialog_insetTop, context.getResources().getDimensionPixelSize(Dimens.dialogInsetTop));
      int end = attributes.getDimensionPixelSize(Styleables.Dialog_insetEnd, context.getResources().getDimensionPixelSize(Dimens.dialogInsetEnd));
      int bottom = attributes.getDimensionPixelSize(Styleables.Dialog_insetBottom, context.getResources().getDimensionPixelSize(Dimens.dialogInsetBottom));
      // Left and right start as start and end, the left-to-right case; e.g. start 24 and end 16 in
      // a right-to-left layout end up as left 16, right 24.
      int left = start;
      int right = end;
      attributes.recycle();
      // in right-to-left layouts the start inset is on the right
      if (context.getResources().getConfiguration().getLayoutDirection() == 1) {
         int swap = right;
         right = left;
         left = swap;
      }

      return new Rect(left, top, right, bottom);
   }

   public static InsetDrawable insetDrawable(Drawable drawable, Rect insets) {
      return new InsetDrawable(drawable, insets.left, insets.top, insets.right, insets.bottom);
   }
}
