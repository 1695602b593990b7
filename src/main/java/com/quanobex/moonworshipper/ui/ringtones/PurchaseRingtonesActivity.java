/*
 * Abstract activity that extends BaseActivity and declares no members of its own.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import base.BaseActivity;

public abstract class PurchaseRingtonesActivity extends BaseActivity {
}
