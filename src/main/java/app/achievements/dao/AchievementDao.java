/*
 * Declares the data operations on stored UserAchievement records. Reads by id and of
 * unacknowledged records are blocking. Insert, update, latest-by-achievement, unsynced and paged
 * reads are Kotlin suspend-style: they take a Continuation and return Object. One method returns a
 * Flow of the newest records.
 */
package app.achievements.dao;

import app.achievements.model.UserAchievement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface AchievementDao {
    UserAchievement findById(int id);

    Object insert(UserAchievement userAchievement, Continuation<? super Unit> continuation);

    Object update(UserAchievement userAchievement, Continuation<? super Unit> continuation);

    Object findLatestByAchievementId(int achievementId, Continuation<? super UserAchievement> continuation);

    List<UserAchievement> getUnacknowledged();

    Object getUnsynced(Continuation<? super List<UserAchievement>> continuation);

    Flow<List<UserAchievement>> observeRecent(int limit);

    Object getPage(int offset, int limit, Continuation<? super List<UserAchievement>> continuation);
}
