/*
 * Sets AlarmListViewHolder's mAlarmView to the alarmView view inside the item, failing if it is
 * missing or of another type. unbind clears the field and throws if it is called a second time.
 */
package com.quanobex.moonworshipper.ui.main.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cookiebits.minimal.alarm.R;

public class AlarmListViewHolder_ViewBinding implements Unbinder {
  private AlarmListViewHolder target;

  public AlarmListViewHolder_ViewBinding(AlarmListViewHolder target, View source) {
    this.target = target;

    target.mAlarmView = Utils.findRequiredViewAsType(source, R.id.alarmView, "field 'mAlarmView'", AlarmListItemView.class);
  }

  @Override
  public void unbind() {
    AlarmListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlarmView = null;
  }
}
