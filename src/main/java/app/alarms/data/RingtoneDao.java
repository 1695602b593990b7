/*
 * Declares the look-ups and writes that RingtoneRepository runs on the sound table. findByUri
 * gives null when no row matches.
 */
package app.alarms.data;

import app.achievements.model.MediaRef;

import java.util.List;

/**
 * The imported sound files in the ringtoneFiles table, one row per document uri.
 */
public interface RingtoneDao {
    List<MediaRef> getAll();

    MediaRef findByUri(String uri);

    void insert(MediaRef ringtone);

    void delete(MediaRef ringtone);
}
