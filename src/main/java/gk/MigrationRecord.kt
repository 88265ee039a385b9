package gk

/** A schema version as text. */
class MigrationVersion(val description: String)

/** The versions of a store: the global one, one being migrated to, and one per key. */
class MigrationRecord(
    val globalVersion: MigrationVersion,
    val underMigration: MigrationVersion?,
    val perKeyVersions: Map<String, MigrationVersion>
)
