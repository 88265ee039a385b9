package app.pool

/** An event of the ad SDK's platform info (the optimizer placed the type here). */
interface PoolEvent
