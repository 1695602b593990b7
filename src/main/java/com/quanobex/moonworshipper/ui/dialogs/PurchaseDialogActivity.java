/*
 * Empty abstract dialog activity built on the raw, untyped BaseDialogActivity.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import base.BaseDialogActivity;

public abstract class PurchaseDialogActivity extends BaseDialogActivity {

}
