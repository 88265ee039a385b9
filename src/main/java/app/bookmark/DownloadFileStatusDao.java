/*
 * Chooses by kind among six fixed statements on download_file_bean and converts call results into
 * byte arrays. createQuery gives the statement text for kinds 0 to 4, and 5 and above share the
 * delete-by-filePath text. toByteArray casts the value according to kind and returns bytes, which
 * are RemoteBytes.EMPTY for every kind except 7. Instances are built either from an executor,
 * callback and future or from a database, and both sets are passed to Provider.
 */
package app.bookmark;

import androidx.work.multiprocess.parcelable.ParcelableWorkInfos;

import database.AppDatabase;
import executor.TaskExecutor;
import future.ResultFuture;
import remote.RemoteBytes;
import remote.RemoteCallback;
import shared.Provider;

import java.util.List;

import state.AppState;

public final class DownloadFileStatusDao extends Provider {
   // selects the statement text and the result conversion
   public final int kind;

   public DownloadFileStatusDao(final TaskExecutor executor, final RemoteCallback callback, final ResultFuture future, final int kind) {
      super(executor, callback, future);
      this.kind = kind;
   }

   public DownloadFileStatusDao(final AppDatabase database, final int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public String createQuery() {
      switch (kind) {
         case 0:
            // Eight placeholders, bound in order: the five progress values, the interrupt flag,
            // then url and fileName to pick the row.
            return "update download_file_bean set downloadSize = (?), progress = (?), stateStatus = (?), speed = (?),averageSpeed = (?), isInterrupt = (?) where url = (?) and fileName = (?)";
         case 1:
            // No placeholders: every row in state 2, 0 or 10 is set to state 3 in one statement.
            return "update download_file_bean set stateStatus = 3 where stateStatus = 2 or stateStatus = 0 or stateStatus = 10";
         case 2:
            return "update download_file_bean set stateStatus = 4 where url = ?";
         case 3:
            // Removes every row with this url; kind 4 narrows it to one url and file name pair.
            return "delete from download_file_bean  where url= (?)";
         case 4:
            return "delete from download_file_bean  where url= (?) and fileName=(?)";
         default:
            return "delete from download_file_bean where filePath = (?)";
      }
   }

   @Override
   public byte[] toByteArray(final Object value) {
      int kind = this.kind;
      switch (kind) {
         case 0:
            {
               // Kinds 0 to 6 only cast the value to androidx.work.a0_2, which throws
               // ClassCastException for any other type, then return emptyResult.
               androidx.work.a0_2 result = (androidx.work.a0_2) value;
               return emptyResult();
            }
         case 1:
            {
               androidx.work.a0_2 result = (androidx.work.a0_2) value;
               return emptyResult();
            }
         case 2:
            {
               androidx.work.a0_2 result = (androidx.work.a0_2) value;
               return emptyResult();
            }
         case 3:
            {
               androidx.work.a0_2 result = (androidx.work.a0_2) value;
               return emptyResult();
            }
         case 4:
            {
               androidx.work.a0_2 result = (androidx.work.a0_2) value;
               return emptyResult();
            }
         case 5:
            {
               androidx.work.a0_2 result = (androidx.work.a0_2) value;
               return emptyResult();
            }
         case 6:
            {
               androidx.work.a0_2 result = (androidx.work.a0_2) value;
               return emptyResult();
            }
         case 7:
            {
               List list = (List) value;
               // Kind 7 is the only one that carries data: the list is wrapped in
               // ParcelableWorkInfos and serialized with AppState.toBytes.
               return AppState.toBytes(new ParcelableWorkInfos(list));
            }
         case 8:
            {
               Void result = (Void) value;
               switch (kind) {
                  default:
                     return RemoteBytes.EMPTY;
               }
            }
         default:
            {
               Void result = (Void) value;
               switch (kind) {
                  default:
                     return RemoteBytes.EMPTY;
               }
            }
      }
   }

   /**
    * Returns RemoteBytes.EMPTY whatever the kind.
    */
   public byte[] emptyResult() {
      switch (kind) {
         case 0:
            return RemoteBytes.EMPTY;
         case 1:
            return RemoteBytes.EMPTY;
         case 2:
            return RemoteBytes.EMPTY;
         case 3:
            return RemoteBytes.EMPTY;
         case 4:
            return RemoteBytes.EMPTY;
         case 5:
            return RemoteBytes.EMPTY;
         default:
            return RemoteBytes.EMPTY;
      }
   }
}
