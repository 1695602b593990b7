/*
 * Declares four suspend Retrofit calls with absolute URLs. Two GETs read a top-N user list and one
 * user's rank into DTOs, and two PUTs send a score or nickname update as the request body and
 * return nothing.
 */
package com.quanobex.moonworshipper.features.achievements.dao

import requests.NicknameUpdate
import requests.ScoreUpdate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Interface for interacting with user achievements API.
 */
interface UserAchievementsApi {
  @GET("https://top-users.example")
  suspend fun getTopUsers(@Query("top_n") userCount: Int): List<TopUserDto>

  @GET("https://user-rank.example")
  suspend fun getUserRank(@Query("user_id") userId: String): UserRankDto

  @PUT("https://update-score.example")
  suspend fun updateScore(@Body scoreUpdate: ScoreUpdate)

  @PUT("https://update-nickname.example")
  suspend fun updateNickname(@Body nicknameUpdate: NicknameUpdate)
}
