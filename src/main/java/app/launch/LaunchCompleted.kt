package app.launch

/** Launch state once the start screen has handed over to the main screen. */
object LaunchCompleted
