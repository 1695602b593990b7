/*
 * Bundles preferences so that callers can write them as one set.
 */
package preference

/**
 * Several preferences that are written together, in the order of their collection.
 */
interface PreferenceGroup {
  fun getEntries(): Collection<PrefEvent>
}
