/*
 * A Room entity that Gson also serializes under the same field names. A new row gets defaults for
 * creation time, a random uuid and parentId "0", so two bookmarks created separately never share a
 * uuid.
 */
package app.bookmark

import androidx.room.ColumnInfo
import androidx.room.Entity
import app.bookmark.ui.DeleteType
import app.bookmark.ui.ItemType
import com.google.gson.annotations.SerializedName
import java.util.UUID

@Entity
data class Bookmark(
    @SerializedName("uin")
    @ColumnInfo
    val uin: Long,

    @SerializedName("type")
    @ColumnInfo
    val type: ItemType,

    @SerializedName("deleteType")
    @ColumnInfo
    var deleteType: DeleteType = DeleteType.EXIST,

    @SerializedName("name")
    @ColumnInfo
    var name: String,

    @SerializedName("url")
    @ColumnInfo
    var url: String,

    @SerializedName("iconBgColor")
    @ColumnInfo
    val iconBgColor: Int = 0,

    @SerializedName("parentId")
    @ColumnInfo
    var parentId: String = "0",

    @SerializedName("createTime")
    @ColumnInfo
    val createTime: Long = System.currentTimeMillis(),

    @SerializedName("uuid")
    @ColumnInfo
    val uuid: String = UUID.randomUUID().toString(),


    @SerializedName("isHide")
    @ColumnInfo
    val isHide:Boolean = false,
    @SerializedName("isAdd")
    @ColumnInfo
    val isAdd :Boolean=false
) {

    /**
     * Deleting is a soft delete: the row stays and only deleteType changes to DELETED, so readers
     * must filter on deleteType. Persisting the change is up to the caller.
     */
    fun markDeleted() {
        this.deleteType=DeleteType.DELETED
    }
}
