package app.database

/** Room's pooled query statement. */
typealias QueryStatement = database.QueryStatement
