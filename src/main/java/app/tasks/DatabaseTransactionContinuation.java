/*
 * Coroutine body that runs the statement held by the report data DAO against the shared BrowserDB
 * database. It reads the database and the statement holder from the DAO's fields, takes a
 * statement from the holder, runs it, and always hands the statement back in the finally block,
 * even when running it throws. invoke builds a fresh instance and runs invokeSuspend with Unit,
 * and the body completes without suspending.
 */
package app.tasks;

import app.bookmark.ReportDataDao;

import com.video.player.easy.downloader.db.BrowserDB;

import e4.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.r_2;

public final class DatabaseTransactionContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public DatabaseTransactionContinuation(kotlin.coroutines.Continuation completion) {
      super(2, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new DatabaseTransactionContinuation(completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DatabaseTransactionContinuation)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      r_2.b(result);
      ReportDataDao dao = BrowserDB.Companion.getInstance().reportDataDao();
      // The DAO's fields are cast to their concrete types, so a field holding any other runtime
      // type throws ClassCastException here.
      a0_2 database = (a0_2)dao.database;
      // Called before the statement is taken and before the transaction block begins.
      database.b();
      h.d_2 statementHolder = (h.d_2)dao.classLookup;
      i4.i_2 statement = statementHolder.c();
      // Runs the shared statement inside a transaction and releases it afterwards
      database.c();

      try {
         // database.o() is reached only if this call returns normally, so a failure skips it while
         // the finally block still runs.
         statement.D();
         database.o();
      } finally {
         // Runs on both success and failure, and always before the statement is handed back.
         database.j();
         // Returns the statement obtained from c() to the same holder it came from.
         statementHolder.h(statement);
      }

      return Unit.INSTANCE;
   }
}
