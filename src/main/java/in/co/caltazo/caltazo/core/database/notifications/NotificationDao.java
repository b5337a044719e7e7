/*
 * Room data access interface for the notification table. It reads every row, newest first, and
 * inserts or deletes single or multiple entities.
 */
package in.co.caltazo.caltazo.core.database.notifications;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NotificationDao {

    /**
     * Sorted by n_received_time descending, so the most recently received notification comes
     * first.
     */
    @Query("Select * From notification order by n_received_time desc")
    List<NotificationModel> getAll();

    @Insert
    void insert(NotificationModel notificationModel);

    /**
     * Room deletes by primary key, so only nid has to match.
     */
    @Delete
    void delete(NotificationModel notificationModel);

    @Delete
    void deleteAll(List<NotificationModel> notificationModelList);

    @Insert
    void insertAll(NotificationModel... notificationModels);


}
