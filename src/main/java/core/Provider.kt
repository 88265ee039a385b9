package core

/** Hands out the objects a scheduled task needs. */
interface Provider
