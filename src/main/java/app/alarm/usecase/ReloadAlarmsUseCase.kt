/*
 * Purges every stored alarm row still flagged deleted. It reads all alarms from the repository,
 * keeps the flagged ones and deletes each by its id, with one call per row.
 */
package app.alarm.usecase

import com.quanobex.moonworshipper.persistence.database.room.repo.RoomAlarmRepository

/**
 * Runs once the undo snackbar of a deleted alarm is gone. A deleted alarm keeps its row, flagged
 * deleted (isDeleted), while undo can still bring it back; the rows still flagged now were not
 * brought back and are removed for good.
 */
class ReloadAlarmsUseCase(private val repository: RoomAlarmRepository) {

    suspend fun execute() {
        repository.getAllAlarms().filter { it.isDeleted }.forEach { repository.deleteById(it.id) }
    }
}
