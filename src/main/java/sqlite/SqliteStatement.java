/*
 * Adapts any SupportSQLiteStatement to SqliteStatement: an instance already of that type comes
 * back as is, any other is wrapped in a dynamic proxy.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/** The compiled statement that entity adapters bind their rows to. */
public interface SqliteStatement extends SupportSQLiteStatement {
   static SqliteStatement of(SupportSQLiteStatement statement) {
      if (statement instanceof SqliteStatement) {
         return (SqliteStatement) statement;
      }
      return (SqliteStatement) Proxy.newProxyInstance(SqliteStatement.class.getClassLoader(),
            new Class<?>[]{SqliteStatement.class}, (proxy, method, args) -> {
               try {
                  // Each interface call goes to the same method on the wrapped statement.
                  return method.invoke(statement, args);
               } catch (InvocationTargetException e) {
                  // Rethrows what the statement itself threw, not the reflection wrapper.
                  throw e.getCause();
               }
            });
   }
}
