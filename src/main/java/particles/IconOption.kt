package particles

/**
 * Sizes of the fireworks particles in pixels: each particle's diameter lies between minSize and
 * maxSize, and no particle travels further than maxSpread from where its firework exploded.
 */
class IconOption(val minSize: Int, val maxSize: Int, val maxSpread: Int)
