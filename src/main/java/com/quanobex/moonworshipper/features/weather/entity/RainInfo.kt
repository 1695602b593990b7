/*
 * Holds one rain reading as a Double under the property named `1h`.
 */
package com.quanobex.moonworshipper.features.weather.entity

data class RainInfo(val `1h`: Double)
