/*
 * Wraps an already inflated tree with a RelativeLayout root and resolves its list, title switcher,
 * toolbar and content frame by id. There is no inflate method, so callers create the views
 * themselves and pass the root to bind.
 */
package app.binding;

import android.view.View;
import com.quanobex.moonworshipper.R;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.quanobex.moonworshipper.ui.main.list.AlarmListComposeView;
import com.quanobex.moonworshipper.ui.main.views.ToolbarTitleSwitcher;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlarmListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AlarmListComposeView alarmList;

  public final ToolbarTitleSwitcher titleSwitcher;

  public final Toolbar toolbar;

  public final FrameLayout contentFrame;

  private AlarmListBinding(RelativeLayout rootView, AlarmListComposeView alarmList,
      ToolbarTitleSwitcher titleSwitcher, Toolbar toolbar, FrameLayout contentFrame) {
    this.rootView = rootView;
    this.alarmList = alarmList;
    this.titleSwitcher = titleSwitcher;
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order and stop at the first null, so only the first missing view is
   * reported even if several are absent.
   */
  public static AlarmListBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.alarm_list;
      AlarmListComposeView alarmList = (AlarmListComposeView) ViewBindings.findChildViewById(rootView, id);
      if (alarmList == null) {
        break missingId;
      }

      id = R.id.title_switcher;
      ToolbarTitleSwitcher titleSwitcher = (ToolbarTitleSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (titleSwitcher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type can cause a ClassCastException.
      return new AlarmListBinding((RelativeLayout) rootView, alarmList, titleSwitcher, toolbar,
          contentFrame);
    }
    // id here is the one whose lookup failed, because each break leaves it set to the last id
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
