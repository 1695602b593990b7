/*
 * Inflates or wraps the ringtone picker fragment layout and resolves its three empty-state
 * containers, the ringtone list, a footer, an action row and two title texts. inflate hands the
 * new root to bind, which looks up all eight views in order and throws on the first one missing.
 * The resulting fields stay fixed for the binding's life.
 */
package app.binding;

import android.view.LayoutInflater;
import com.quanobex.moonworshipper.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerRecyclerView;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RingtonesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound from empty_app_ringtones; secondContainer and thirdContainer come from
   * empty_custom_ringtones and empty_system_ringtones, so the field order follows app, custom,
   * system.
   */
  public final ConstraintLayout firstContainer;

  public final ConstraintLayout secondContainer;

  public final ConstraintLayout thirdContainer;

  /**
   * Typed as the imported RingtonePickerRecyclerView, so the list view in the layout must be that
   * class for the cast in bind to pass.
   */
  public final RingtonePickerRecyclerView ringtoneList;

  public final FrameLayout footerFrame;

  public final LinearLayout actionRow;

  public final WakeyTextView titleText;

  public final WakeyTextView subtitleText;

  private RingtonesBinding(ConstraintLayout rootView, ConstraintLayout firstContainer,
      ConstraintLayout secondContainer, ConstraintLayout thirdContainer,
      RingtonePickerRecyclerView ringtoneList, FrameLayout footerFrame, LinearLayout actionRow,
      WakeyTextView titleText, WakeyTextView subtitleText) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.ringtoneList = ringtoneList;
    this.footerFrame = footerFrame;
    this.actionRow = actionRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the parent's layout params still apply, then adds the root to
   * parent only when attachToParent is true; passing true with a null parent throws at addView.
   */
  public static RingtonesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ringtones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if ringtone_footer is absent, the first four lookups succeed, the fifth breaks out
   * with id set to ringtone_footer, and the message names that id; ringtone_actions and the later
   * views are never searched.
   */
  public static RingtonesBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.empty_app_ringtones;
      ConstraintLayout firstContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.empty_custom_ringtones;
      ConstraintLayout secondContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.empty_system_ringtones;
      ConstraintLayout thirdContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.ringtone_list;
      RingtonePickerRecyclerView ringtoneList = (RingtonePickerRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ringtoneList == null) {
        break missingId;
      }

      id = R.id.ringtone_footer;
      FrameLayout footerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      id = R.id.ringtone_actions;
      LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.ringtone_title;
      WakeyTextView titleText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ringtone_subtitle;
      WakeyTextView subtitleText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Every child passed here has been null-checked, so the only check left is the root cast to
      // ConstraintLayout.
      return new RingtonesBinding((ConstraintLayout) rootView, firstContainer, secondContainer, thirdContainer, ringtoneList, footerFrame, actionRow, titleText, subtitleText);
    }
    // Reached only when the block is left early; a successful bind returns inside the block and
    // never builds this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
