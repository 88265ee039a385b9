package repositories

import divstorage.StorageDatabase
import logging.Logger

/** Reads and writes stored layouts in [database], reporting errors to [errorLogger]. */
class StorageRepository(val database: StorageDatabase, val errorLogger: Logger, val histograms: Any, val provider: Any)
