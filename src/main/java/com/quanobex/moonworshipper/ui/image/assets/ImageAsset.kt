/*
 * Four image identifiers; their ordinals follow the declaration order.
 */
package com.quanobex.moonworshipper.ui.image.assets

/**
 * The pictures the power-nap stages name: one per stage, from the shortest nap to the full cycle.
 */
enum class ImageAsset {
    Obbelia, MusicalNote, SdCard, MoonEmptyState
}
