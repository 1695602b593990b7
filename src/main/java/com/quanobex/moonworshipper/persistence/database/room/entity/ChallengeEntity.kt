/*
 * Base type that tags each challenge with a challengeType string.
 */
package com.quanobex.moonworshipper.persistence.database.room.entity

import androidx.annotation.Keep

@Keep
abstract class ChallengeEntity(val challengeType: String)
