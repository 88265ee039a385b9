package app.tasks;

import app.bookmark.ReportDataDao;

import com.video.player.easy.downloader.db.BrowserDB;

import e4.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.r_2;

/**
 * Suspend lambda that runs the report DAO's shared statement once, finishing in one call.
 */
public final class DatabaseTransactionContinuation extends bj.h_2 implements Function2 {
   public DatabaseTransactionContinuation(zi.a_2 completion) {
      super(2, completion);
   }

   @Override
   public final zi.a_2 create(Object value, zi.a_2 completion) {
      return new DatabaseTransactionContinuation(completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DatabaseTransactionContinuation)this.create(scope, (zi.a_2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      aj.a_2 coroutineSuspended = aj.a_2.COROUTINE_SUSPENDED;
      r_2.b(result);
      ReportDataDao dao = BrowserDB.Companion.j().reportDataDao();
      a0_2 database = (a0_2)dao.database;
      database.b();
      h.d_2 statementHolder = (h.d_2)dao.classLookup;
      // The statement is borrowed from its holder and must always be handed back.
      i4.i_2 statement = statementHolder.c();
      // Runs the shared statement inside a transaction and releases it afterwards
      database.c();

      try {
         statement.D();
         database.o();
      } finally {
         database.j();
         // The statement is returned only after j() has run.
         statementHolder.h(statement);
      }

      return Unit.INSTANCE;
   }
}
