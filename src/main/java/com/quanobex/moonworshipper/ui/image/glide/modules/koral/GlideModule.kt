/*
 * An empty AppGlideModule subclass. It overrides nothing, so Glide's defaults stay in place.
 */
package com.quanobex.moonworshipper.ui.image.glide.modules.koral

import com.bumptech.glide.module.AppGlideModule

class GlideModule : AppGlideModule() {}
